/*
 * Pause menu for a running level. Buttons and the back key call pointEvent, which records an
 * action and starts the closing animation. paint calls logic_pointEvent every frame, and that
 * method carries out the action once the closing animation has finished. The actions resume play,
 * log the run and leave for level select, or reopen the level start form. The sound toggle acts at
 * once and leaves the form open.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.SendLog;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameLevelPause extends Form {
    
    /**
     * Music toggle icon. Frame 0 shows while music is on and frame 1 while it is off, both at open
     * time and after each toggle.
     */
    private Component comp_music;
    
    private Component comp_over_success;
    
    /**
     * Pending action code, or -1 when none. While it is set, pointEvent ignores all input, so only
     * one exit can be in progress at a time.
     */
    private int pointCode = -1;
    private boolean couldPoint;
    
    private boolean success;
    
    public int levelId;

    private MessageFormAni messageformani;
    
    public GameLevelPause(Component c) {
        super(c);
    }
    
    @Override
    protected void initialize() {
        initComp();
        initAni();
    }
    
    public void initComp() {
        // initialize runs this before initAni. The icon frame is taken from SoundManager.musicOn
        // as it stands when the form opens.
        comp_music = findByName("music");
        if(SoundManager.musicOn){
            ((AnimationTexture)(comp_music.texture)).setPlayMode((byte) 4, (short) 0);
        }else{
            ((AnimationTexture)(comp_music.texture)).setPlayMode((byte) 4, (short) 1);
        }
    }
    
    public void initAni() {
        couldPoint = true;
        
        messageformani = new MessageFormAni();
        // Animation style 4 is used for both the entry here and every exit in pointEvent.
        messageformani.initAni(this, 4);
    }
    
    @Override
    public boolean keyDown(int key) {
        // Back does the same as the resume button.
        if (key == Keys.BACK) {
            pointEvent(1);
        }
        return super.keyDown(key);
    }
    
    public void pointEvent(int code) {
        // Input counts only after the entry animation has finished and while no action is pending.
        // Rapid taps or back presses therefore start at most one exit.
        if (pointCode == -1 && couldPoint && messageformani.inAniOver()) {
            SoundManager.playSound(LauncherListener.EFF_SELECT, false);
            switch (code) {
            case 1:
                pointCode = code;
                messageformani.outAni(4);
                break;
            case 3:
                pointCode = code;
                messageformani.outAni(4);
                break;
            case 4:
                pointCode = code;
                messageformani.outAni(4);
                break;
            // Runs immediately and never sets pointCode, so the form stays open. Music and sound
            // effects are switched together, and switching on restarts the game music on a loop.
            case 12:// 切换声音
                if(SoundManager.musicOn){
                    SoundManager.pauseMusic();
                    SoundManager.soundOn = false;
                    SoundManager.musicOn = false;
                }else{
                    SoundManager.soundOn = true;
                    SoundManager.setSoundOn(SoundManager.soundOn);
                    SoundManager.musicOn = true;
                }
                if (SoundManager.musicOn) {
                    SoundManager.playMusic(LauncherListener.S_GAME, true);
                    ((AnimationTexture) (comp_music.texture)).setPlayMode((byte) 4, (short) 0);
                }else{
                    ((AnimationTexture) (comp_music.texture)).setPlayMode((byte) 4, (short) 1);
                }
                break;
            default:
                break;
            }
        }
    }
    
    @Override
    public void paint(SpriteBatch batch, float x, float y) {
        // Runs before drawing, so the deferred action fires on the first frame after the exit
        // animation ends.
        logic_pointEvent();
        super.paint(batch, x, y);
    }
    
    private void logic_pointEvent() {
        if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
            switch (pointCode) {
            case 1:// 继续游戏
                // Play resumes only when both the game manager's dogame flag and the pause state
                // are cleared.
                ScriptLib.gameplay.gamemanager.dogame = true;
                ScriptLib.gameplay.setPause(false);
                UIManager.closeForm(id);
                break;
            case 3:// 返回选关
                // Logs the abandoned run before the form closes. ScriptLib.isneedload then picks
                // which loading screen leads back.
                SendLog.addSettleLog(2, ScriptLib.gameplay.curScore, ScriptLib.gameplay.levelId, ScriptLib.reliveTime, ScriptLib.propuse, ScriptLib.myplayer.propList, 1, 0);
                UIManager.closeForm(id);
                if(!ScriptLib.isneedload){
                    UIManager.loading("GameSelect", "gameselect", true, false);
                }else{
                    UIManager.loading("GameLoad", "loading", true, Integer.valueOf(1), false);
                }
                break;
            case 4:// 重新开始本关
                UIManager.closeForm(id);
                // The level is restarted by opening the start form with the current level's id.
                UIManager.openForm("GameStart", "gamestart", ScriptLib.gameplay.level.id, false, true);
                break;
            default:
                break;
            }
            // Cleared after any code, including unknown ones, so input is accepted again.
            pointCode = -1;
        }
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // Once this form is gone, later checks of ScriptLib.gamelevelpause see null.
        if(ScriptLib.gamelevelpause!=null){
            ScriptLib.gamelevelpause = null;
        }
    }

    @Override
    public void recvParams(Object... objs) {
    }
    
}
