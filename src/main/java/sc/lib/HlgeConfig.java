/*
 * Reads the config object from Facade and turns it into HlgeHelper state bits plus a few URL, id
 * and shortcut settings. loadconf maps each of the keys payment, splash, vote, more and shortcut
 * to one state bit: a value of 1 enables the bit, and any other or missing value disables it. The
 * remaining fields keep their preset values unless the object supplies them.
 */
package sc.lib;

import com.h.a.z.u.Facade;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏基本配置
 */
public class HlgeConfig{
	//屏幕分辨率
	static public int CONF_SCREEN_WIDTH;
	static public int CONF_SCREEN_HEIGHT;
	// 是否是统一缩放玩家
	static public boolean UNIFORM_SCALE;
	//数据文件名
	static public String CONF_DATA_FILE;
	// 游戏速度
	static public float CONF_SPEED;
	//智能手机显示指定的页面
	static public String CONF_SPLASH_FORM_NAME="splash";
	//主页面显示
	static public String CONF_MAIN_FORM_NAME="main";
	//connect timetout
	static public int CONF_CONNECT_TIME_OUT;
	public	static String URL_VOTE="";
	public static String URL_MORE_GAME="http://baidu.com/mobile/more";
	public static int APP_ID;
	public static String SHORTCUT_URL="";
	public static String SHORTCUT_NAME="";
	
	public static String ADMOB_BANNER_ID="";
	
	public static void loadconf(){
		JSONObject obj=Facade.Instance().getConfObj();
		String[] proName={"payment","splash","vote","more","shortcut"};
		int[] defaultValue={1,1,1,1,0};
		// With no config object, the defaults enable payment, splash, vote and more and disable
		// shortcut; a non-null object that lacks a key disables that bit instead.
		if (obj==null) {
			obj=new JSONObject();
			for(int i=0;i< proName.length;i++){
				try {
					obj.put(proName[i], defaultValue[i]);
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		// Kept in the same order as proName so that index i pairs a key with its bit; for example,
		// index 4 pairs shortcut with STATE_CREATE_SHORTCUT.
		short[] stateName={HlgeHelper.STATE_SHOW_PAYMENT_AD,
				HlgeHelper.STATE_SHOW_SPLASH,
				HlgeHelper.STATE_SHOW_VOTE,
				HlgeHelper.STATE_SHOW_MORE_GAME,
				HlgeHelper.STATE_CREATE_SHORTCUT,
		};
		//处理数据
		for (byte i=0;i< proName.length;i++) {
			 if(obj.optInt(proName[i],0)==1){
				 HlgeHelper.enable(stateName[i]);
			 }
			 else{
				 HlgeHelper.disable(stateName[i]);
			 } 
		}
		URL_VOTE=obj.optString("voteurl", URL_VOTE);
		URL_MORE_GAME=obj.optString("moreurl", URL_MORE_GAME);
		APP_ID=obj.optInt("appid", APP_ID);
		SHORTCUT_URL=obj.optString("shortcut_url", SHORTCUT_URL);
		SHORTCUT_NAME=obj.optString("shortcut_name", SHORTCUT_NAME);
	}
	
	public static final int PROTOCOL_NORMAL = 1;
	
	public static final int PROTOCOL_REDIRECT = 255;
	
	public static final int RECEIVER_SLEEP_TIME = 100;
	
	public static final int SOCKET_LOOP_SLEEP_TIME = 50;
	
}
