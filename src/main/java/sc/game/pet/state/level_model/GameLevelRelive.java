/*
 * Dialog offering the player a way to go on when a level is about to end. recvParams takes a style
 * that chooses the layout and the bonus: 0 gives steps for coins, 1 uses a prop when nothing can
 * be cleared, 2 is for a dead pet, 3 is for an empty board and 4 gives time for coins. initialize
 * is empty, so the form is only set up once recvParams runs. pointEvent checks coins, or prop
 * stock and crystals, before starting the exit animation. logic_pointEvent, called from paint,
 * then closes the form and either ends the level or calls relive to clear the end state and apply
 * the bonus.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.CountDownAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameLevelRelive extends Form {
    
    /**
     * Selects both the layout in initComp and the bonus in relive. It stays 0, the coin-for-steps
     * style, when no parameter is passed.
     */
    private int reliveStyle;
    
    /**
     * In all four of these arrays, index i belongs to prop button i+1.
     */
    private Component[] comp_prop = new Component[4];
    
    private Component[] comp_prop_num = new Component[4];
    
    private Component[] comp_prop_crytal = new Component[4];
    
    private Component[] comp_relive_prop = new Component[4];
    
    private Component comp_destroynull;
    private Component comp_petdie;
    
    private Component label_needcrytal;
    
    private Component comp_relive_time, comp_levelrelive;
    
    /**
     * RELIVE_TIME is added to curTimeLimit by a style 4 relive. RELIVE_STEP is the number of steps
     * a style 0 relive passes to updateStep.
     */
    private int RELIVE_TIME = 20;
    private int RELIVE_STEP = 10;
    
    /**
     * Pending action, or -1 when none. pointEvent sets it and logic_pointEvent consumes it after
     * the exit animation.
     */
    private int pointCode = -1;
    
    private boolean couldPoint;
    
    private boolean countdown;
    
    public boolean countdownover;
    private CountDownAni countdownani;
    
    private MessageFormAni messageformani;
    
    private FingerAni fingerani;
    
    /**
     * propList row of the chosen prop. relive reads it for styles 1 and 2, so every prop case sets
     * it before calling relive.
     */
    private int usePropIndex;

    public GameLevelRelive(Component c) {
        super(c);
    }
    
    @Override
    public void recvParams(Object... objs) {
        // String.valueOf lets either an Integer or a numeric String be passed. Any other text
        // makes parseInt throw NumberFormatException.
        if(objs.length>0){
            reliveStyle = Integer.parseInt(String.valueOf(objs[0]));
        }
        
        // The layout is built here rather than in initialize, because it depends on reliveStyle.
        initComp();
        initAni();
    }
    
    public void initComp() {
        comp_destroynull = findByName("destroynull");
        comp_petdie = findByName("petdie");
        for (int i = 0; i < comp_prop.length; i++) {
            comp_prop[i] = findByName("prop" + (i + 1));
            comp_prop_num[i] = findByName("prop" + (i + 1) + "_num");
            // Each count first gets a placeholder texture. When the stock is positive, the branch
            // below writes the stock into it.
            comp_prop_num[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("prop", 0, "left")));
            comp_prop_crytal[i] = findByName("prop" + (i + 1) + "_crytal");
            
            comp_relive_prop[i] = findByName("relive_prop_" + (i + 1));
            // A prop with no stock shows its crystal price instead of a count. Prop i+1 is propList
            // row 2, 4, 3 or 5, the row its button (codes 8 to 11) uses.
            if(ScriptLib.myplayer.propList[new int[]{2,4,3,5}[i]][1]<=0){
                comp_prop_crytal[i].setValid(true);
                comp_prop_num[i].setValid(false);
            }else{
                comp_prop_crytal[i].setValid(false);
                ((TextTexture)comp_prop_num[i].texture).setText(ScriptLib.myplayer.propList[new int[]{2,4,3,5}[i]][1]+"");
            }
        }
        
        comp_relive_time = findByName("relive_time");
        comp_relive_time.setValid(false);
        
        comp_levelrelive = findByName("levelrelive");
        
        label_needcrytal = findByName("label_needcrytal");
        
        // Each style hides the parts it does not use and chooses the component the finger hint
        // points at. Styles 2 and 3, and unknown values, create no hint here.
        switch(reliveStyle){
            // Style 0 and style 4 share the coin price label. They differ only in the frame of the
            // form's own animation: 0 here, 1 in style 4.
            case 0:// 金币加步数
                ((AnimationTexture)texture).setAction((short) 0);
                ((AnimationTexture)texture).setPlayMode((byte) 4,(short) 0);
                label_needcrytal.setTexture(new TextTexture(ScriptLib.setString("消耗"+PaymentLib.GAME_LEVEL_RELIVE_COINS+"金币", 0, 26, 0, 0, "center", "#ff804000")));
                comp_destroynull.setValid(false);
                comp_petdie.setValid(false);
                
                for (int i = 0; i < comp_prop.length; i++) {
                    comp_prop[i].setValid(false);
                    comp_relive_prop[i].setValid(false);
                }
                
                fingerani = new FingerAni(comp_levelrelive);
                break;
            case 1:// 无法消除，使用道具
                ((AnimationTexture)texture).setAction((short) 1);
                comp_destroynull.setTexture(new TextTexture(ScriptLib.setString("无法消除，使用道具继续通关！", 0, 30, 0, 0, "center", "#ff804000")));
                // The hint points at one randomly chosen prop button. The prop buttons stay
                // visible in this style, while the coin price and the timer are hidden.
                int useindex = Tools.random(0, 3);
                fingerani = new FingerAni(comp_relive_prop[useindex]);
                label_needcrytal.setValid(false);
                comp_petdie.setValid(false);
                comp_relive_time.setValid(false);
                comp_levelrelive.setValid(false);
                break;
            case 2:// 宠物死亡
                ((AnimationTexture)texture).setAction((short) 1);
                // Only the pet message stays. The prop buttons and the timer are hidden, but the
                // coin label is kept.
                comp_petdie.setTexture(new TextTexture(ScriptLib.setString("宠物死亡，是否重新生成宠物,使用道具，继续游戏", 0, 32, 0, 0, "center", ScriptLib.COLOR_BLACK_)));
                comp_destroynull.setValid(false);
                for (int i = 0; i < comp_prop.length; i++) {
                    comp_prop[i].setValid(false);
                    comp_relive_prop[i].setValid(false);
                }
                comp_relive_time.setValid(false);
                break;
            case 3:// 棋盘中没有方块
                // Unlike styles 0, 1, 2 and 4, this style leaves the form's animation action
                // unchanged.
                comp_destroynull.setTexture(new TextTexture(ScriptLib.setString("目标未达成，棋盘中没有方块，是否生成方块", 0, 32, 0, 0, "center", ScriptLib.COLOR_BLACK_)));
                comp_petdie.setValid(false);
                for (int i = 0; i < comp_prop.length; i++) {
                    comp_prop[i].setValid(false);
                    comp_relive_prop[i].setValid(false);
                }
                break;
            case 4:// 金币加时间
                ((AnimationTexture)texture).setAction((short) 0);
                ((AnimationTexture)texture).setPlayMode((byte) 4,(short) 1);
                label_needcrytal.setTexture(new TextTexture(ScriptLib.setString("消耗"+PaymentLib.GAME_LEVEL_RELIVE_COINS+"金币", 0, 26, 0, 0, "center", "#ff804000")));
                comp_destroynull.setValid(false);
                comp_petdie.setValid(false);
                
                for (int i = 0; i < comp_prop.length; i++) {
                    comp_prop[i].setValid(false);
                    comp_relive_prop[i].setValid(false);
                }
                
                fingerani = new FingerAni(comp_levelrelive);
                break;
        }
        // This null check matters because styles 2 and 3 never set the hint.
        if(fingerani!=null){
            fingerani.setShow(true);
        }
    }
    
    public void initAni() {
        couldPoint = true;
        
        messageformani = new MessageFormAni();
        // Entry uses animation style 1. Exits use 1 for giving up and 0 for every path that
        // continues play.
        messageformani.initAni(this, 1);
    }
    
    @Override
    public boolean keyDown(int key) {
        if (key == Keys.BACK) {
            // Back counts as giving up.
            pointEvent(1);
        }
        return super.keyDown(key);
    }
    
    public void pointEvent(int code) {
        // Uses the same gate as the pause menu: nothing happens before the entry animation ends or
        // while an action is pending.
        if (pointCode == -1 && couldPoint && messageformani.inAniOver()) {
            SoundManager.playSound(LauncherListener.EFF_SELECT, false);
            switch (code) {
            case 1:// 放弃复活
                pointCode = code;
                messageformani.outAni(1);
                break;
            case 2:// 金币复活
                // With too few coins, the coin shop opens on top and the method returns without
                // setting pointCode, so this dialog stays usable. Coins are checked here but
                // deducted only in logic_pointEvent.
                if(ScriptLib.myplayer.getCoinsNum()<PaymentLib.GAME_LEVEL_RELIVE_COINS){
                    UIManager.openForm("BuyCoins", "buycoins", 1);
                    return;
                }else{
                    pointCode = code;
                    messageformani.outAni(0);
                }
                break;
            // Codes 8 to 11 use propList rows 2, 4, 3 and 5. An empty stock requires at least
            // NOMAL_PROP_USE_CRYTAL crystals, otherwise the charge payment opens and the dialog
            // stays. For example, stock 0 with too few crystals stops here, while stock 1 goes on
            // whatever the crystal count; the last payment argument (6 to 9) differs per prop.
            case 8:
                if(ScriptLib.myplayer.propList[2][1]<=0){
                    if(PersonalData.personCrytalNum<_Constant.NOMAL_PROP_USE_CRYTAL){
                        PaymentLib.showPayment(PaymentLib.CHARGE, 1, 11, ScriptLib.gameplay.levelId,6);
                        return;
                    }
                }
                pointCode = code;
                messageformani.outAni(0);
                break;
            case 9:
                if(ScriptLib.myplayer.propList[4][1]<=0){
                    if(PersonalData.personCrytalNum<_Constant.NOMAL_PROP_USE_CRYTAL){
                        PaymentLib.showPayment(PaymentLib.CHARGE, 1, 11, ScriptLib.gameplay.levelId,7);
                        return;
                    }
                }
                pointCode = code;
                messageformani.outAni(0);
                break;
            case 10:
                if(ScriptLib.myplayer.propList[3][1]<=0){
                    if(PersonalData.personCrytalNum<_Constant.NOMAL_PROP_USE_CRYTAL){
                        PaymentLib.showPayment(PaymentLib.CHARGE, 1, 11, ScriptLib.gameplay.levelId,8);
                        return;
                    }
                }
                pointCode = code;
                messageformani.outAni(0);
                break;
            case 11:
                if(ScriptLib.myplayer.propList[5][1]<=0){
                    if(PersonalData.personCrytalNum<_Constant.NOMAL_PROP_USE_CRYTAL){
                        PaymentLib.showPayment(PaymentLib.CHARGE, 1, 11, ScriptLib.gameplay.levelId,9);
                        return;
                    }
                }
                pointCode = code;
                messageformani.outAni(0);
                break;
            default:
                break;
            }
        }
    }
    
    @Override
    public void paint(SpriteBatch batch, float x, float y) {
        logic_pointEvent();
        logic_countdownani();
        super.paint(batch, x, y);
        // The hint is drawn only while this form is the top form. It vanishes while another form,
        // such as the coin shop, covers it.
        if(fingerani!=null&&UIManager.getNowForm()!=null&&UIManager.getNowForm().id==id){
            fingerani.Paint(batch);
        }
    }
    
    private void logic_pointEvent() {
        if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
            switch (pointCode) {
            case 1:
                UIManager.closeForm(id);
                ScriptLib.relive = false;
                // In game mode 6, giving up after curScore has reached targetScore counts as a
                // win. The end flags are set directly and the game is paused, instead of opening
                // the game-over form.
                if(ScriptLib.gameplay.level.gameMode==6&&(ScriptLib.gameplay.targetScore<=ScriptLib.gameplay.curScore)){
                    ScriptLib.gameplay.gamemanager.success = true;
                    ScriptLib.gameplay.gamemanager.gameend = true;
                    ScriptLib.gameplay.gamemanager.dogameend = true;
                    ScriptLib.gameplay.gamemanager.dogame = true;
                    ScriptLib.gameplay.setPause(true);
                }else{
                    UIManager.openForm("GameLevelOver", "gamelevelover", false);
                }
                
                break;
            case 2:
                UIManager.closeForm(id);
                // The form is closed first, then the coins are taken, the on-screen coin count is
                // refreshed if a game is running, and the level continues.
                ScriptLib.myplayer.ModifyCoinsNumProcess(-PaymentLib.GAME_LEVEL_RELIVE_COINS);
                if(ScriptLib.gameplay!=null){
                    ScriptLib.gameplay.updateCoinsNum();
                }
                relive();
                break;
            case 11:
                UIManager.closeForm(id);
                // Each prop case sets usePropIndex before relive, because relive passes it to
                // pointProp in styles 1 and 2. One use of that row is recorded afterwards.
                usePropIndex = 5;
                relive();
                ScriptLib.addPropUse(usePropIndex,1);
                break;
            case 10:
                UIManager.closeForm(id);
                usePropIndex = 3;
                relive();
                ScriptLib.addPropUse(usePropIndex,1);
                break;
            case 8:
                UIManager.closeForm(id);
                usePropIndex = 2;
                relive();
                ScriptLib.addPropUse(usePropIndex,1);
                break;
            case 9:
                UIManager.closeForm(id);
                usePropIndex = 4;
                relive();
                ScriptLib.addPropUse(usePropIndex,1);
                break;
            default:
                break;
            }
            // Reset after any code so the field is ready for the next action.
            pointCode = -1;
        }
    }
    
    /**
     * Clears the success, fail and end flags so play continues, increments the relive counter,
     * then applies the bonus chosen by reliveStyle.
     */
    public void relive(){
        ScriptLib.gameplay.gamemanager.success = false;
        ScriptLib.gameplay.gamemanager.fial = false;
        ScriptLib.gameplay.gamemanager.gameend = false;
        ScriptLib.gameplay.gamemanager.dogame = true;
        ScriptLib.gameplay.gamemanager.BoxOuting = true;
        ScriptLib.gameplay.gamemanager.dogameendtime = 0;
        
        // This counter is also reported in the pause menu's settle log.
        ScriptLib.reliveTime++;
        switch(reliveStyle){
            case 0:
                // For example, a style 0 relive adds RELIVE_STEP, which is 10 steps, and logs a
                // coin consume record.
                ScriptLib.gameplay.updateStep(RELIVE_STEP,false);
                SendLog.addConsumeLog(13,SendLog.getConsumeHeroID(1, 13, 0, ScriptLib.gameplay.levelId, 1, 11), PersonalData.personCrytalNum);
                break;
            case 2:
                // Styles 2 and 1 both mark the game as relived and apply the prop at usePropIndex
                // through pointProp.
                ScriptLib.relive = true;
                ScriptLib.gameplay.pointProp(usePropIndex);
                break;
            case 3:
                ScriptLib.gameplay.gamemanager.relive_birth = true;
                break;
            case 4:
                // For example, 20 is added to curTimeLimit. playtimemusic is cleared, the game is
                // unpaused and showTime refreshes the time display.
                ScriptLib.gameplay.curTimeLimit += RELIVE_TIME;
                ScriptLib.gameplay.playtimemusic = false;
                ScriptLib.gameplay.setPause(false);
                ScriptLib.gameplay.showTime();
                SendLog.addConsumeLog(14,SendLog.getConsumeHeroID(1, 14, 0, ScriptLib.gameplay.levelId, 1, 11), PersonalData.personCrytalNum);
                break;
            case 1:
                ScriptLib.relive = true;
                ScriptLib.gameplay.pointProp(usePropIndex);
                break;
            default:
                
                break;
        }
        // Mode 6 levels are unpaused for every style, not only style 4.
        if(ScriptLib.gameplay.level.gameMode==6){
            ScriptLib.gameplay.setPause(false);
        }
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // The finger hint is released before the shared ScriptLib.gamelevelrelive reference is set
        // to null.
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }
        if(ScriptLib.gamelevelrelive!=null){
            ScriptLib.gamelevelrelive = null;
        }
    }
    
    private void logic_countdownani() {
    }

    /**
     * Empty, because all setup happens in recvParams.
     */
    @Override
    protected void initialize() {
    }
}
