/*
 * Shows the fight menu: it fills named components with the player's profile from PersonalData,
 * runs the entry animation and then turns taps into actions. For return, fight and rank,
 * pointEvent only stores a pending code and starts the exit animation. paint calls
 * logic_pointEvent every frame, and once that exit animation has finished it closes this form and
 * opens the chosen one, passing on the flags received in recvParams. A background thread started
 * from init may later overwrite the two player counters with values from SeiverData.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.BreathAni;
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

/**
 * @ClassName: GameFight
 * @Description:  游戏的对战界面
 */
public class GameFight extends Form {
	
	/**
	 * Public head component: init sets its animation play mode from PersonalData.headAction, and
	 * logic_praticlevipani later attaches the VIP particle effect to it.
	 */
	public Component fight_person_head;    //人物头像
	
	
	private Component person_name;             //游戏名
	private Component person_id;                   //游戏id
	private Component person_score;           //分数
	private Component person_title;                //称号
	private Component person_vip;                  //vip等级  
	private Component person_success;            //成功率
	private Component person_cup;             //金杯
	
	private Component person_name_1;
	private Component person_id_1;
	private Component person_score_1;
	private Component person_cup_1;
	private Component person_success_1;
	private Component person_cup_0;
	
	private Component person_title_1;
	
	public Component person_crytal_num;         //钻石数量
	
	
	private Component person_rank_num ;		//当前积分排行榜人数
	
	private Component person_pk_num ;            //匹配对战人数
	
	
	private Component fight_battle1;
	public Component fight_battle_num;       //战场人数
	
	private BreathAni battle_breathani;   //战场动画
	
	private MessageFormAni messageformani;	// 界面进出动画

	/**
	 * A value of -1 means no action is pending; any other value makes pointEvent ignore input
	 * until logic_pointEvent handles it after the exit animation.
	 */
	private int pointCode = -1;
	/**
	 * Copied from id in initialize and used by logic_pointEvent to close this form.
	 */
	private int formid;

	private FingerAni fingerani; // 手指动画 对战|排行
	/**
	 * Set true in initAni and set false after a pending action completes, after which this
	 * instance ignores every further tap.
	 */
	private boolean couldPoint;  // 是否可以按钮点击
	
	
	/**
	 * Keeps the VIP particle from being added more than once.
	 */
	private boolean particlevip;
	
	/*
	 *  判断 patten_level  是否是 闯关模式
	 *  opennext 是否打开下一关
	 */
	private boolean patten_level, opennext;

	public GameFight(Component form) {
		super(form);
	}

	@Override
	protected void initialize() {
		// initComp must run first, because init and initAni both use the components it looks up.
		initComp(); // 初始化控件
		init(); // 初始化数据
		initAni(); // 初始化动画
		
		
		
		formid = id;
	}
	
	
	@Override
	public void recvParams(Object... params) {
		// Both flags change only when at least two params arrive; otherwise they keep their values
		// (false by default). Boolean.valueOf(String.valueOf(x)) is true only for the text "true"
		// in any case, so Boolean.TRUE gives true and "yes" gives false.
		if (params.length > 1 ) {
			// 第一个参数 是否为 闯关模式
			patten_level = Boolean.valueOf(String.valueOf(params[0]));

			// 第二个参数 是否为打开这一关还是下一关
			opennext = Boolean.valueOf(String.valueOf(params[1]));

		}
		
	}
	

	/**
	 * @Title: initComp
	 * @Description: 初始化控件
	 */
	public void initComp() {
		fight_person_head = findByName("fight_person_head");
		
		person_name = findByName("person_name");
		person_score = findByName("person_score");
		person_title = findByName("person_title");
		person_success = findByName("pk_success");
		person_id = findByName("person_id");
		person_cup = findByName("rank_cup");
		person_vip = findByName("person_vip");
		
		
		person_cup_1= findByName("person_cup_1");
		person_name_1 = findByName("person_name_1");
		
		person_score_1 = findByName("person_score_1");
		person_success_1 = findByName("pk_success_1");
		person_id_1 = findByName("person_id_1");
		
		person_cup_0= findByName("rank_cup_1");
		
		
		person_crytal_num = findByName("person_crytalnum");
		// The number textures are only created here; their text is set later in init and by the
		// online-count thread.
		person_crytal_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("duizhanmodel", 6, "center")));
		
		person_rank_num = findByName("person_rank_num");
		person_rank_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("duizhanmodel", 4, "left")));
		
		
		person_pk_num = findByName("person_pk_num");
		person_pk_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("duizhanmodel", 4, "left")));
		
		

		
		fight_battle1 = findByName("fight_battle1");
		fight_battle_num = findByName("fight_battle_num");
		fight_battle_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("duizhanmodel", 5, "center")));

		 
	}

	/**
	 * @Title: init
	 * @Description: 初始化数据
	 */
	public void init() {
		((AnimationTexture) fight_person_head.texture).setPlayMode(
				(byte) 4,
				(short) PersonalData.headAction);
		
		// The name is fetched only when it is null or empty, so later calls reuse the stored name.
		if( PersonalData.personName == null || PersonalData.personName.length() < 1 )
			PersonalData.getUserName();
		
		person_name_1.setTexture(new TextTexture(
				ScriptLib.setString("用户名：", 0, 32, 0, 0,"left", "#ff804000")));
		
		person_name.setTexture(new TextTexture(
				ScriptLib.setString(PersonalData.personName, 0, 32, 0, 0,"left", "#ffff8000")));//用户名：-----保存的用户
		// Each value is shifted right by the measured width of its label, so the label and value
		// read as one line.
		person_name.setPosition(ScriptLib.getStringLen("用户名：", 31), person_name.y);
		 
		
	
		person_success.setTexture(new TextTexture(ScriptLib.setString(ScriptLib
				.getSuccess(PersonalData.gamePK_S, PersonalData.gamePK_F) +"%",
				0, 32, 0, 0,"left", "#ffff8000")));
		
		person_success_1.setTexture(new TextTexture(
				ScriptLib.setString("胜率：", 0, 32, 0, 0,"left", "#ff804000")));
		
		person_success.setPosition(ScriptLib.getStringLen("胜率：", 31), person_success.y);

		// A UID of two characters or fewer counts as not yet obtained and triggers
		// SeiverData.getUId().
		if(PersonalData.UID == null || PersonalData.UID.length() <= 2 )
			SeiverData.getUId();
		
		person_id.setTexture(new TextTexture(ScriptLib.setString(PersonalData.UID, 0, 32, 0, 0,"left", "#ffff8000")));
		person_id_1.setTexture(new TextTexture(ScriptLib.setString( "ID号：", 0, 32, 0, 0,"left", "#ff804000")));
		person_id.setPosition(ScriptLib.getStringLen("ID号：", 31), person_id.y);
		
		
		// str is used only to measure where the cup icon goes, e.g. with 7 cups it measures
		// "金杯数：7".
		String str = "金杯数："+PersonalData.gamePK_CUP;
		person_cup
				.setTexture(new TextTexture(ScriptLib.setString( "" + PersonalData.gamePK_CUP, 0, 32, 0, 0,"left", "#ffff8000")));
		person_cup_0.setTexture(new TextTexture(ScriptLib.setString( "金杯数：", 0, 32, 0, 0,"left", "#ff804000")));
		person_cup.setPosition(ScriptLib.getStringLen("金杯数：", 31), person_cup.y);
		
		// Places the cup icon 20 units past the end of the combined label and number, then shrinks
		// it to half size.
		person_cup_1.setPosition(ScriptLib.getStringLen(str, 31)+ 20, person_cup_1.y);
		person_cup_1.setScale(0.5f, 0.5f);
		
		ScriptLib.setVip(PersonalData.person_VIP, person_vip);
		

		((TextTexture) person_crytal_num.texture).setText(Integer
				.toString(PersonalData.personCrytalNum));
		((TextTexture) person_pk_num.texture).setText(Integer.toString(ScriptLib.random(15000, 20000)));
		((TextTexture) person_rank_num.texture).setText(Integer.toString(ScriptLib.random(10000, 14000)));

		((TextTexture) fight_battle_num.texture).setText("0");
		
		// The PK and rank counts already hold random values in the given ranges; this call only
		// starts a thread and returns at once, and the thread may overwrite them.
		updateOnLineNum();
		
		ScriptLib.getBattleNum();
		
		
	}
	

	/**
	 * @Title: initAni
	 * @Description: 初始化动画
	 */
	public void initAni() {
		battle_breathani = new BreathAni(fight_battle1); // 呼吸动画 战场

		// When the random result is 0 the finger points at the PK button; any other result points
		// it at the rank button.
		int ran = Tools.random(0, 1); // 随机一个手指动画
		String str;
		if (ran == 0) {
			str = "fight_ENpk";
		} else {
			str = "fight_ENrank";
		}

		fingerani = new FingerAni(findByName(str)); // 手指动画
		fingerani.setShow(true);
		couldPoint = true;

		messageformani = new MessageFormAni();
		// pointEvent and logic_praticlevipani both wait for this entry animation to report
		// inAniOver before acting.
		messageformani.initAni(this, 1);
	};

	@Override
	public boolean keyDown(int keyCode) {
		// The back key takes the same path as the on-screen return button; the method always
		// returns false.
		if (keyCode == Input.Keys.BACK) {
			pointEvent(1); // 独立小按钮 返回按钮
		}
		return false;
	};

	/**
	 * @Title: pointEvent
	 * @Description: 界面按钮点击事件回调函数
	 * @param pointCode
	 */
	public void pointEvent(int pointCode) {
	
			//是否正在 点击屏幕 或者显示消息 过程中｜
			if( this.pointCode != -1 ||  couldPoint == false ) return;
			
			//动画是否完成
			if( messageformani.inAniOver() == false ) return;
			
			//显示战报的状态下 不能  可操作界面
			if( ScriptLib.showUserMsg == true)
				return;
			
		
			// Reached only when no action is pending, taps are enabled, the entry animation is
			// over and no user message is shown.
			switch (pointCode) {
				case 1:	//返回
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					// Cases 1, 3 and 4 only record the code and start the exit animation; the
					// actual form switch happens in logic_pointEvent. Cases 12, 13 and 14 act at
					// once and leave pointCode at -1.
					this.pointCode = pointCode;
					messageformani.outAni(0);
					break;
					
				case 3: //对战
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					
					// While the mode is off, only a message is shown and nothing becomes pending,
					// so the user can tap again.
					if ( !SeiverData.isPK ) {
						AppActivity.setMessage("此模式即将开启!", true);
					} else {
						this.pointCode = pointCode;
						messageformani.outAni(0);
					}
					break;
					
				case 4:	//排行榜
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					
					if( !SeiverData.isAllPK ) {
						AppActivity.setMessage("此模式即将开启!", true);
					} else {
						this.pointCode = pointCode;
						messageformani.outAni(0);
					}
					break;
					
				case 12: //头像
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					UIManager.openForm("PersonHead", "personhead"); //打开设置头像界面
					break;
				
				case 14:	//战报
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					SeiverData.openUserMsg();
					break;
					
				case 13: //充值
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					PaymentLib.showPayment(PaymentLib.CHARGE, 1, 5, -1, 1);
					break;
					
				default:
					// An unknown code clears any pending value.
					this.pointCode = -1;
					break;
				
				
			} 	
	}
	

	@Override
	public void paint(SpriteBatch sb, float x, float y) {
		// The pending action and the particle check run before drawing, so a form closed here is
		// handled within this frame.
		logic_pointEvent();
		logic_praticlevipani();
		
		super.paint(sb, x, y);

		// The finger is drawn only while this form is the current form in UIManager, compared by
		// id.
		if (fingerani != null) {
			if (UIManager.getNowForm() != null)
				if (UIManager.getNowForm().id == this.id)
					fingerani.Paint(sb);

		}

	}
	
	/**
	 * @Title: logic_pointEvent  
	 * @Description: 点击事件的 回调函数
	 */
	private void logic_pointEvent() {
		if( this.pointCode != -1 && couldPoint == true && messageformani != null ) {
			if( messageformani.outAniOver() == true ) {
				switch ( pointCode ) {
				case 3://对战
					// This form is closed before the next one opens; the PK form gets an extra
					// leading 0 ahead of the two flags.
					UIManager.closeForm(formid);
									
					ScriptLib.gamePatten = 2;
					UIManager.openForm("GameFight_PK","gamefight_pk", 0, patten_level, opennext);
					break;
					
				case 4://排行榜
					UIManager.closeForm(formid);
					SeiverData.gamefight_click("fullPK");
					ScriptLib.gamePatten = 2;
					UIManager.openForm("GameFight_Rank","gamefight_rank", patten_level, opennext);
					break;
					
				case 1://返回
					UIManager.closeForm(formid);
					break;
					
				}
				
				
				// Every handled action also disables couldPoint, so this instance accepts no input
				// after it has switched or closed.
				this.pointCode = -1;
				couldPoint = false;
			}
		}
		
	}
	
	/**
	 * @Title: logic_praticlevipani  
	 * @Description: vip 粒子特效
	 */
	private void logic_praticlevipani() {
		// Runs once, on the first frame after the entry animation finishes.
		if ( particlevip == false ) {
			if( messageformani != null ) {
				if( messageformani.inAniOver() == true ) {
					particlevip = true;
					
					ScriptLib.addVipParticle(fight_person_head, PersonalData.person_VIP);
				}
			}	
		}
		
	}


	/**
	 * 从网络上获取在线人数
	 */
	public void updateOnLineNum() {
		
		new Thread(){
			public void run() {
				String str = "";
				try {
					
					// Code "11" supplies the PK count and "1" the rank count. Only the first
					// result is checked for "fail", and any exception is swallowed, which leaves
					// the random values on screen.
					str = SeiverData.getPersonNum("11");
					
					
					String str1 = SeiverData.getPersonNum( "1" );
					
					//没连上网 那就退出了
					if ( str.equals("fail") )
						return;

					// The texture null check keeps the thread from failing if the form's
					// components are gone when it finishes.
					if(person_pk_num != null && person_pk_num.texture != null )
					{
						((TextTexture) person_pk_num.texture).setText(str);
						
						((TextTexture) person_rank_num.texture).setText(str1);
					}
					
				} catch (Exception e) {}
				
			}
		}.start();
	}
	
	public void dispose() {
		// Each helper animation is released and nulled, so a repeated dispose skips the ones
		// already cleared.
		super.dispose();
		
		if( battle_breathani != null ){
			battle_breathani.dispose();
			battle_breathani = null;
		}
			
		if( messageformani != null ){
			messageformani = null;
		}
		if( fingerani != null ){
			fingerani.dispose();
			fingerani = null;
		}
		
		// Clears the shared static reference in ScriptLib whatever it points to, not only when it
		// points to this form.
		if( ScriptLib.gamefight != null )
			ScriptLib.gamefight = null;
	}
	
}
