/*
 * Shows a modal offer to buy coins for crystals, using the amounts in buyCoins, and hands the
 * purchase to PaymentLib. pointEvent records a back press and starts the exit animation. paint
 * then runs logic_pointEvent every frame; once that animation ends, it closes the form. When the
 * form was opened from gameplay (buyStyle other than 1), it may also open the level-over form and
 * resumes the game.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.PaymentLib;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class BuyCoins extends Form{
	private MessageFormAni messageformani;
	private Component  label_buycoins,label_soncoins;//面板组件
	private Component needcrytal;
	private int pointCode = -1;//待处理的点击事件，-1 表示无
	
	private boolean couldPoint;
	public int buyStyle;
	public boolean buyOK;
	
	/**
	 * Index 0 is the bought coin amount, index 1 the bonus coins and index 2 the crystal price
	 * shown.
	 */
	public int[] buyCoins = {1000,1000,50};
	
	public BuyCoins(Component component) { 
		super(component);
	}
	 
	protected void initialize() {
		
		initComp();
		initAni();
		init();
	}
	

	public void recvParams(Object... params) {
		// buyStyle 1 marks the backpack screen; any other value, including the default 0, is
		// treated as gameplay.
		if(params.length>0) buyStyle = Integer.parseInt(String.valueOf(params[0]));
	}
	
	public void initComp(){
		label_buycoins=findByName("label_buycoins");//购买金币数
		label_soncoins=findByName("label_soncoins");
		needcrytal=findByName("needcrytal");
		needcrytal.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 1, "left")));
	}
	
	public void init(){
		label_buycoins.setTexture(new TextTexture(ScriptLib.setString("购买金币"+buyCoins[0], 0, 40, 0, 0, "center",ScriptLib.COLOR_BLACK_)));
		label_soncoins.setTexture(new TextTexture(ScriptLib.setString("赠送金币"+buyCoins[1], 0, 40, 0, 0, "center",ScriptLib.COLOR_BLACK_)));
		((TextTexture) needcrytal.texture).setText(buyCoins[2]+"");
	}
	
	/**
	 * 初始化进入动画
	 */
	public void initAni(){
		couldPoint = true;
		
		messageformani=new MessageFormAni();
		messageformani.initAni(this,1);
		
	}
	
	public boolean keyDown(int keyCode){
		if(keyCode == Input.Keys.BACK){
			pointEvent(1); 
		}
		// Always returns false, so the key is reported as unhandled even after a back press.
		return false;
		
	}
	
	/**
	 * 处理点击事件
	 */
	public void pointEvent(int code){
		if(pointCode != -1||!couldPoint||!messageformani.inAniOver()) return;
		switch (code) {
		case 1://返回
			pointCode=code;
			messageformani.outAni(0);
			break;
		case 2://购买
			// Starts payment id 7 without setting pointCode, so the form stays open.
			PaymentLib.setPaymentID(7);
			break;
		default:
			pointCode = -1;
			break;
		}
	}
	
	
	
	public void paint(SpriteBatch sb,float offsetX,float offsetY){
		logic_pointEvent();
		super.paint(sb, offsetX, offsetY);
	}
	
	/**
	 * 处理点击事件
	 */
	private void logic_pointEvent(){
		if(pointCode==-1) return;
		if(!couldPoint||!messageformani.outAniOver()) return;
		
		switch (pointCode) {
		case 1:
			UIManager.closeForm(id);
			if(buyStyle == 1){//来自背包界面
			}else{//来自游戏界面
				// When buyOK is still false and the game was showing a prop tip, the level-over
				// form is opened with false.
				if(!buyOK){//购买失败
					if(ScriptLib.gameplay != null && ScriptLib.gameplay.PropTipUsing){
						UIManager.openForm("GameLevelOver", "gamelevelover", false);
					}
				}
				// The game is unpaused whenever it exists, whatever the purchase result.
				if(ScriptLib.gameplay != null) ScriptLib.gameplay.setPause(false);
			}
			break;
		case 2:
			UIManager.closeForm(id);
			if(buyStyle == 1){//来自背包界面
			}else{//来自游戏界面
				if(!buyOK){//购买失败
					if(ScriptLib.gameplay != null && ScriptLib.gameplay.PropTipUsing){
						UIManager.openForm("GameLevelOver", "gamelevelover", false);
					}
				}
				if(ScriptLib.gameplay != null) ScriptLib.gameplay.setPause(false);
			}
		case 3:
			break;
			
		default:
			break;
		}
		// The reset lets pointEvent accept input again.
		pointCode = -1;
	}
	
}
