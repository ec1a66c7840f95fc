/*
 * Shows a dialog that refills the player's energy in exchange for crystals. On setup it reads the
 * player's current and maximum energy to show the before and after values and a cost of five
 * crystals per missing point. A tap or the back key goes through pointEvent, which stores the
 * choice in pointCode and starts the exit animation. paint calls logic_pointEvent every frame, and
 * that closes the form once the animation ends. Confirming without enough crystals opens the
 * payment screen instead and leaves the dialog open.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class BuyEnergy extends Form {

	private Component comp_energy_num, comp_energy_num1, comp_needcrytal;
	
	/**
	 * -1 means no choice is pending; any other value blocks further input until the exit animation
	 * ends and logic_pointEvent resets it.
	 */
	private int pointCode = -1;
	
	private MessageFormAni messageformani;	// 出入动画
	
	private FingerAni fingerani;	// 按钮提示的动画
	
	/**
	 * Set to 2 by recvParams when no parameter is given; otherwise the first parameter is parsed
	 * from its string form, so an Integer or a numeric String both work.
	 */
	private int consume_formid;//统计从哪个页面进来购买
	
	private int needcrytal;

	public BuyEnergy(Component parent) {
		super(parent);
	}

	@Override
	protected void initialize() {
		
		initComp();
		
		initAni();
		
		init();
		
	}
	
	@Override
	public void recvParams(Object... params) {
		
		consume_formid=2;
		
		if(params.length>0){
			consume_formid=Integer.parseInt(String.valueOf(params[0]));
		}
		
	}
	
	public void initComp(){
		
		comp_energy_num=findByName("energy_num");
		comp_energy_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 2, "center")));
		
		comp_energy_num1=findByName("energy_num1");
		comp_energy_num1.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 2, "center")));
		
		comp_needcrytal=findByName("needcrytal");
		comp_needcrytal.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 1, "left")));
		
	}
	
	public void init(){
		
		// Five crystals per missing point, e.g. energy 3 of max 10 gives (10-3)*5 = 35; at full
		// energy this is 0 while the labels below show max+1 and 5.
		needcrytal=(ScriptLib.myplayer.max_energy-ScriptLib.myplayer.energy)*5;
		
		((TextTexture)comp_energy_num.texture).setText(""+ScriptLib.myplayer.energy);
		
		if(ScriptLib.myplayer.energy<ScriptLib.myplayer.max_energy){
			
			((TextTexture)comp_energy_num1.texture).setText(""+ScriptLib.myplayer.max_energy);
			
			((TextTexture)comp_needcrytal.texture).setText(""+needcrytal);
			
		}else{
			
			((TextTexture)comp_energy_num1.texture).setText(""+(ScriptLib.myplayer.max_energy+1) );
			
			((TextTexture)comp_needcrytal.texture).setText(""+5);
			
		}
		
	}
	
	private boolean couldPoint;
	
	public void initAni(){
		
		couldPoint=true;
		
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);	//出场动画		
		
		fingerani = new FingerAni(findByName("btn_ok"));
		fingerani.setShow(true);
		
	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}
	
	/**
	 * Index 1 cancels and 2 confirms; input is ignored while a choice is pending or the entry
	 * animation is still running.
	 */
	public void pointEvent(int index){
		
		if(pointCode == -1){
			if(couldPoint){
				if(messageformani.inAniOver()){
					
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					
					switch (index) {
					case 1://取消
						pointCode=index;
						messageformani.outAni(0);
						break;
					case 2://确定
						
						// Returns before pointCode is set, so after the charge screen the dialog
						// stays open and can be confirmed again.
						if(PersonalData.personCrytalNum<needcrytal){
							PaymentLib.showPayment(PaymentLib.CHARGE, 1, consume_formid, SaveData.openLevelIndex+2, 10);
							return;
						}
						
						pointCode=index;
						
						messageformani.outAni(0);
						
						// Energy and crystals change right away, while the form itself closes only
						// later, when the exit animation finishes.
						ScriptLib.myplayer.energy=ScriptLib.myplayer.max_energy;
						PersonalData.updatePersonCrytal(-needcrytal,null);
						
						// The log records the crystal balance after the deduction.
						String herofigute=SendLog.getConsumeHeroID(1, 10, 0, SaveData.openLevelIndex+2, 1, consume_formid);
						SendLog.addConsumeLog(10,herofigute,PersonalData.personCrytalNum);

						
						break;

					default:
						pointCode = -1;
						break;
						
					}
					
				}
			}
		}
		
	}
	
	@Override
	public void paint(SpriteBatch batch, float parentAlpha,float parentColor) {
		
		// Runs before drawing so a finished exit animation closes the form in this same frame.
		logic_pointEvent();
		
		super.paint(batch, parentAlpha,parentColor);
		
		// The finger hint is drawn only while this form is the one UIManager reports as current.
		if(fingerani!=null && UIManager.getNowForm()!=null && UIManager.getNowForm().id==id){
			fingerani.Paint(batch);
		}
		
	}
	
	private void logic_pointEvent(){
		
		if(pointCode != -1){
			if (couldPoint) {
				if (messageformani.outAniOver()) {
					
					switch (pointCode) {
					case 1:
								UIManager.closeForm(id);
								break;
							case 2:
								UIManager.closeForm(id);
								break;	
					}
					
					pointCode = -1;
					
				}
			}
		}
		
	}
	
	@Override
	public void dispose() {
		super.dispose();
		
		if(fingerani!=null){
			fingerani.dispose();
			fingerani=null;
		}
		
		// Clears the shared static reference so ScriptLib no longer points at this disposed form.
		if(ScriptLib.form_buyenergy!=null){
			ScriptLib.form_buyenergy=null;
		}
		
	}

}
