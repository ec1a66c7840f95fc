/*
 * A level-up form for the player's grade, capped at 10. initAni starts an intro animation that
 * runs once with input blocked. paint calls logic_initani each frame, and once the intro ends it
 * switches to a looping animation, enables input, and shows the upgrade button with a finger hint.
 * Point code 3 checks the experience level and crystal cost from _Constant.player_grade_crytal for
 * the next grade. It then either opens a payment screen, or raises the grade, saves, deducts
 * crystals and logs the spend. Closing goes through btnLogic, which clears ScriptLib.upgrade and
 * refreshes the buttons of any result forms held in ScriptLib.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class UpGrade extends Form {
    private FingerAni fingerani;
    private Component player_grade_up, player_grade_crytal, btn0;

    public UpGrade(Component parent) {
        super(parent);
    }

    protected void initialize() {
        initComp();
        initAni();
        init();
    }

    public void initComp() {
        player_grade_up = findByName("player_grade_up");
        player_grade_crytal = findByName("player_grade_crytal");
        // This texture shows the next grade's crystal cost, which init fills in.
        player_grade_crytal.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal",1,"left")));

        // The upgrade button and btn0 stay hidden until the intro animation finishes.
        player_grade_up.setValid(false);
        btn0 = findByName("btn0");
        btn0.setValid(false);

        fingerani = new FingerAni(player_grade_up);

    }

    /**
     * Below grade 10, this shows row grade+1 column 0 (the crystal cost). At grade 10 the cost and
     * the button are hidden. It is called again right after an upgrade.
     */
    public void init() {
        if (ScriptLib.myplayer.grade < 10) {
            ((TextTexture) player_grade_crytal.texture).setText("" + _Constant.player_grade_crytal[ScriptLib.myplayer.grade + 1][0]);
        }else{
            player_grade_crytal.setValid(false);
            player_grade_up.setValid(false);


        }

    }

    private boolean initaniover;

    /**
     * Input stays off until the intro ends. The intro action is grade*2+2, so grade 3 plays action
     * 8 once, and logic_initani then loops action 9.
     */
    public void initAni() {
        couldPoint = false;
        setTexture(new SpineTexture("25"));
        int actionId = ScriptLib.myplayer.grade * 2 + 2;
        ((SpineTexture) texture).setAction(actionId, false);
    }

    public boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK) {
            pointEvent(1);
        }
        return false;
    }

    private int pointCode = -1;
    private boolean couldPoint;

    /**
     * pointCode is set before the switch, so only one action is accepted. Every failure branch
     * resets it to -1 so the player can retry, while success and close leave it set.
     */
    public void pointEvent(int code) {
        if (pointCode == -1 && couldPoint) {
            pointCode = code;
            switch (code) {
                case 1:
                    btnLogic();

                    break;
                case 3:
                    if(ScriptLib.myplayer.grade<10){//十级为满级
                        // Column 1 of the next grade's row is the experience level required for
                        // it.
                        if(ScriptLib.myplayer.exp_level<_Constant.player_grade_crytal[ScriptLib.myplayer.grade+1][1]){
                            AppActivity.setMessage("经验等级未达成",true);
                            pointCode = -1;
                          return;
                        }
                        // ptn is the stage for pattern 0, the level id for pattern 1, and 0
                        // otherwise. It goes to both the payment screen and the spend log.
                        int ptn=0;
                        if(ScriptLib.gamePatten==0){
                            ptn=ScriptLib.gameForm.stage;
                        }else if(ScriptLib.gamePatten==1){
                            ptn=ScriptLib.gameplay.levelId;
                        }

                        if (PersonalData.personCrytalNum<_Constant.player_grade_crytal[ScriptLib.myplayer.grade+1][0]){
                            PaymentLib.showPayment(PaymentLib.CHARGE, 5, 24, ptn, 27);
                            pointCode = -1;
                        } else{
                            // The grade is raised before the deduction, so the [grade] index below
                            // reads the same row that was checked. For example, grade 3 checks row
                            // 4, becomes 4, then deducts row 4's cost.
                            ScriptLib.myplayer.grade++;
                            PersonalData.upUserData("grade", 1);
                            SaveData.setDB("player");
                            LocalDB.serialize();
                            init();
                            //扣钻石
                            PersonalData.updatePersonCrytal(-_Constant.player_grade_crytal[ScriptLib.myplayer.grade][0], null);
                            SendLog.addConsumeLog(27,
                                    SendLog.getConsumeHeroID(5, 27, ScriptLib.myplayer.grade, ptn, ScriptLib.gamePatten, 24),
                                    PersonalData.personCrytalNum);
                            btnLogic();
                        }
                    }else{
                        pointCode = -1;
                    }


                    break;


                default:
                    pointCode = -1;
                    break;
            }
        }
    }
    /**
     * Closes this form, then lets the result forms held in ScriptLib rebuild their buttons,
     * presumably to show the new grade.
     */
    private void btnLogic(){
        UIManager.closeForm(id);
        if(ScriptLib.upgrade!=null){
            ScriptLib.upgrade=null;
        }
        if(ScriptLib.gamesettle!=null){
            ScriptLib.gamesettle.initBtn();
            ScriptLib.gamesettle.init();
        }
        if(ScriptLib.fight_pk_over!=null){
            ScriptLib.fight_pk_over.initBtn();
        }
        if(ScriptLib.fight_rank_over!=null){
            ScriptLib.fight_rank_over.initBtn();
        }
        if(ScriptLib.gamelevelover!=null){
            ScriptLib.gamelevelover.initBtn();
        }
    }

    public void paint(SpriteBatch batch, float parentAlpha, float offx) {
        logic_initani();
        super.paint(batch, parentAlpha, offx);
        // The finger hint is drawn only while this form is UIManager's current form.
        if(fingerani!=null&&UIManager.getNowForm()!=null&&UIManager.getNowForm().id==id){
            fingerani.Paint(batch);
        }

    }

    private void logic_pointEvent() {

        if (pointCode != -1 && couldPoint) {
            if (pointCode == 1) {
                UIManager.closeForm(id);
            }

            pointCode = -1;
        }
    }

    /**
     * Polls the intro animation each frame. On its first completion it runs once, enabling input
     * and showing the button, finger and tween.
     */
    public void logic_initani() {
        if (initaniover)
            return;
        if (((SpineTexture) texture).isPlayOver()) {
            couldPoint = true;
            initaniover = true;
            int actionId = ScriptLib.myplayer.grade * 2 + 2 + 1;
            ((SpineTexture) texture).setAction(actionId, true);
            btn0.setValid(true);
            player_grade_up.setValid(true);
            fingerani.setShow(true);
            PublicAni.tweenBtn(player_grade_up,0.8f);

        }
    }

    public void recvParams(Object... params) {

    }

    /**
     * Disposes the finger animation after the base form and drops the reference so a second call
     * does nothing.
     */
    public void dispose() {
        super.dispose();
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }

    }
}
