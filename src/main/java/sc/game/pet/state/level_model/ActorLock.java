/*
 * A dialog form shown for a locked actor, set up entirely in recvParams because initialize does
 * nothing. It uses the same pattern of a pending pointCode, a closing animation, and an action
 * taken in paint. Choice 2 calls ScriptLib.lockActor and closes only if that returns true. Choice
 * 1, or BACK, closes the form and switches the player to an available actor.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class ActorLock extends Form {
    private Component actor_lock;
    private FingerAni fingerani;
    private MessageFormAni messageformani;
    private boolean couldPoint;
    /**
     * -1 means no choice is pending.
     */
    private int pointCode=-1;
    private int levelid;
    private int playerId;

	public ActorLock(Component comp) {
		super(comp);
	}
	
	@Override
	public void recvParams(Object... params)
	{
		if(params.length>0){
			levelid=Integer.parseInt(String.valueOf(params[0]));
		}
		// playerId must be read before initComp, because initComp branches on it.
		playerId=ScriptLib.myplayer.getId();
        initComp();
        initAni();
        init();
	}
	
	@Override
	protected void initialize() 
	{
	}

	public void initComp(){
		actor_lock=findByName("actor_lock");
		// Players 1 and 2 set different play modes on the form texture, and player 1 also shifts
		// the lock 30 px left. Any other id changes neither.
		if(playerId==1){
			((AnimationTexture)texture).setPlayMode((byte)4,(short)1);
			actor_lock.setPosition(actor_lock.x-30,actor_lock.y);
		}else if(playerId==2){
			((AnimationTexture)texture).setPlayMode((byte)4,(short)0);
		}
		PublicAni.updownTanAni(actor_lock);
	}
	
	public void initAni(){
		couldPoint=true;
		messageformani=new MessageFormAni();
		messageformani.initAni(this,1);
        fingerani = new FingerAni(actor_lock);
        fingerani.setShow(true);
	}
	
	@Override
	public boolean keyDown(int keyCode)
	{
		if(keyCode == com.badlogic.gdx.Input.Keys.BACK)
		{
			pointEvent(1);
			
		}
		// Always returns false, and super.keyDown is never called.
		return false;
	}
	public void pointEvent(int code){
		if(pointCode==-1&&couldPoint&&messageformani.inAniOver()){
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			switch (code) {
			case 1:
				pointCode=code;
				messageformani.outAni(0);
				break;
			case 2:
				// If lockActor returns false, pointCode stays -1 and the form stays open, so the
				// player can tap again.
				if(ScriptLib.lockActor(playerId,SaveData.openLevelIndex+2,20)){
					// gamestart may be absent here, and the BACK path in logic_pointEvent also
					// checks it.
					if(ScriptLib.gamestart!=null)
					ScriptLib.gamestart.updateActor(playerId, ScriptLib.myplayer.getPlayerPro(playerId, 2));
					pointCode=code;
					messageformani.outAni(0);
				}
				break;
			// pointCode is already -1 here, so this leaves it unchanged.
			default:
				pointCode=-1;
				break;
			}
		}
	}

	public void paint(SpriteBatch batch, float parentX, float parentY) 
	{
        logic_pointEvent();
        super.paint(batch,parentX,parentY);

        if(fingerani!=null){
            if(UIManager.getNowForm()!=null&&UIManager.getNowForm().id==id)
            {
                fingerani.Paint(batch);
            }
        }
	}
	private void logic_pointEvent(){
		if(pointCode!=-1&&couldPoint&&messageformani.outAniOver()){
			switch (pointCode) {
			case 1:
			case 2:
				UIManager.closeForm(id);
				if(pointCode==1){
							// Ids 2, 1, 0 are scanned for the first actor whose property 1 equals
							// 1. For example, if only 0 and 1 qualify, 1 is chosen. If none
							// qualifies, playerId and myplayer stay unchanged.
							for(int i=2;i>=0;i--){
								if(ScriptLib.myplayer.getPlayerPro(i,1)==1){
									playerId=i;
									if(playerId>=3)playerId=0;
									if(playerId<0)playerId=2;
									ScriptLib.myplayer.setId(playerId);
									if(ScriptLib.gamestart!=null){
									ScriptLib.gamestart.playerId=playerId;
									ScriptLib.gamestart.updateActor(playerId, ScriptLib.myplayer.getPlayerPro(playerId, 2));
									}
                                    // Plays the sound that belongs to the chosen actor.
                                    switch (playerId){
                                        case 0:
                                            SoundManager.playSound(LauncherListener.EFF_ACTOR1, false);
                                            break;
                                        case 1:
                                            SoundManager.playSound(LauncherListener.EFF_ACTOR2, false);
                                            break;
                                        case 2:
                                            SoundManager.playSound(LauncherListener.EFF_ACTOR3, false);
                                            break;
                                    }
									// Leaves the for loop after the first match; this break is
									// outside the inner switch.
									break;
								}
							}
				}
				// Clears ScriptLib's static reference to this form on both paths.
				if(ScriptLib.actorlock!=null)ScriptLib.actorlock=null;
				break;
			}
			pointCode=-1;
		}
	}

	public void dispose() 
	{
		super.dispose();
		if(fingerani!=null){
			fingerani.dispose();
			fingerani=null;
		}
	}
	
	public void init(){
	}
}
