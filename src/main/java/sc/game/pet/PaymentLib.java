/*
 * Holds the static state and tables for in-game purchases and carries a purchase result back into
 * the game. A purchase starts in showPayment or showPaymentStatice, which store the charge context
 * in ScriptLib fields, pick gamePaymentIndex from gamePaymentMap and open the GameMessage form.
 * setPaymentID passes a point ID to AppActivity and raises isPayment. paymentBack takes the
 * result: on success, crystal and shop points go through updatePayment, which credits crystals
 * from buyCrytal and logs the charge, while the coins point credits coins instead; on failure it
 * unpauses gameplay and may reopen the message form. getCenterKeyData reads flags from the same
 * map.
 */
package sc.game.pet;

import com.badlogic.gdx.utils.ObjectMap;

import sc.game.pet.manager.SaveData;
import sc.game.pet.script.Constant;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.Signing;
import sc.lib.tool.LocalDB;
import sc.lib.ui.UIManager;

public class PaymentLib {
	
	public static boolean isPayment = false;
	
	public static boolean paymentDialogDisappeat = true;
	public static boolean showCrytal;
	private static int[] chargeindex ={0,1,2,3,4,5,6};
	/**
	 * Rows are indexed by payment point (SMS_CRYTAL 1 through SMS_SHOP_ITEM5 6), so row 0 is a
	 * zero placeholder; updatePayment credits columns 0 plus 1 as crystals and adds column 2 to
	 * the price totals. Example: point 3 credits 40+20=60 crystals and adds 5 to both totals.
	 */
	public static int[][] buyCrytal={
		{0,0,0},//0
		{160,80,15},//1
		{15,5,2},//2
		{40,20,5},//3
		{80,40,8},//4
		{240,120,20},//5
		{400,200,30},//6//赠送，购买，现金
		};
	
	/**
	 * Same values as rows 2 to 6 of buyCrytal, one row per shop point.
	 */
	public static int[][] shopItemData={
			{15,5,2},
			{40,20,5},
			{80,40,8},
			{240,120,20},
			{400,200,30},
	};
	
    /**
     * Payment point IDs sent through setPaymentID and returned to paymentBack; 1 to 6 are also row
     * indexes into buyCrytal.
     */
    public static final int SMS_CRYTAL = 1;
	public static final int SMS_SHOP_ITEM1 = 2;
	public static final int SMS_SHOP_ITEM2 = 3;
	public static final int SMS_SHOP_ITEM3 = 4;
	public static final int SMS_SHOP_ITEM4 = 5;
	public static final int SMS_SHOP_ITEM5 = 6;
	public static final int SMS_COINS = 7;

	
    public static int GIFT_PRICE_NM = 1;//普通赠送
    public static int GIFT_PRICE_DX = 1;
	public static int CRYTAL_PRICE = 12;//钻石单价
	
	public static final int PAYMENT_SMS_NOMAL = 0;    //普通计费
	public static final int PAYMENT_SMS_DIANXIN = 1;  //电信计费
	public static final int PAYMENT_SMS_YIDONG = 2;   //新移动计费
	public static final int PAYMENT_SMS_YIDONG_MM = 3;//手机MM计费
	
	/**
	 * Set while a request from setPaymentID awaits its result; paymentBack clears it before
	 * anything else.
	 */
	public static boolean sh = false;

	public static int payment_SMS_Index = PAYMENT_SMS_DIANXIN;
	
	/**
	 * The parameter shadows the static payment_SMS_Index, which is left unchanged; the value goes
	 * into paymentStyleID, and isPayment stays true until paymentBack clears it.
	 */
	public static void setPaymentID(int payment_SMS_Index){
		paymentStyleID = payment_SMS_Index;
		isPayment = true;
		AppActivity.instance.setPayment(paymentStyleID, false);
		sh = true;
	}
	public static int paymentStyleID;
	/**
	 * isPaySuccess 1 means success and any other value is handled as failure; paymentStyleID is
	 * stored again because updatePayment logs that field.
	 */
	public static void paymentBack(int isPaySuccess,int paymentStyleID){		
		sh = false;
		PaymentLib.paymentStyleID = paymentStyleID;
		
		if(isPaySuccess == 1){
			// Points 1 to 6 credit through updatePayment and then fall through to the shared
			// success steps below; an ID outside 1 to 7 credits nothing but still runs those
			// steps.
			switch(paymentStyleID){
			case PaymentLib.SMS_SHOP_ITEM1:
				updatePayment(paymentStyleID);
				break;
			case PaymentLib.SMS_SHOP_ITEM2:
				updatePayment(paymentStyleID);
				break;
			case PaymentLib.SMS_SHOP_ITEM3:
				updatePayment(paymentStyleID);
				break;
			case PaymentLib.SMS_SHOP_ITEM4:
				updatePayment(paymentStyleID);
				break;
			case PaymentLib.SMS_SHOP_ITEM5:
				updatePayment(paymentStyleID);
				break;
			case PaymentLib.SMS_CRYTAL:
				updatePayment(paymentStyleID);
				break;
			// Coins are credited in two calls, buyCoins[0] then buyCoins[1], saved at once, and
			// the early return skips the crystal follow-up and the final unpause below.
			case PaymentLib.SMS_COINS://buycoins 
				isPayment = false;
				ScriptLib.myplayer.ModifyCoinsNumProcess(ScriptLib.buycoins.buyCoins[0]);
				ScriptLib.myplayer.ModifyCoinsNumProcess(ScriptLib.buycoins.buyCoins[1]);
				LocalDB.serialize();
				if(ScriptLib.gameplay != null ){
					if(ScriptLib.buycoins.buyStyle == 0)
						ScriptLib.gameplay.updateCoinsNum();
				}
				ScriptLib.buycoins.buyOK = true;
				ScriptLib.buycoins.pointEvent(1);
				return;
			}
			
			// Shared success path: closes the message form, lets buyCrytalBack resume the screen
			// that asked for crystals, then resets the request style to 0 so a later purchase
			// starts without it.
			UIManager.closeForm(Constant.FORM_GAMEMESSAGE);
			PaymentLib.buyCrytalBack();
			ScriptLib.buyCrytalStyle = 0;
			
			showCrytal = false;
		}
		else{
			if( ScriptLib.gameplay != null )
				ScriptLib.gameplay.setPause(false);
			
			// A cancelled coin purchase only clears isPayment and never reopens the message form.
			if(paymentStyleID == PaymentLib.SMS_COINS){
				isPayment = false;
				return;
			}
			if(paymentDialogDisappeat && showCrytal)//===取消支付时调用===
				UIManager.openForm("GameMessage", "gamemessage");
			showCrytal = false;
		}
		
		isPayment = false;
		// Unpauses only when the current form is the gameplay form.
		if( ScriptLib.gameplay != null && UIManager.getNowForm() != null && UIManager.getNowForm().name.equals("gameplay"))
			ScriptLib.gameplay.setPause(false);
	}
	
	/**
	 * Resumes the screen chosen by ScriptLib.buyCrytalStyle: 1 sends event 2 to the game-over
	 * screen, 2 sends event 2 to the relive screen, 3 unpauses gameplay; other values do nothing,
	 * and each target is null-checked.
	 */
	public static void buyCrytalBack(){
		
		if(ScriptLib.buyCrytalStyle == 1 && ScriptLib.gameover != null)
			ScriptLib.gameover.pointEvent(2);
		if(ScriptLib.buyCrytalStyle == 2){//复活
			if(ScriptLib.gamelevelrelive != null){
				ScriptLib.gamelevelrelive.pointEvent(2);
			}
		}else if(ScriptLib.buyCrytalStyle == 3){
			if( ScriptLib.gameplay != null )
	            ScriptLib.gameplay.setPause(false);
		}
	}
	
	/**
	 * point must be a row of buyCrytal, 0 to 6, or the array access throws.
	 */
	public static void updatePayment(int point){///当前点位
		PersonalData.everyDay_Price+=buyCrytal[point][2];
		PersonalData.All_Price+=buyCrytal[point][2];				
		LocalDB.setInt("everyDay_Price", PersonalData.everyDay_Price);
		LocalDB.setInt("All_Price", PersonalData.All_Price);
		PersonalData.updatePersonCrytal(buyCrytal[point][0]+buyCrytal[point][1],null);
		// item_level comes from the context stored by showPayment or showPaymentStatice: style 3
		// maps item IDs 15, 16, 17 to 1, 2, 3; style 2 uses item IDs 3 to 5 as the level; style 4
		// takes player property 2 for those IDs; style 5 uses the player's grade; everything else
		// gives 0.
		int item_level = 0;
        if(ScriptLib.ChargeStyleID == 3){
        	if(ScriptLib.ChargeBuyItemID==15){
        		item_level = 1;
        	}else
        		if(ScriptLib.ChargeBuyItemID==16){
        			item_level = 2;
            	}else
        			if(ScriptLib.ChargeBuyItemID==17){
                		item_level =3;
	        		}else
	        			item_level = 0;
        }else
        	if(ScriptLib.ChargeStyleID == 2){
	        	if(ScriptLib.ChargeBuyItemID==3||ScriptLib.ChargeBuyItemID==4||ScriptLib.ChargeBuyItemID==5)
	        		item_level =  ScriptLib.ChargeBuyItemID;
	        	else
	        		item_level = 0;
        	}else
        		if(ScriptLib.ChargeStyleID == 4){
                    if(ScriptLib.ChargeBuyItemID==3||ScriptLib.ChargeBuyItemID==4||ScriptLib.ChargeBuyItemID==5)
	        			item_level =  ScriptLib.myplayer.getPlayerPro(2);
	        		else
	        			item_level = 0;
        		}else
        			if(ScriptLib.ChargeStyleID == 5){
	        			item_level = ScriptLib.myplayer.grade;
	        		}else
	        			item_level = 0;
        	String heroId=SendLog.getConsumeHeroID(ScriptLib.ChargeStyleID, ScriptLib.ChargeBuyItemID, item_level, ScriptLib.ChargeLevelID, ScriptLib.gamePatten,ScriptLib.ChargeFormID);
        // Logs the stored paymentStyleID and column 2 of the row as the amount.
        SendLog.addChargeLog(paymentStyleID, heroId, PaymentLib.buyCrytal[point][2], ScriptLib.ChargeLevelID);           
	}

	public static ObjectMap<String,String>gamePaymentMap = new ObjectMap<String, String>();
	public static int gamePaymentIndex = 0;
	public static String CHARGE = "charge";
	public static String CHARGE_VIP = "chargeVip";
	public static String CHARGE_RELIVE = "charge1";
	
	public static void showPayment(String keydata,int chargeStyle,int formID,int levelid,int buyitemID){
		ScriptLib.ChargeStyleID = chargeStyle;
		ScriptLib.ChargeFormID = formID;
		ScriptLib.ChargeLevelID = levelid;
		ScriptLib.ChargeBuyItemID = buyitemID;
		gamePaymentIndex = getPaymentIndex(keydata);
		UIManager.openForm("GameMessage", "gamemessage");
	}

	/**
	 * Looks up keydata and falls back to the CHARGE entry; a parse failure, a missing CHARGE entry
	 * (parseInt of null throws) or a value of 0 all give 1. Example: map {charge=5} and keydata
	 * "x" gives 5.
	 */
	public static int getPaymentIndex(String keydata){
		int index = 1;
		try {
			if(gamePaymentMap.containsKey(keydata))
				index = Integer.parseInt(gamePaymentMap.get(keydata));
			else{
				index = Integer.parseInt(gamePaymentMap.get(CHARGE));
			}
		} catch (Exception e) {
		}

		return index==0?1:index;
	}
	//====计费类型=====
	public static void showPaymentStatice(int crytalType,int levelid,int formID){//vip使用
		
		// With chargeVip absent or "0" the index comes from the CHARGE entry; otherwise crytalType
		// is bucketed: 1 to 60 gives 3, 0 or below and 61 to 120 give 4, 121 to 240 gives 1, 241
		// to 360 gives 5, above 360 gives 6. Example: 200 gives 1.
		String chargeVip=null;
		if(gamePaymentMap.containsKey(CHARGE_VIP))
			chargeVip = gamePaymentMap.get(CHARGE_VIP);
		
		if(chargeVip == null || chargeVip.equals("0"))
			gamePaymentIndex = getPaymentIndex(CHARGE);
		else{
			if(crytalType>0&&crytalType<=60)
				gamePaymentIndex = 3;
			else
				if(crytalType<=120)
					gamePaymentIndex = 4;
				else
					if(crytalType<=240)
						gamePaymentIndex = 1;
					else
						if(crytalType<=360)
							gamePaymentIndex = 5;
						else
							gamePaymentIndex = 6;
			
		}
		
		ScriptLib.ChargeFormID = formID;
		ScriptLib.ChargeLevelID = levelid;
		ScriptLib.ChargeStyleID = 3;
		// VIP 0, 1, 2 become item IDs 15, 16, 17, which updatePayment turns into levels 1, 2, 3.
		ScriptLib.ChargeBuyItemID = PersonalData.person_VIP + 15;
		
		UIManager.openForm("GameMessage", "gamemessage");
	}
	
	public static boolean isGetCenterKeyData = false;
	//**********取得中心透传数据****************
	
	public static void getCenterKeyData(){
		
		// Only when checkLoginTime passes: free_charge "1" selects center form 1, any other value
		// 2, and the settle flag and fight-prompt counters are reset and saved.
		if(ScriptLib.checkLoginTime()){
			if(gamePaymentMap.containsKey("free_charge")){
				
				if(gamePaymentMap.get("free_charge").equals("1"))
					ScriptLib.showCenterFormIndex = 1;
				else
					ScriptLib.showCenterFormIndex = 2;
			}
			ScriptLib.upScore_SettleFlag = false;
			LocalDB.setBoolean("upScore_SettleFlag", ScriptLib.upScore_SettleFlag);
			
			SaveData.showToFight = true;
			SaveData.showToFightTimes = 0;
			LocalDB.setBoolean("showToFight", SaveData.showToFight);
			LocalDB.setInt("showToFightTimes", SaveData.showToFightTimes);

			LocalDB.serialize();
		}
		
		// Runs on every call; ObjectMap.get returns null when datetime is absent.
		Signing.checkSignTime(gamePaymentMap.get("datetime"));
		isGetCenterKeyData = true;
	}
	

	//-------------------------------------------------------------------------
	public static int GAME_LEVEL_RELIVE_COINS = 100;
	public static int GAME_LEVEL_RELIVE = 5;
	public static int GAME_NOMAL_RELIVE = 5;
	
	public static int GAME_LUCKY = 5;
	public static int FIGHT_PK_START = 2;
	public static int FIGHT_PK_REFUSH = 1;
	public static int FIGHT_RANK_START = 5;
	public static int PK_OVER_CRYTAL_GET = 3;
	/**
	 * Runs on a new thread so the caller does not wait, then refreshes player data on that same
	 * thread; cp of -1 sends a null item value instead of a number.
	 */
	public static void addPlace(final String flowId,final int userIndex,final String itemType,final int cp) {
		new Thread(){
			public void run() {
				String temId;
				String mItemType = null;
				temId=userIndex+"";
				if(cp!=-1){
					mItemType = cp+"";
				}
				SeiverData.addRechargeLog(flowId,temId,itemType,mItemType);
				PersonalData.getPersonData();
			}
		}.start();
	}
}
