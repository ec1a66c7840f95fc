/*
 * Holds shared static state for ranking and PK-battle data. It also turns JSON from rank and
 * reward payloads into string maps and local player changes. getRank, getMyRank and pkuser pass
 * each JSON user object through getJsonObjUser, which normalizes keys and fills defaults. pkuser
 * stores that result in PK_Rival, LocalDB and the player's rival field before ScriptLib.addRival
 * runs. Reward strings flow from getReward or giveUserReward into addUserItem, which edits
 * ScriptLib.myplayer or SaveData, persists with LocalDB.serialize and shows a message.
 */
package sc.game.pet;

import android.os.Message;
import android.util.Log;

import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.ObjectMap;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeActivity;
import sc.lib.tool.LocalDB;
import sc.lib.ui.UIManager;

public class SeiverData {

	public static ArrayList<ObjectMap<String,String>> PK_Rank,UserMsg_Data;
	public static ObjectMap<String, String> PK_Rank_MyRank = new ObjectMap<String, String>();//我的排名
	public static ObjectMap<String, String> PK_Rival = new ObjectMap<String, String>();//竞技用户信息
	public static String PK_Rank_Time;//排名时间
	public static String ACTIVY_CENTER = "normal", ACTIVY_REWORD = "reward",
			ACTIVY_DAILY_RANK = "dailyRank";
	public static boolean isCP = false,isPK = false,isAllPK = false,isGetObjUser  =false;
	/**
	 * showFingerInit copies showFinger's value at class initialization (false) and does not follow
	 * later changes to showFinger.
	 */
	public static boolean isFirstLevelBtn = false, showFinger = false, showFingerInit = showFinger;


	public static void getUId(){
		try {
			// getJsonObjUser compares each parsed uid against this value to decide whether to use
			// the player's own head image.
			PersonalData.UID = "Uid000";
		}catch (Exception e){

		}
	}

	public static void updateBattleNum(String i) {
		ScriptLib.updateBattleNum(i);
	}

	public static void initerActivityCenter(final String string) {

	}

	public static void updateRank() {
		new Thread(){
			public void run() {

			};
		}.start();
	}

	/**
	 * When the payload has no myrank, this records myrank = "false" in userRank and returns null.
	 * Otherwise the myrank value is read as a string, parsed again as JSON and converted by
	 * getJsonObjUser, and userRank is left untouched.
	 */
	public static ObjectMap<String, String> getMyRank(JSONObject item,ObjectMap<String, String> userRank) throws JSONException {
		if(!item.has("myrank")){
			userRank.put("myrank", "false");
			return null;
		}
		String userItem = item.getString("myrank");
		JSONObject jsonObject = new JSONObject(userItem);
		return getJsonObjUser(jsonObject);

	}

	/**
	 * Appends one map per element of the rank array to rank_m, creating the list when it is null.
	 * Any exception, such as a non-object element or a non-numeric uid, stops the loop but keeps
	 * the entries already added. A missing rank key returns the list unchanged.
	 */
	public static ArrayList<ObjectMap<String, String>> getRank(JSONObject rank, ArrayList<ObjectMap<String, String>> rank_m) {
		if(rank_m == null)rank_m = new ArrayList<ObjectMap<String, String>>();
		if(rank.has("rank")){
			try {
				JSONArray rankData = rank.getJSONArray("rank");
				for(int i = 0; i < rankData.length(); i++){
					ObjectMap<String, String> user = new ObjectMap<String, String>();
					JSONObject item = (JSONObject) rankData.get(i);
					user = getJsonObjUser(item);
					rank_m.add(user);
				}
			} catch (Exception e) {
			}

		}
		return rank_m;

	}


	/**
	 * uid is taken from uid, or else from uuid. headimg comes from getHeadimg for other users and
	 * from PersonalData.headAction for the current user, and sex is derived from headimg or
	 * defaults to "0". score, exp and grade default to "0", and i_score exists only when score
	 * does. isGetObjUser turns true only if no JSONException occurred. A NumberFormatException
	 * from a non-numeric uid or score is not caught here.
	 */
	public static ObjectMap<String, String	> getJsonObjUser(JSONObject item) {
		ObjectMap<String, String> map = new ObjectMap<String, String>();
		try {
			if(item.has("uid")){
				map.put("uid", item.getString("uid"));
			}else if(item.has("uuid")){
				map.put("uid", item.getString("uuid"));
			}
			if(map.containsKey("uid")){
				String uid = map.get("uid");
				if(!uid.equals(PersonalData.UID)){
					map.put("headimg", getHeadimg(uid));
				}else{
					map.put("headimg", Integer.toString(PersonalData.headAction));
				}
			}
			if(map.containsKey("headimg")){
				String heading = map.get("headimg");
				map.put("sex", Integer.toString(ScriptLib.getSex(heading)));
			}else{
				map.put("sex", "0");
			}
			if(item.has("nickname"))map.put("nickname", item.getString("nickname"));
			if(item.has("rank"))map.put("rank", item.getString("rank"));
			if(item.has("score")){
				map.put("score", item.getString("score"));
				int mscore = Integer.parseInt(map.get("score"));
				int i_score = PersonalData.getRivalTitle(mscore);
				map.put("i_score", Integer.toString(i_score));
			}else{
				map.put("score", "0");
			}
			if(item.has("pk_s"))map.put("pk_s", item.getString("pk_s"));
			if(item.has("pk_f"))map.put("pk_f", item.getString("pk_f"));
			if(item.has("pk_c"))map.put("pk_c", item.getString("pk_c"));
			if(item.has("lv"))map.put("lv", item.getString("lv"));
			if(item.has("vip"))map.put("vip", item.getString("vip"));
			if(item.has("exp")){
				map.put("exp", item.getString("exp"));
			}else{
				map.put("exp", "0");
			}
			if(item.has("grade"))map.put("grade", item.getString("grade"));
			else map.put("grade", "0");
			if(item.has("msg_id"))map.put("msg_id", item.getString("msg_id"));
			isGetObjUser = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * A string without a comma, even a single valid entry, is ignored. For example, "1_1_50,1_6_2"
	 * grants 50 diamonds plus 2 of prop index 0.
	 */
	public static void getReward(String rewildCode){
		if(!rewildCode.contains(",")) return;
		String[] array = rewildCode.split(",");
		for (int i = 0; i < array.length; i++) {
			addUserItem(array[i]);
		}
	}
	static boolean isSucc = false;
	/**
	 * status must be positive, and each element of data must be a reward string for addUserItem.
	 * isSucc is set true first and reset to false only on a non-positive status.
	 */
	public static void giveUserReward(String result){
		isSucc = true;
		try {
			JSONObject json = new JSONObject(result);
			int status = Integer.parseInt(getJsonString(json, "status"));
			if(status<=0){
				isSucc = false;
				return;
			}
			JSONArray data = json.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				addUserItem((String) data.get(i));
			}
		} catch (Exception e) {
		}
	}

	static String[] prop = {"炸弹","气球","火箭","激光"};
	static String[] actor = {"多多","库拉卡","倒霉熊"};
	/**
	 * Applies one reward of the form kind_id_amount; with no underscore nothing happens, and fewer
	 * than three parts makes the indexing throw. Kind 1 id 1 adds diamonds, kind 1 ids 6–9 add
	 * props at index id-6, kind 1 ids 3–5 unlock actor id-3, kind 2 ids 3–5 raise that actor's
	 * level, and kind 3 opens levels.
	 */
	public static void addUserItem(String rewild){
		if(rewild.contains("_")){
			String[] item = rewild.split("_");
			if(item[0].equals("1")&&item[1].equals("1")){
				int crytal = Integer.parseInt(item[2]);
				PersonalData.updatePersonCrytal(crytal, null);
				AppActivity.setMessage("您已获得钻石"+crytal+"个！", false);
			}
			if(item[0].equals("1")){
				for (int i = 0; i < 4; i++) {
					// Example: "1_7_3" matches i = 1, adds 3 to propList[1][1] and announces
					// prop[1].
					if(item[1].equals(""+(i+6))){
						int prop = Integer.parseInt((String) item[2]);
						ScriptLib.myplayer.propList[i][1]+=prop;
						SaveData.setDB("player");
						LocalDB.serialize();
						AppActivity.setMessage("您已获得"+SeiverData.prop[i]+prop+"个！", false);
					}
				}
			}
			if(item[0].equals("3")){

			}else{
				// Only ids 3, 4 and 5 match i + 3. Other ids reach continue for every i, so
				// diamond and prop rewards pass through this loop without effect.
				for (int i = 0; i < 3; i++) {
					if(item[0].equals("1")){
						if(item[1].equals(""+(i+3))){
							int level = Integer.parseInt(item[2]);
							// Unlocking sets pro index 1 from 0 to 1 and the level at index 2 to
							// 1. An actor already unlocked only gets a message.
							if(ScriptLib.myplayer.getPlayerPro(i, 1) == 0) {
								ScriptLib.myplayer.setPlayerPro(i, 1, 1);
								ScriptLib.myplayer.setPlayerPro(i, 2, 1);
								AppActivity.setMessage("您获得"+SeiverData.actor[i]+"！", false);
							}else {
								AppActivity.setMessage("您已解锁"+SeiverData.actor[i]+"！", false);
							}
						}else continue;
					}else if(item[0].equals("2")){
						if(item[1].equals(""+(i+3))){
							int level = Integer.parseInt(item[2]);
							int playerPro = ScriptLib.myplayer.getPlayerPro(i, 2);
							// The level is capped at 5. For example, actor index 1 at level 4
							// receiving "2_4_2" reaches 6 and is clamped to 5, while an actor
							// already at 5 gains nothing.
							if(playerPro<5) {
								playerPro+=level;
								if(playerPro>5) playerPro=5;
								ScriptLib.myplayer.setPlayerPro(i, 2, playerPro);
								AppActivity.setMessage(SeiverData.actor[i]+"升到"+playerPro+"级！", false);
							}else {
								AppActivity.setMessage(SeiverData.actor[i]+"已满级！", false);
							}
						}else continue;
					}
				}
			}
			if(item[0].equals("3")){
				if(item[1].equals("1")){
					int level = Integer.parseInt(item[2]);
					if(level>0&&level<=SaveData.level_count){
						// openLevelIndex holds level minus 2 and only moves forward. For example,
						// "3_1_10" raises it to 8 if it was lower and saves it encoded. Levels
						// outside 1..level_count are ignored.
						if(SaveData.openLevelIndex<(level-2)){
							SaveData.openLevelIndex = level-2;
							LocalDB.setString("openLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex, 11));
							LocalDB.serialize();
							AppActivity.setMessage("已开启到第"+level+"关", false);
						}
					}
				}
				if(item[1].equals("0")){
					int level = Integer.parseInt(item[2]);
					if(level>0&&level<=SaveData.level_count){
						// Unlocks a single level by its zero-based index; for example, "3_0_5"
						// sets levelLock[4].
						SaveData.levelLock[level-1] = 1;
						SaveData.setDB("levellock");
						LocalDB.serialize();
						AppActivity.setMessage("已开启第"+level+"关", false);
					}
				}
				if(item[1].equals("-1")){
					// Sets the index unconditionally to the same value that id 1 gives for the
					// last level.
					SaveData.openLevelIndex = SaveData.level_count-2;
					LocalDB.setString("openLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex, 11));
					LocalDB.serialize();
					AppActivity.setMessage("已开启全部关卡", false);
				}
			}
		}
	}


	/**
	 * msg_id is injected into the JSON before conversion, and PK_Rival is then replaced by the
	 * converted map. Its uid, raw score and msg_id are written to LocalDB. A second conversion is
	 * stored as ObjectMap.toString text in the player's rival field. Any exception stores "-1"
	 * instead, and ScriptLib.addRival runs in both cases.
	 */
	public static void pkuser(final int msgId, String ranksJson) throws JSONException {

		try {
			JSONObject ranskJsonObj = new JSONObject(ranksJson);

			//保存玩家
			PK_Rival.clear();
			ranskJsonObj.put("msg_id", msgId);
			PK_Rival = getJsonObjUser(ranskJsonObj);
			PK_Rival.put("msg_id", Integer.toString(msgId));
			LocalDB.set("rival_uid",PK_Rival.get("uid"));
			// score is read from the JSON rather than from the map, so a missing score throws and
			// takes the "-1" path.
			LocalDB.set("rival_score",ranskJsonObj.getString("score"));
			LocalDB.set("rival_msg_id",PK_Rival.get("msg_id"));

			//保存数据
			ObjectMap<String,String> rivalUserData = getJsonObjUser(ranskJsonObj);
			ScriptLib.myplayer.setRival(rivalUserData.toString());
			SaveData.setDB("player");
			LocalDB.serialize();
		} catch (Exception e) {
			ScriptLib.myplayer.setRival("-1");
			SaveData.setDB("player");
			LocalDB.serialize();
		}

		ScriptLib.addRival();
	}



	/**
	 * fullPK selects mode 3 and opens the rank form, and singlePK selects mode 2 and opens the PK
	 * form. charge_2 to charge_4 open payment, while charge_1 and unknown names do nothing.
	 */
	public static void gamefight_click(String btn) {
		if(btn.equals("fullPK")){
			ScriptLib.gamePatten = 3;
			UIManager.openForm("GameFight_Rank", "gamefight_rank");
		}else
		if(btn.equals("singlePK")){
			ScriptLib.gamePatten = 2;
			UIManager.openForm("GameFight_PK", "gamefight_pk", 0);
		}else
		if(btn.equals("charge_1")){

		}else
		if(btn.equals("charge_2")){
			PaymentLib.showPayment("charge_2",1, 0, 0, 1);
		}else
		if(btn.equals("charge_3")){
			PaymentLib.showPayment("charge_3",1, 0, 0, 1);
		}else
		if(btn.equals("charge_4")){
			PaymentLib.showPayment(PaymentLib.CHARGE,1, 0, 0, 1);
		}
	}
	/**
	 * Posts message code 20 with no payload to the activity; openCenter does the same with code
	 * 21.
	 */
	public static void openUserMsg() {
		ScriptLib.showUserMsg = true;
		Message message = new Message();
		message.what = 20;
		message.obj =null;
		HlgeActivity.$this.sendMessage(message);
	}
	public static void openCenter() {
		Message message = new Message();
		message.what = 21;
		message.obj =null;
		HlgeActivity.$this.sendMessage(message);
	}
	/**
	 * Any non-empty code is reported as wrong, and null or empty input reports that the code
	 * cannot be empty.
	 */
	public static void getCDKey(String cdkey){
		if(cdkey!=null&&cdkey.length()>0){
			AppActivity.setMessage("兑换码错误！",true);
		}else{
			AppActivity.setMessage("兑换码不能为空！",true);
		}
	}
	public static String getUserMsgList() {
		return "0";
	}


	public static void upLevel(int level) {

	}

	public static void upMatchScore(String startTime, String endTime,
									 String roadName, String score) throws JSONException {

	}
	public static void upPlayerKey(final String key,final String value) {
	}
	public static void upuser() {
	}

	public static void upUserVip(int vip) {


	}

	public static void showUser(final String rank_uid){

	}


	/**
	 * Returns null instead of throwing when the key is absent, so callers that parse the result
	 * must handle null.
	 */
	public static String getJsonString(JSONObject json,String key) throws JSONException{
		if(json.has(key)){
			return (String) json.getString(key);
		}else
			return null;
	}

	/**
	 * Type "0" produces logid 3 and type "1" produces logid 2 with the current diamond count. Any
	 * other type logs an empty object, and the result is only written to the verbose log.
	 */
	public static void addRechargeLog(String type,String consume,String crystal,String heroID) {
		try {
			// 充值日志// type=0:充值类型(人民币) type=1:消耗类型(钻石)
			JSONObject jsonObj = new JSONObject();
			if (type.equals("0")) {
				jsonObj.put("logid", "3");
				jsonObj.put("chargeId", consume);
				jsonObj.put("money", crystal);
				if(heroID!=null){
					jsonObj.put("HeroID", heroID);
				}
			}else if (type.equals("1")){
				jsonObj.put("logid", "2");
				jsonObj.put("itemId", consume);
				jsonObj.put("diamondNum", Integer.toString(PersonalData.personCrytalNum));
			}
			Log.v("jsonObj",jsonObj.toString());

		} catch (Exception e) {

		}

	}

	public static boolean getSingleRival(){
		return false;
	}

	/**
	 * Returns a value from start to end inclusive; for example, random(3, 5) gives 3 plus the
	 * value modulo 3.
	 */
	public static int random(int start, int end){
		return Math.abs(m_random.nextInt()) % (end - start + 1) + start;
	}
	static Random m_random = new Random();
	public static void addRankScore(int score) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("startTime", "");
			jsonObject.put("endTime", "");
			jsonObject.put("deadRoadName", "1");
			jsonObject.put("score", score);
			jsonObject.toString();
			isAddRankScore = false;
		} catch (Exception e) {

		}
	}
	public static boolean isAddRankScore = false;
	public static ArrayList<ObjectMap<String, String>> rankList_Nomal = new ArrayList<ObjectMap<String,String>>(); //正常日常排名
	public static int rankListRate = 0;
	/**
	 * Clears rankList_Nomal and always reports rate 1.
	 */
	public static int getRankList(){
		if(rankList_Nomal!=null)rankList_Nomal.clear();


		return 1;
	}
	public static boolean getRank = false;
	/**
	 * getRank keeps a second refresh from starting while one runs. The flag is cleared before the
	 * callback, which runs on the background thread and receives the rate as its event type.
	 */
	public static void updateRankList(final TweenCallback callback) {
		if(getRank) return;
		getRank = true;
		new Thread(){
			@Override
			public void run() {
				ArrayList<ObjectMap<String, String>> rankList = new ArrayList<ObjectMap<String,String>>();
				int rate = getRankList();
				getRank = false;
				callback.onEvent(rate, null);
			}
		}.start();
	}

	public static String[] RANK_CRYTAL = {"88","58","28"};//默认1,2,3名的奖励钻石
	public static int[][] NOMAL_RANK_REWARD = {{1,50},{1,40},{1,30},{1,20},{1,10}};


	public static boolean getPacksList() {
		return false;
	}
	public static String getPersonNum(String ini) {
		return "fail";
	}
	public static boolean getUserRankList() {
		return false;
	}

	public static boolean updateNickName(String newName) {
		return newName != null && newName.length() > 0; // stand-in: no game server runs here, so a non-empty name is accepted
	}
	public static void get(String nickname) {

	}
	public static void getRate(final String uid) {

	}
	public static ObjectMap<String, String> getUserInfo() {
		ObjectMap<String, String> map = new ObjectMap<String, String>();
		return map;
	}
	public static ObjectMap<String, String> getUserInfo(int i) {
		return null;
	}
	public static String getNickName() {
		return "default";
	}

	/**
	 * Maps a numeric uid to one of six head image ids by absolute value modulo 6; for example,
	 * "-14" gives "2". A non-numeric uid throws NumberFormatException.
	 */
	public static String getHeadimg(String uid) {
		int number = Integer.parseInt(uid);
		if(number<0)number = -number;
		return Integer.toString(number%6);
	}
}
