/*
 * Shows a dialog where the player can claim a one-time crystal reward and buy VIP upgrades up to
 * level 3. recvParams stores up to three parameters, then runs initComp, initAni and init in that
 * order. Clicks and the BACK key go to pointEvent. Closing happens in two steps: pointEvent
 * records pointCode and starts the exit animation, then paint polls logic_pointEvent each frame
 * until that animation ends. The claimed flag is kept in LocalDB under "isRewardGet" and copied to
 * ScriptLib.isRewardGet. All VIP labels are redrawn by updateVipAni from the static fields of
 * PersonalData.
 */
package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.BreathAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.VipAppearAni;
import sc.game.pet.ani.WordFlyAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.ParticleTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GetReward extends Form {
    private FingerAni fingerani;
    private BreathAni reward_get_breathani, vip_up_breathani;
    private MessageFormAni messageformani;
    private WordFlyAni wordflyani;
    private VipAppearAni vipappearani;
    /**
     * reward_VIP_Style picks the source code passed to payment and upgrade calls: 1 gives 13, any
     * other value gives 17. pointCode -1 means no close is pending, and levelid -1 means no form
     * opens after closing.
     */
    private int reward_VIP_Style = 0, pointCode = -1, levelid = -1;
    /**
     * initani makes the entry work in logic_initani run once. vipappear turns on the per-frame
     * VipAppearAni logic. openselect is passed on to GameStreng.
     */
    private boolean couldPoint, initani, vipappear, openselect;
    private Component nomal_reward_get, vip_particle, vip_success, vip_grade,
            vip_up_price,
            vip_up_title, vip_grade0, vip_grade_num, vip_grade_up,
            vip_last_crytal, vip_last_add, vip_grade_title,
            vip_next_crytal, vip_next_add
            ;

    public GetReward(Component component) {
        super(component);
    }

    @Override
    public void recvParams(Object... obj) {
        // Each parameter is parsed from its string form, so numbers and numeric strings both work.
        // Missing trailing parameters leave the field defaults, so ("1", 5) sets style 1 and level
        // 5 and leaves openselect false.
        if (obj.length > 0)
            reward_VIP_Style = Integer.parseInt(String.valueOf(obj[0]));
        if (obj.length > 1)
            levelid = Integer.parseInt(String.valueOf(obj[1]));
        if (obj.length > 2)
            openselect = Boolean.parseBoolean(String.valueOf(obj[2]));

        // Order matters: initComp looks up the components that initAni wraps in BreathAni.
        initComp();
        initAni();
        init();
    }

    public void initComp() {
        // Loads personal data only while SeiverData.isGetObjUser is false, so the VIP reads below
        // have values.
        if (!SeiverData.isGetObjUser)
            PersonalData.getPersonData();
        // A missing key counts as not yet claimed.
        if (LocalDB.isExistBoolean("isRewardGet"))
            ScriptLib.isRewardGet = LocalDB.getBoolean("isRewardGet");
        else
            ScriptLib.isRewardGet = false;
        vip_success = findByName("vip_success");
        // 获取通关奖励
        nomal_reward_get = findByName("nomal_reward_get");
        // Action 2 is the claimed look and 1 the unclaimed one; case 3 of pointEvent switches the
        // button to 2 after a claim.
        if (ScriptLib.isRewardGet)
            ((AnimationTexture) nomal_reward_get.texture).setAction((short) 2);
        else
            ((AnimationTexture) nomal_reward_get.texture).setAction((short) 1);
        vip_grade = findByName("vip_grade");
        vip_grade_num = findByName("vip_grade_num");
        vip_grade0 = findByName("vip_grade0");
        vip_grade_up = findByName("vip_grade_up");
        vip_up_title = findByName("vip_up_title");
        vip_grade_title = findByName("vip_grade_title");
        vip_particle = findByName("vip_particle");
        vip_up_price = findByName("vip_up_price");
        vip_last_crytal = findByName("vip_last_crytal");
        vip_last_add = findByName("vip_last_add");
        vip_next_crytal = findByName("vip_next_crytal");
        vip_next_add = findByName("vip_next_add");
        // 初始化手指动画
        fingerani = new FingerAni(vip_grade_up);
        updateVipAni();
        // 初始化VIP等级提示
        vipappearani = new VipAppearAni(vip_grade);
        // 隐藏VIP等级
        vip_grade.setValid(false);
    }

    public void initAni() {
        couldPoint = true;
        messageformani = new MessageFormAni();
        messageformani.initAni(this, 1);
        wordflyani = new WordFlyAni();
        // 呼吸动画
        if (!ScriptLib.isRewardGet)
            reward_get_breathani = new BreathAni(nomal_reward_get);
        if (PersonalData.person_VIP < 3)
            vip_up_breathani = new BreathAni(vip_grade_up);
    }

    public void init() {

    }

    @Override
    public boolean keyDown(int keyCode) {
        // BACK acts like the close button; returning false leaves the key unconsumed.
        if (keyCode == Keys.BACK)
            pointEvent(1);
        return false;
    }

    /** 按钮点击 */
    public void pointEvent(int code) {
        // Ignores input while a close is pending or before the entry animation has finished.
        if (pointCode != -1 || !couldPoint || !messageformani.inAniOver())
            return;
        switch (code) {
            case 1:
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                // Only case 1 stores pointCode; cases 3 and 4 act at once and leave it at -1, so
                // later clicks still work.
                this.pointCode = code;
                messageformani.outAni(0);// 关闭对话框
                break;
            case 3:// 获取奖励
                // The flag is set and serialized before the crystals are granted, so a second
                // click or a reopened form cannot grant them again.
                if (!ScriptLib.isRewardGet) {
                    ScriptLib.isRewardGet = true;
                    LocalDB.setBoolean("isRewardGet", ScriptLib.isRewardGet);
                    LocalDB.serialize();
                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    // The amount comes from row 0, column 1 of person_vip_info; it is shown as
                    // flying text and added to the balance.
                    addCrytal(PersonalData.person_vip_info[0][1]);
                    PersonalData.updatePersonCrytal(PersonalData.person_vip_info[0][1], null);
                    ((AnimationTexture) nomal_reward_get.texture).setAction((short) 2);
                    ScriptLib.addRewardParticle(UIManager.getNowForm(), nomal_reward_get);
                    if (reward_get_breathani != null) {
                        reward_get_breathani.stop();
                        nomal_reward_get.setScale(1f, 1f);
                    }
                }
                break;
            case 4:// VIP升级按钮
                // Upgrades stop at level 3, where updateVipAni also hides the price.
                if (PersonalData.person_VIP >= 3)
                    return;
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                // 检测钻石是否够
                int data = PersonalData.personCrytalNum
                        - PersonalData.person_vip_info[PersonalData.person_VIP + 1][2];
                if (data < 0) {// 不够充钻石并返回
                    if (reward_VIP_Style == 1)
                        PaymentLib.showPaymentStatice(-data, -1, 13);
                    else
                        PaymentLib.showPaymentStatice(-data, -1, 17);
                    return;
                }
                // The lines after this read PersonalData.person_VIP again, both to redraw the
                // labels and to pick the bonus from that row's column 1.
                if (reward_VIP_Style == 1)
                    ScriptLib.upVIPLevel(0, 13);
                else
                    ScriptLib.upVIPLevel(0, 17);
                updateVipAni();
                addCrytal(PersonalData.person_vip_info[PersonalData.person_VIP][1]);
                vipappearani.init(PersonalData.person_VIP);
                SoundManager.playSound(LauncherListener.EFF_PK_S, false);
                // The particle effect is centered on vip_success.
                ParticleManagerPool.addParticle("shengli", vip_success.nowX + vip_success.width / 2,
                        vip_success.nowY + vip_success.height / 2, false, false);
                // Refreshes the GameStreng form when ScriptLib holds one.
                if (ScriptLib.gamestreng != null)
                    ScriptLib.gamestreng.vipinit();

                break;
        }

    }

    @Override
    public void paint(SpriteBatch ejo, float parentAlpha, float TimeDelta) {
        // Each frame: handle a pending close, do the one-time entry work, step the VIP animation,
        // draw the form, then the flying text, then the finger on top. The finger is drawn only
        // while this form is the current form.
        logic_pointEvent();
        logic_initani();
        logic_vipappear();
        super.paint(ejo, parentAlpha, TimeDelta);
        if (wordflyani != null)
            wordflyani.Paint(ejo);
        if (fingerani != null)
            if (UIManager.getNowForm() != null && UIManager.getNowForm().id == id)
                fingerani.Paint(ejo);
    }

    /** 点击事件 */
    private void logic_pointEvent() {
        // Acts only after the exit animation has finished.
        if (pointCode == -1 || !couldPoint || !messageformani.outAniOver())
            return;
        switch (pointCode) {
            case 1:
                UIManager.closeForm(id);
                getreward_cancle();
                break;
        }
        pointCode = -1;
    }

    /** 初始化动画 */
    private void logic_initani() {
        // Runs once, on the first frame after the entry animation ends.
        if (initani) return;
        if (!messageformani.inAniOver())
            return;
        initani = true;
        // A tween of 0.2 on a throwaway component works as a delay; the particle texture is set
        // when it finishes.
        AlphaSkill.addListener(new Component(null), 0f, 0.2f).setCallback(
                new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> arg1) {
                        vip_particle.setTexture(new ParticleTexture("sanshe", 0, 0, true, false));
                    }
                });
        vipappear = true;
        // Plays the appear animation for the current level, and vipappear lets logic_vipappear
        // step it every frame.
        vipappearani.init(PersonalData.person_VIP);
        vip_grade.setValid(true);
    }

    /** VipAppear */
    private void logic_vipappear() {
        if (!vipappear)
            return;
        vipappearani.logic();
    }

    /** 设置升级动画显示 */
    private void updateVipAni() {
        // At level 3 the title uses action 9; below it the action is VIP+7, so VIP 1 gives 8.
        // vip_grade_num shows 3-VIP, so VIP 1 shows "2".
        if (PersonalData.person_VIP == 3) {// vip全部升级完成
            ((AnimationTexture) vip_grade_title.texture).setAction((short) 9);
            ((AnimationTexture) vip_grade_up.texture).setAction((short) 6);
            // 隐藏升级钻石
            vip_up_price.setValid(false);
            if (vip_up_breathani != null) {
                vip_up_breathani.stop();
                vip_grade_up.setScale(1f, 1f);
            }
            vip_grade0.setValid(false);
            fingerani.setShow(false);
        } else {
            fingerani.setShow(true);
            ((AnimationTexture) vip_grade_title.texture).setAction((short) (PersonalData.person_VIP + 7));
            ((AnimationTexture) vip_grade_up.texture).setAction((short) 5);
            vip_up_price.setTexture(new TextTexture(ScriptLib.setString(
                    "消耗钻石" + PersonalData.person_vip_info[PersonalData.person_VIP + 1][2], 0,
                    28, 0, 0,
                    "center", "#ff804000")));
            vip_up_price.setValid(true);
            vip_grade0.setValid(true);
            vip_grade_num.setTexture(new TextTexture(ScriptLib.setString(3 - PersonalData.person_VIP + "", 0, 28,
                    0, 0, "center", ScriptLib.COLOR_WITHE_)));
        }
        // The form's own texture uses action 3 at the maximum level and 0 below it. At the maximum
        // only the "next" labels are set, from row 3, columns 3 and 1. Below it the "last" labels
        // use the current row and the "next" labels use row VIP+1, columns 0 and 1 in both cases.
        if (PersonalData.person_VIP >= 3) {
            vip_last_crytal.setValid(false);
            vip_last_add.setValid(false);
            ((AnimationTexture) texture).setAction((short) 3);
            vip_next_crytal.setTexture(new TextTexture(ScriptLib.setString(
                    PersonalData.person_vip_str[3][3], 0, 28, 0, 0, "left", "#ff804000")));
            vip_next_add.setTexture(new TextTexture(ScriptLib.setString(
                    PersonalData.person_vip_str[3][1], 0, 28, 0, 0, "left", "#ff804000")));
        } else {
            ((AnimationTexture) texture).setAction((short) 0);
            vip_last_crytal.setTexture(new TextTexture(ScriptLib.setString(
                    PersonalData.person_vip_str[PersonalData.person_VIP][0], 0, 28,
                    0, 0, "left", ScriptLib.COLOR_WITHE_)));
            vip_last_add.setTexture(new TextTexture(ScriptLib.setString(
                    PersonalData.person_vip_str[PersonalData.person_VIP][1], 0, 28,
                    0, 0, "left", ScriptLib.COLOR_WITHE_)));

            vip_next_crytal.setTexture(new TextTexture(ScriptLib.setString(
                    PersonalData.person_vip_str[PersonalData.person_VIP + 1][0], 0,
                    28, 0, 0, "left",
                    ScriptLib.COLOR_WITHE_)));
            vip_next_add.setTexture(new TextTexture(ScriptLib.setString(
                    PersonalData.person_vip_str[PersonalData.person_VIP + 1][1], 0,
                    28, 0, 0, "left",
                    ScriptLib.COLOR_WITHE_)));
        }
        // The title uses column 3 of the current level's info row.
        vip_up_title.setTexture(new TextTexture(ScriptLib.setString(
                PersonalData.person_vip_info[PersonalData.person_VIP][3] + "%用户选择升级", 0, 26, 0, 0, "center", ScriptLib.COLOR_BLUE_)));
    }

    /** 通关奖励界面取消时脚本 */
    private void getreward_cancle() {
        ScriptLib.showCenterPromrt();
        // Opens GameStreng only when a level id was passed in, forwarding openselect with it.
        if (levelid != -1) {
            UIManager.openForm("GameStreng", "gamestreng", levelid, openselect);
        }
    }

    /** 在顶部增加钻石 */
    private void addCrytal(int num) {
        String str = "恭喜您，获得" + num + "个钻石";
        // The width is measured on the plain text at size 32 before setString formats it. The text
        // starts centered on the screen at y + height + 50.
        float with = ScriptLib.getStringLen(str, 32);
        str = ScriptLib.setString(str, 0, 32, 0, 0, "center", ScriptLib.COLOR_WITHE_);
        if (wordflyani != null)
            wordflyani.initani(str, HlgeConfig.CONF_SCREEN_WIDTH / 2, y + height + 50, with, 32, 4,
                    4, 1, 2, 5);
    }

    @Override
    protected void initialize() {

    }

    @Override
    public void dispose() {
        // Disposes each helper animation and sets it to null so that nothing is released twice. It
        // also clears ScriptLib.getreward.
        super.dispose();
        if (vip_up_breathani != null) {
            vip_up_breathani.dispose();
            vip_up_breathani = null;
        }
        if (reward_get_breathani != null) {
            reward_get_breathani.dispose();
            reward_get_breathani = null;
        }
        if (wordflyani != null) {
            wordflyani.dispose();
            wordflyani = null;
        }
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }
        if (ScriptLib.getreward != null)
            ScriptLib.getreward = null;
    }

}
