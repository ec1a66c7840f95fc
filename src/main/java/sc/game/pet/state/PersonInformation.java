/*
 * Shows the player's profile (name, a character animation, experience level and current grade) and
 * lets the player raise the grade by spending crystals once the experience requirement is met.
 * initialize builds components, then animations, then fills in values, because init uses
 * fingerani, which initAni creates. Input enters pointEvent as ids. Closing codes are stored in
 * pointCode and acted on in paint once the exit animation ends, while an upgrade is applied at
 * once. Input stays disabled until checkUpGrade sees the entry animation finish.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.ExpProgressAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class PersonInformation extends Form {

    /**
     * Starts false in initAni and is turned on by checkUpGrade once the entry animation has
     * finished.
     */
    private boolean couldPoint;

    private MessageFormAni messageformani;
    private ExpProgressAni expprogress;
    private FingerAni fingerani;
    private Component player_grade;
    private Component player_level;
    private Component label_name;
    private Component label_actor;

    private Component player_grade_con;
    private Component player_grade_crytal;
    private Component player_grade_con_num;
    private Component player_grade_add;
    private Component player_grade_up;

    /**
     * -1 when idle; 1 or 3 while waiting for the exit animation before closing.
     */
    private int pointCode = -1;

    private boolean upgrade = false;

    public PersonInformation(Component c) {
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

    public void initComp() {
        label_name = findByName("label_name");

        label_name.setTexture(new TextTexture(ScriptLib.setString(
                PersonalData.personName, 0, 40, 0, 0, "left", "#ffff8000")));

        player_grade = findByName("player_grade");
        player_level = findByName("player_level");
        player_level.setTexture(new TextTexture(ScriptLib.setTextrueNum(
                "zhanghao", 3, "center")));

        player_grade_up = findByName("player_grade_up");
        player_grade_con = findByName("player_grade_con");
        player_grade_crytal = findByName("player_grade_crytal");
        player_grade_crytal.setTexture(new TextTexture(ScriptLib
                .setTextrueNum("nomal", 1, "left")));

        player_grade_con_num = findByName("player_grade_con_num");
        player_grade_con_num.setTexture(new TextTexture(ScriptLib
                .setTextrueNum("zhanghao", 5, "center")));

        player_grade_add = findByName("player_grade_add");
        player_grade_add.setTexture(new TextTexture(ScriptLib.setTextrueNum(
                "zhanghao", 3, "center")));

        label_actor = findByName("label_actor");

        label_actor.setTexture(new SpineTexture("15"));
        ((SpineTexture) label_actor.texture).setAction(0, true);
        label_actor.setScale(0.8f, 0.8f);
    }

    public void init() {
        // Grade 0 shows a plain text label. Grades 1 and up show animation frame grade - 1, so
        // grade 3 uses frame 2.
        if (ScriptLib.myplayer.grade != 0) {
            player_grade.setColor(-1);
            player_grade.setScale(1, 1);
            player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
            ((AnimationTexture) player_grade.texture).setPlayMode((byte) 4,
                    (short) (ScriptLib.myplayer.grade - 1));
        } else {
            player_grade
                    .setTexture(new TextTexture(ScriptLib.setString("无", 0, 25,
                            0, 0, "center", "#ff804000")));
        }
        ((TextTexture) (player_level.texture))
                .setText(ScriptLib.myplayer.exp_level + "");

        // Row grade + 1 of _Constant.player_grade_crytal holds the requirement for the next grade:
        // pointEvent compares column 0 with the crystal count and column 1 with the experience
        // level. Grade 10 is the cap, so these rows are read only below it.
        if (ScriptLib.myplayer.grade < 10) {
            ((TextTexture) player_grade_con_num.texture)
                    .setText(_Constant.player_grade_crytal
                            [ScriptLib.myplayer.grade + 1][1]
                            + "");
            ((TextTexture) player_grade_crytal.texture)
                    .setText(_Constant.player_grade_crytal
                            [ScriptLib.myplayer.grade + 1][0]
                            + "");
            // The pointer on the upgrade button appears once the level requirement is met; the
            // crystal count is not checked here.
            if (ScriptLib.myplayer.exp_level >= _Constant.player_grade_crytal
                    [ScriptLib.myplayer.grade + 1][1]) {
                fingerani.setShow(true);
                fingerani.setFingerRotate(90);
            } else {
                fingerani.setShow(false);
            }

        } else {
            // At the cap, the next-grade cost and the upgrade button are hidden.
            player_grade_con.setValid(false);
            player_grade_crytal.setValid(false);
            player_grade_up.setValid(false);
            fingerani.setShow(false);
        }
        ((TextTexture) player_grade_add.texture)
                .setText(_Constant.player_grade_score[ScriptLib
                        .myplayer.grade] + "");
    }

    public void initAni() {
        couldPoint = false;

        this.messageformani = new MessageFormAni();
        this.messageformani.initAni(this, 1);

        this.expprogress = new ExpProgressAni(this, 1);
        // Both values passed are max_exp. The bar's animation starts only once paint sets its
        // initani flag.
        this.expprogress.init(ScriptLib.myplayer.max_exp,
                ScriptLib.myplayer.max_exp, false);

        this.fingerani = new FingerAni(player_grade_up);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK) {
            pointEvent(1);
        }
        return false;
    }

    public void pointEvent(int id) {
        if (pointCode != -1 || !couldPoint) {
            return;
        }
        if (!messageformani.inAniOver()) {
            return;
        }
        SoundManager.playSound(LauncherListener.EFF_SELECT, false);
        switch (id) {
            // Ids 1 and 3 both start the exit animation; logic_pointEvent decides whether 3 also
            // opens the grade check form.
            case 1:
            case 3:
                pointCode = id;
                messageformani.outAni(0);
                break;
            // The upgrade runs at once without setting pointCode. It checks, in order, the grade
            // cap, the experience level and then the crystals; a crystal shortfall opens the
            // payment screen instead.
            case 4:
                if (ScriptLib.myplayer.grade >= 10) {
                    return;
                }

                if (ScriptLib.myplayer.exp_level < _Constant.player_grade_crytal
                        [ScriptLib.myplayer.grade + 1][1]) {
                    String mess = "经验等级未达成";
                    AppActivity.setMessage(mess, true);
                    return;
                }

                if (PersonalData.personCrytalNum <
                        _Constant.player_grade_crytal[ScriptLib.myplayer.grade +
                                1][0]) {
                    PaymentLib.showPayment(PaymentLib.CHARGE, 5, 23, 0, 27);
                    return;
                }

                // The grade is raised, saved and redisplayed before the crystals are taken.
                ScriptLib.myplayer.grade++;

                PersonalData.upUserData("grade", 1);
                SaveData.setDB("player");
                LocalDB.serialize();

                init();

                // After the increment, grade points at the same row that was checked above. For
                // example, upgrading from 2 checks row 3, then grade becomes 3 and row 3's cost is
                // deducted.
                PersonalData.updatePersonCrytal(-_Constant
                        .player_grade_crytal[ScriptLib.myplayer.grade][0], null);

                SendLog.addConsumeLog(27, SendLog.getConsumeHeroID(5, 27,
                        ScriptLib.myplayer.grade, 0, 1, 23),
                        PersonalData.personCrytalNum);

                break;
            default:
                pointCode = -1;
                break;
        }
    }

    @Override
    public void paint(SpriteBatch g, float px, float py) {
        logic_pointEvent();
        checkUpGrade();
        super.paint(g, px, py);

        if (expprogress != null) {
            // Starts the experience bar animation once, on the first frame after the entry
            // animation completes.
            if (messageformani.inAniOver() && !expprogress.initani) {
                expprogress.initani = true;
            }
            expprogress.paint(g);
        }
        if (fingerani != null) {
            // The pointer is drawn only while this form is the one on top.
            if (UIManager.getNowForm() != null
                    && UIManager.getNowForm().id == this.id) {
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
                        UIManager.closeForm(id);
                        ScriptLib.personinformation = null;
                        break;
                    case 3:
                        UIManager.closeForm(id);
                        ScriptLib.personinformation = null;
                        // The form is closed and its global reference cleared before the grade
                        // check form opens.
                        UIManager.openForm("GradeCheck", "gradecheck");
                        break;
                }
                pointCode = -1;
            }
        }
    }

    private void checkUpGrade() {
        // Enables input once the entry animation has finished, provided no upgrade flag is set.
        if (!couldPoint && !upgrade) {
            if (messageformani.inAniOver()) {
                couldPoint = true;
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (expprogress != null) {
            expprogress = null;
        }
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }
    }
}
