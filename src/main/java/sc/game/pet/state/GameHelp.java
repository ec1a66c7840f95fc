/*
 * Runs the help and about panel, which shows one of two pages at a time. Button 17 selects help
 * and 18 selects about; each stores isShowHelp and calls update, which switches the titles, tab
 * textures and the form's own texture action. Button 1 or the back key starts the exit animation,
 * and paint polls until it finishes, then closes the form and clears ScriptLib.gamehelp.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pay.PaymentJoy;
import sc.game.pet.LauncherListener;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.readAssetsTxt;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * 帮助界面
 * 
 */
public class GameHelp extends Form {

	
	private int pointCode = -1;                //点击事件失效码
	private boolean couldPoint;                //是否允许点击事件
	/**
	 * Starts true, so the form opens on the help page when initComp calls update.
	 */
	private boolean isShowHelp = true;        //是否显示帮助信息
	private MessageFormAni messageformani;     //界面出入场动画


	private Component help_title;
	private Component about_title;
	private Component about_word;
	private Component help_check;
	private Component about_check;
	
	/**
	 * Both arrays pair by index with str_help and with the components named prop1 through prop4
	 * and prop1_word through prop4_word.
	 */
	private Component[] prop = new Component[4];
	private Component[] prop_word = new Component[4];
	
	String[] str_help = { "炸弹：摧毁3x3区域内的所有块", "气球：消除屏幕内同色的所有块","火箭：消除屏幕内某列的所有块","激光：消除屏幕内某行的所有块"};
	public GameHelp(Component component) {
		super(component);
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}
	
	public void initComp() {
		help_title = findByName("help_title");	

		for(int i = 0;i < prop.length;i++){
			prop[i] = findByName("prop"+(i+1));
			prop_word[i] = findByName("prop"+(i+1)+"_word");
			prop_word[i].setTexture(new TextTexture(ScriptLib.setString(str_help[i], 0, 26, 0,0, "left", "#ff804000")));
		}
		
		about_title = findByName("about_title");	
		about_word = findByName("about_word");
		// The about text is about.txt followed by the payment SDK's part.
		String temp = readAssetsTxt.read("about") + PaymentJoy.getaboutstr();
		about_word.setTexture(new TextTexture(ScriptLib.setString(temp, 0, 26, 0,0, "left", "#ff804000")));
		help_check = findByName("help_check");
		about_check = findByName("about_check");
		// Called last in initComp because it needs help_title, about_title and both tab components
		// to be found first.
		update();

	}

	public void initAni() {
		couldPoint = true;

		messageformani = new MessageFormAni();
		messageformani.initAni(this,1);

	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}

	public void pointEvent(int uid) {
		// Taps are ignored while a close is pending, while input is disabled, or until the
		// entrance animation has finished.
		if ((pointCode != -1) || (!couldPoint) || (!messageformani.inAniOver())) {
			return;
		}
		switch (uid) {

		//关闭【返回】按钮
		case 1:
			pointCode = uid;
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			messageformani.outAni(0);
			break;
		case 17:
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			// Tapping the tab that is already selected just reapplies the same state.
			isShowHelp = true;
			update();
			break;
		case 18:
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			isShowHelp = false;
			update();
			break;
		default:
			pointCode = -1;
			break;
		}

	}

	@Override
	public void recvParams(Object... params) {
	}

	@Override
	public void paint(SpriteBatch spriteBatch, float alpha, float parentAlpha) {
		logic_pointEvent();
		
		super.paint(spriteBatch, alpha, parentAlpha);
		
	}
	

	private void logic_pointEvent() {
		if ((pointCode == -1) || (!couldPoint)) {
			return;
		}
		// The close waits for the exit animation. The ScriptLib.gamehelp reference is cleared
		// together with closing the form.
		if (messageformani.outAniOver()) {
			switch (pointCode) {

			case 1:
				UIManager.closeForm(id);
				if (ScriptLib.gamehelp != null) {
					ScriptLib.gamehelp = null;
				}
				break;
			default:
				break;
			}

			pointCode = -1;
		}
	}
	
	/**
	 * The two branches must stay mirror images: one title visible, one tab in each of its two
	 * actions, and the form's texture on action 0 for help or 1 for about.
	 */
	private void update(){
		if(isShowHelp){
			help_title.setValid(true);
			about_title.setValid(false);
			((AnimationTexture)texture).setAction((short)0);
			((AnimationTexture)help_check.texture).setAction((short)2);
			((AnimationTexture)about_check.texture).setAction((short)5);
		}else{
			help_title.setValid(false);
			about_title.setValid(true);
			((AnimationTexture)texture).setAction((short)1);
			((AnimationTexture)help_check.texture).setAction((short)3);
			((AnimationTexture)about_check.texture).setAction((short)4);
		}
	}

	public void init() {

	}

}
