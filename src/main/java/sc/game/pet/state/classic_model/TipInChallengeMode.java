/*
 * A dialog form that takes one choice once its opening animation has finished. Choice 1, which the
 * BACK key also sends, only dismisses the form. Choice 2 goes on to the game, but only when
 * SeiverData.isCP is set; otherwise it just shows a message. pointEvent stores the choice and
 * starts the closing animation. Each paint calls logic_pointEvent, which acts once that animation
 * is over.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class TipInChallengeMode extends Form {
    private FingerAni fingerani;
    private MessageFormAni messageformani;
    private boolean couldPoint;
    /**
     * -1 means no choice is pending; while a choice is pending, pointEvent ignores further input.
     */
    private int pointCode = -1;
    private int params1;
    private boolean params2;
    private boolean loadingParams = false;

    public TipInChallengeMode(Component comp) {
        super(comp);
    }

    @Override
    public void recvParams(Object... params) {
        // At least two params are needed, otherwise params1 and params2 keep 0 and false; a
        // non-numeric first value throws NumberFormatException.
        if (params.length > 1) {
            params1 = Integer.parseInt(String.valueOf(params[0]));
            params2 = Boolean.parseBoolean(String.valueOf(params[1]));
            loadingParams = true;
        }
    }

    @Override
    protected void initialize() {
        initComp();
        initAni();
    }

    public void initComp() {
    }

    public void initAni() {
        couldPoint = true;
        messageformani = new MessageFormAni();
        messageformani.initAni(this, 4);
        // The finger points at the component named "ok".
        fingerani = new FingerAni(findByName("ok"));
        fingerani.setShow(true);
    }

    public boolean keyDown(int keyCode) {
        if (keyCode == com.badlogic.gdx.Input.Keys.BACK) {
            pointEvent(1);
        }
        return super.keyDown(keyCode);
    }

    public void pointEvent(int code) {
        // The select sound plays for any code, including codes the switch does not handle.
        if (pointCode == -1 && couldPoint && messageformani.inAniOver()) {
            SoundManager.playSound(LauncherListener.EFF_SELECT, false);
            switch (code) {
                case 1:
                    pointCode = code;
                    messageformani.outAni(0);
                    break;
                case 2:
                    if (SeiverData.isCP) {
                        pointCode = code;
                        messageformani.outAni(0);
                    } else {
                        AppActivity.setMessage("此模式即将开启!", true);
                    }
                    break;
            }
        }
    }

    public void paint(SpriteBatch batch, float parentX, float parentY) {
        logic_pointEvent();
        super.paint(batch, parentX, parentY);
        // The finger is drawn only while this form is the current form, so it is hidden when
        // another form is on top.
        if (fingerani != null && UIManager.getNowForm() != null && UIManager.getNowForm().id == id) fingerani.Paint(batch);
    }

    private void logic_pointEvent() {
        if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
            switch (pointCode) {
                case 1:
                    UIManager.closeForm(id);
                    break;
                case 2:
                    UIManager.closeForm(id);
                    UIManager.loading("Main", "main", true, false);
                    // With no person data initialised, the GamePerson form opens with style 0
                    // instead of the fight; params2 reaches GameFight only on the other branch.
                    if (!PersonalData.isInitPerson()) {
                        ScriptLib.gamePersonStyle = 0;
                        UIManager.openForm("GamePerson", "gameperson", ScriptLib.gamePersonStyle);
                    } else {
                        UIManager.openForm("GameFight", "gamefight", true, params2);
                    }
                    break;
            }
            // Clearing the choice here makes the action run once, on the first frame after the
            // closing animation ends.
            pointCode = -1;
        }
    }

    public void dispose() {
        super.dispose();
        // The static reference is cleared so ScriptLib does not keep this disposed form.
        if (ScriptLib.tipInChallengeMode != null) ScriptLib.tipInChallengeMode = null;
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }
    }
}
