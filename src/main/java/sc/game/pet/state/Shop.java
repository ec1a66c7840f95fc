/*
 * Shows a crystal shop with five offers, each with three numbers from PaymentLib.shopItemData,
 * plus the player's crystal total. Purchase ids 71–75 schedule a payment request through a short
 * AlphaSkill tween whose callback calls PaymentLib.setPaymentID. The back key or id 1 starts the
 * exit animation, and paint closes the form once that animation ends. pointCode marks the pending
 * close and blocks all input until it is cleared.
 */
package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Shop extends Form {

    /**
     * Number of offers. It sizes every per-offer array and the lookup loop, so it must not exceed
     * the rows in PaymentLib.shopItemData or the components named in the layout.
     */
    private int shopNum = 5;

    private boolean couldPoint;
    private MessageFormAni messageformani;

    public Component shopcrytalnum;
    private Component[] shopItemBuy;
    private Component[] shopItemZen;
    private Component[] shopItemYuan;
    private Component[] shopItemBtn;
    private Component[] shopItemCrytal;
    private Component[] shopItemSong;

    private FingerAni fingerani;

    /**
     * -1 when idle; 1 while the exit animation plays before closing.
     */
    private int pointCode;

    public Shop(Component c) {
        super(c);
        shopItemBuy = new Component[shopNum];
        shopItemZen = new Component[shopNum];
        shopItemYuan = new Component[shopNum];
        shopItemBtn = new Component[shopNum];
        shopItemCrytal = new Component[shopNum];
        shopItemSong = new Component[shopNum];

        pointCode = -1;
    }

    @Override
    protected void initialize() {
        initComp();
        initAni();
        init();
    }

    @Override
    public void recvParams(Object... objs) {
    }

    public void initComp() {
        shopcrytalnum = findByName("shopcrytalnum");
        // The crystal total is written only here, from its value when the form is built.
        shopcrytalnum.setTexture(new TextTexture(ScriptLib.setTextrueNum(
                "shangdian", 3, "left")));

        ((TextTexture) shopcrytalnum.texture).setText(PersonalData.personCrytalNum
                        + "");

        // Components are found by names with suffixes 1 to shopNum, so offer i uses suffix i + 1.
        for (int i = 0; i < shopNum; i++) {
            shopItemBuy[i] = findByName("shop_buynum" + (i + 1));
            shopItemBuy[i].setTexture(new TextTexture(ScriptLib.setTextrueNum(
                    "shangdian", 3, "left")));

            shopItemZen[i] = findByName("shop_songnum" + (i + 1));
            shopItemZen[i].setTexture(new TextTexture(ScriptLib.setTextrueNum(
                    "shangdian", 3, "left")));

            shopItemYuan[i] = findByName("shop_itemyuan" + (i + 1));
            shopItemYuan[i].setTexture(new TextTexture(ScriptLib
                    .setTextrueNum("shangdian", 5, "center")));

            shopItemBtn[i] = findByName("btn_shopitem" + (i + 1));
            shopItemCrytal[i] = findByName("shop_crytal" + (i + 1));
            shopItemSong[i] = findByName("shop_song" + (i + 1));

            ((TextTexture) shopItemBuy[i].texture)
                    .setText(PaymentLib.shopItemData[i][0] + "");
            ((TextTexture) shopItemZen[i].texture)
                    .setText(PaymentLib.shopItemData[i][1] + "");
            ((TextTexture) shopItemYuan[i].texture)
                    .setText(PaymentLib.shopItemData[i][2] + "");
        }

        // The pointer sits on the fourth offer's button (index 3) and is shown from the start.
        this.fingerani = new FingerAni(shopItemBtn[3]);
        this.fingerani.setShow(true);
    }

    public void init() {

    }

    public void initAni() {
        couldPoint = true;

        this.messageformani = new MessageFormAni();
        this.messageformani.initAni(this, 1);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK) {
            pointEvent(1);
        }
        return false;
    }

    public void pointEvent(int id) {
        // Input is dropped while a close is pending or before the entry animation ends.
        if (pointCode != -1 || !couldPoint) {
            return;
        }
        if (!messageformani.inAniOver()) {
            return;
        }
        SoundManager.playSound(LauncherListener.EFF_SELECT, false);
        switch (id) {
            case 1:
                pointCode = id;
                this.messageformani.outAni(0);
                break;
            // Ids 71–75 map to payment ids 2–6 (id minus 69). Each creates a detached component
            // and an AlphaSkill tween whose callback issues the payment request, so the request
            // follows the tween rather than this call. pointCode stays -1, which leaves the shop
            // open for more taps.
            case 71:
                AlphaSkill.addListener(new Component(null), 1.0f, 0.1f)
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        PaymentLib.setPaymentID(2);
                    }
                });
                break;
            case 72:
                AlphaSkill.addListener(new Component(null), 1.0f, 0.1f)
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        PaymentLib.setPaymentID(3);
                    }
                });
                break;
            case 73:
                AlphaSkill.addListener(new Component(null), 1.0f, 0.1f)
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        PaymentLib.setPaymentID(4);
                    }
                });
                break;
            case 74:
                AlphaSkill.addListener(new Component(null), 1.0f, 0.1f)
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        PaymentLib.setPaymentID(5);
                    }
                });
                break;
            case 75:
                AlphaSkill.addListener(new Component(null), 1.0f, 0.1f)
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        PaymentLib.setPaymentID(6);
                    }
                });
                break;
            default:
                pointCode = -1;
                break;
        }
    }

    @Override
    public void paint(SpriteBatch g, float px, float py) {
        logic_pointEvent();

        super.paint(g, px, py);

        if (fingerani != null) {
            // The pointer is drawn only while the shop is the top form.
            if (UIManager.getNowForm().id == this.id) {
                fingerani.Paint(g);
            }
        }
    }

    private void logic_pointEvent() {
        if (pointCode != -1) {
            if (!couldPoint) {
                return;
            }
            if (messageformani.outAniOver()) {
                switch (pointCode) {
                    case 1:
                        // Only code 1 closes the form. The global ScriptLib.shop reference is
                        // cleared in dispose rather than here.
                        UIManager.closeForm(id);
                        break;
                }
                pointCode = -1;
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }

        if (ScriptLib.shop != null)
            ScriptLib.shop = null;
    }
}
