/*
 * Lets the player pick one of six head portraits and confirm the choice. A marker component sits
 * over the chosen portrait, tapping a portrait moves the marker, and confirming stores the choice
 * and starts the exit animation. Input arrives through pointEvent as numeric ids, and the actual
 * close happens later in paint, via logic_pointEvent, once the exit animation has finished.
 * pointCode holds the pending close action and blocks further input until it is reset, while the
 * message-form entry animation also gates input.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class PersonHead extends Form {

    /**
     * Set true in initAni and not cleared anywhere in this class, so in practice input is gated by
     * pointCode and by the entry animation.
     */
    private boolean couldPoint;
    private MessageFormAni messageformani;

    /**
     * The selection being previewed. It starts from the stored PersonalData.headAction and is
     * written back only when id 2 confirms it.
     */
    private int head_actionID = 0;
    private Component head_check;
    private Component[] head_change = new Component[6];

    /**
     * -1 means no exit is pending; 1 or 2 marks a close that is waiting for the exit animation to
     * end.
     */
    private int pointCode = -1;

    public PersonHead(Component c) {
        super(c);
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

    public void init() {

    }

    public void initComp() {
        head_actionID = PersonalData.headAction;

        // Each of the six slots shows a fixed portrait index i, using the same setPlayMode(4,
        // index) call that later sets the chosen head on other screens.
        for (int i = 0; i < head_change.length; i++) {
            head_change[i] = findByName("head_change" + (i + 1));
            ((AnimationTexture) head_change[i].texture).setPlayMode((byte) 4,
                    (short) i);
        }

        // The marker has no parent component, so this form paints and disposes it itself. It is
        // centred on the stored head: for a slot at x=100 with width 80, x becomes 140.
        // PersonalData.headAction must be 0–5, or the array lookup throws.
        head_check = new Component(null);
        head_check.setTexture(new AnimationTexture("touxiangxiugai", 3));
        head_check.setPosition(head_change[PersonalData.headAction].x
                + head_change[PersonalData.headAction].width / 2,
                head_change[PersonalData.headAction].y
                        + head_change[PersonalData.headAction].height / 2);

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
        // Ignores input while an exit is pending, and until the entry animation has completed.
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
            // Confirm persists the previewed index, then pushes it to the head texture of any
            // other open screen. Each screen is checked for null because it may not exist.
            case 2:
                pointCode = id;
                PersonalData.headAction = head_actionID;
                LocalDB.setInt("headAction", PersonalData.headAction);
                LocalDB.serialize();

                messageformani.outAni(0);

                // 修改玩家头像
                if (ScriptLib.gameperson != null
                        && ScriptLib.gameperson.personHead != null
                        && ScriptLib.gameperson.personHead.texture != null) {
                    ((AnimationTexture) ScriptLib.gameperson.personHead.texture)
                            .setPlayMode((byte) 4,
                                    (short) PersonalData.headAction);
                }
                if (ScriptLib.gamefight != null
                        && ScriptLib.gamefight.fight_person_head != null
                        && ScriptLib.gamefight.fight_person_head.texture != null) {
                    ((AnimationTexture) ScriptLib.gamefight.fight_person_head.texture)
                            .setPlayMode((byte) 4,
                                    (short) PersonalData.headAction);
                }
                if (ScriptLib.gamecenter != null
                        && ScriptLib.gamecenter.center_person_head != null
                        && ScriptLib.gamecenter.center_person_head.texture != null) {
                    ((AnimationTexture) ScriptLib.gamecenter.center_person_head.texture)
                            .setPlayMode((byte) 4,
                                    (short) PersonalData.headAction);
                }
                break;
            // Ids 65–70 map to portrait indices 0–5 (id minus 65). They only move the marker and
            // leave pointCode at -1, so the player can keep choosing.
            case 65:
                setHeadAction(0);
                break;
            case 66:
                setHeadAction(1);
                break;
            case 67:
                setHeadAction(2);
                break;
            case 68:
                setHeadAction(3);
                break;
            case 69:
                setHeadAction(4);
                break;
            case 70:
                setHeadAction(5);
                break;
            default:
                pointCode = -1;
                break;
        }
    }

    @Override
    public void paint(SpriteBatch g, float px, float py) {
        // Runs the deferred close first, so a finished exit animation closes the form before it
        // draws again.
        logic_pointEvent();

        super.paint(g, px, py, false);

        if (head_check != null) {
            // Drawn after the form body and before _paint_sons, so child components are painted
            // over the marker.
            head_check.paint(g, px + head_check.x, py + head_check.y);
        }

        _paint_sons(g, px, py);
    }

    private void logic_pointEvent() {
        if (pointCode != -1) {
            if (!couldPoint) {
                return;
            }
            if (messageformani.outAniOver()) {
                if (pointCode == 1) {
                    // Both exit codes close the form the same way. Clearing ScriptLib.personhead
                    // drops the global reference to this form.
                    UIManager.closeForm(id);

                    if (ScriptLib.personhead != null) {
                        ScriptLib.personhead = null;
                    }
                } else if (pointCode == 2) {
                    UIManager.closeForm(id);

                    if (ScriptLib.personhead != null) {
                        ScriptLib.personhead = null;
                    }
                }
                pointCode = -1;
            }
        }
    }

    /**
     * Moves the marker to the centre of slot id without saving anything; id must be 0–5.
     */
    private void setHeadAction(int id) {
        head_actionID = id;
        head_check.setPosition(head_change[head_actionID].x
                        + head_change[head_actionID].width / 2,
                head_change[head_actionID].y
                        + head_change[head_actionID].height / 2);
    }

    @Override
    public void dispose() {
        super.dispose();
        if (head_check != null) {
            head_check.dispose();
            head_check = null;
        }
    }
}
