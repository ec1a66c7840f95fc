/*
 * Keeps the player's profile in static fields and mirrors it to LocalDB and the server.
 * initGameData loads saved values at startup and fetches the nickname on a background thread.
 * getPersonData merges server user info with local values, keeping the higher VIP, level,
 * experience and grade and pushing corrections back through upUserData. updatePersonCrytal and
 * updateSumiIntegral change counters and save them at once, and getTitle and getRivalTitle map
 * scores to indexes into the title tables.
 */
package sc.game.pet;

import com.badlogic.gdx.utils.ObjectMap;

import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;

public class PersonalData {
	public static String personName = "玩家sd";
	public static int headAction;
	public static int personCrytalNum;
	public static boolean isInitPersonInfo;
	public static String MACH_ID;
    public static String GROUP_ID;
    public static String UID;
    
    public static String TYPE_PK = "11";
	public static String TYPE_RANK = "1";
	
    public static int VIP_MAX = 3;
    public static int person_VIP=0;
    public static int person_LV=0;
    
    public static int bestScore_PK = 0;
    public static int bestScore_Rank = 0;
    
    public static int everyDay_Price=0;
    public static int All_Price=0;
    
	/**
	 * Only the key's existence counts, so a stored false still reports initialised.
	 */
	public static boolean isInitPerson(){
		if (LocalDB.isExistBoolean("isInitPersonInfo")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Each field loads only if its key exists; missing keys keep the field's current value.
	 */
	public static void initGameData(){
		if (LocalDB.isExistInt("headAction")) 
			headAction= LocalDB.getInt("headAction");
		if (LocalDB.isExistInt("personCrytalNum")) 
			personCrytalNum= LocalDB.getInt("personCrytalNum");

        if(LocalDB.isExistString("machId")) 
            MACH_ID= LocalDB.getString("machId");
        if (LocalDB.isExistString("groupId")) 
            GROUP_ID= LocalDB.getString("groupId");
        
  		if (LocalDB.isExistInt("bestScore_PK")) 
  			bestScore_PK= LocalDB.getInt("bestScore_PK");
  		if (LocalDB.isExistInt("bestScore_Rank")) 
  			bestScore_Rank= LocalDB.getInt("bestScore_Rank");
  		
        if (LocalDB.isExistInt("gameSumiIntegral")) 
  			gameSumiIntegral= LocalDB.getInt("gameSumiIntegral");
        if (LocalDB.isExistInt("gameTitileIndex")) 
  			gameTitileIndex= LocalDB.getInt("gameTitileIndex");
        
        if (LocalDB.isExistInt("everyDay_Price")) 
  			everyDay_Price= LocalDB.getInt("everyDay_Price");
        if (LocalDB.isExistInt("All_Price")) 
  			All_Price= LocalDB.getInt("All_Price");		
          // getUserName runs on its own thread, so personName can still hold its default right
          // after this method returns.
          new Thread(){
			public void run() {
				getUserName();
			}
        }.start();

	}
	
	public static void saveInitPerson(){
		LocalDB.setString("personName", personName);
		LocalDB.setInt("headAction", headAction);
		LocalDB.setBoolean("isInitPersonInfo", isInitPersonInfo);
		LocalDB.serialize();
	}
	
	public static int gamePK_S = 0;
	public static int gamePK_F = 0;
	public static int gamePK_CUP = 0;
	
	/**
	 * Returns false with nothing changed when the server data has no vip key. Otherwise a higher
	 * server VIP is saved locally and a higher local VIP replaces it and is sent back up. Example:
	 * server 1, local 2 gives person_VIP 2 and an upload of 2.
	 */
	public static boolean getPersonData() {         
		ObjectMap<String,String> package_data = SeiverData.getUserInfo();        
		if (!package_data.containsKey("vip")) {
			return false;
		}		        
 		if (package_data.containsKey("vip")){
            PersonalData.person_VIP =  Integer.parseInt(package_data.get("vip"));
		              
        }

        int istemp = LocalDB.isExistInt("person_VIP")?LocalDB.getInt("person_VIP"):0;
		if(PersonalData.person_VIP>istemp){
			LocalDB.setInt("person_VIP", PersonalData.person_VIP);
			LocalDB.serialize();
		}
		else
			if (PersonalData.person_VIP<istemp) {
				PersonalData.person_VIP = istemp;
				SeiverData.upUserVip(PersonalData.person_VIP);
			}
			
			
       // For the pk counters the server value wins and is saved locally through upUserData; the
       // local value is used only when the key is missing.
       if (package_data.containsKey("pk_s")) {
    	   gamePK_S = Integer.parseInt(package_data.get("pk_s"));
			upUserData("pk_s", gamePK_S);
        }else{
        	if (LocalDB.isExistInt("pk_s"))
        		gamePK_S = LocalDB.getInt("pk_s");
        }
	     if (package_data.containsKey("pk_f")){
			gamePK_F = Integer.parseInt(package_data.get("pk_f"));
			upUserData("pk_f", gamePK_F);
        }else{
        	if (LocalDB.isExistInt("pk_f"))
        		gamePK_F = LocalDB.getInt("pk_f");
        }
         if (package_data.containsKey("pk_c")){
        	gamePK_CUP = Integer.parseInt(package_data.get("pk_c"));
			upUserData("pk_c", gamePK_CUP);
        }else{
        	if (LocalDB.isExistInt("pk_c"))
        		gamePK_CUP = LocalDB.getInt("pk_c");
        }
		if (package_data.containsKey("lv")){
			PersonalData.person_LV =  Integer.parseInt(package_data.get("lv"));
		}
		
		// Level becomes the larger of server and local lv; it is uploaded and saved at the end in
		// every case.
		istemp = LocalDB.isExistInt("lv")?LocalDB.getInt("lv"):0;
		if(istemp > PersonalData.person_LV){
			PersonalData.person_LV = istemp;
		}
		
		// If local max_exp is larger, only the difference is sent under key exp; otherwise the
		// server value is copied in, and setExpLevel is called either way.
		if (package_data.containsKey("exp")){
			int gameExp = Integer.parseInt(package_data.get("exp"));
			if (ScriptLib.myplayer.max_exp > gameExp)
				upUserData("exp", ScriptLib.myplayer.max_exp-gameExp);
			else
				ScriptLib.myplayer.max_exp =  Integer.parseInt(package_data.get("exp"));
			ScriptLib.myplayer.setExpLevel();
			
		}
		// A larger local grade is uploaded; otherwise the server grade is taken.
		if (package_data.containsKey("grade")){
			int gameGrade = Integer.parseInt(package_data.get("grade"));
			if (ScriptLib.myplayer.grade > gameGrade) {
				gameGrade = ScriptLib.myplayer.grade;
				upUserData("grade", gameGrade);
			}else
			ScriptLib.myplayer.grade =  Integer.parseInt(package_data.get("grade"));
			
		}
		SaveData.setDB("player");
        LocalDB.serialize();
        
		package_data.put("lv", Integer.toString(PersonalData.person_LV));
	    upUserData("lv", PersonalData.person_LV);
		return true;
	}
	
	/**
	 * A saved name wins only with at least two characters; otherwise the server nickname is used,
	 * or a fixed default if that is null, and the chosen name is saved in every case.
	 */
	public static void getUserName() {		
		String temp = SeiverData.getNickName();	    
		String personNM = null;
		
		if (LocalDB.isExistString("personName")) 
			personNM= LocalDB.getString("personName");
		
		if(personNM!=null&&personNM.length()>1&&!personNM.equals(""))
			personName = personNM;
		else
		if (temp != null) {
			personName = temp;
		}else{
			personName = "玩家_X";
			}
		LocalDB.setString("personName", personName);
        LocalDB.serialize();
	}

	/**
	 * Runs on a new thread, so nothing is stored yet when this returns; vip and lv are saved
	 * locally and sent up, the pk keys are only saved locally, and any other key, such as exp or
	 * grade, is only sent through upPlayerKey.
	 */
	public static void upUserData(final String data,final int n){
		new Thread(){
			public void run() {
				if(data.equals("vip")){
					LocalDB.setInt("vip", n);
					SeiverData.upUserVip(n);
				}else if (data.equals("lv")) {
					LocalDB.setInt("lv", n);
					SeiverData.upLevel(n);
					PersonalData.person_LV = n;
				}else if (data.equals("pk_s")) {
					LocalDB.setInt("pk_s", n);
				}else if (data.equals("pk_f")) {
					LocalDB.setInt("pk_f", n);
				}else if (data.equals("pk_c")) {
					LocalDB.setInt("pk_c", n);
				}
				else{
					SeiverData.upPlayerKey(data, n + "");
				}
				LocalDB.serialize();
			}
		}.start();
	}
	
	/**
	 * For any n each crystal label whose component and texture exist is refreshed and the total
	 * saved; the gain prompt shows only for n above 0.
	 */
	public static void updatePersonCrytal(int n,Component component) {
		personCrytalNum += n;
		if (ScriptLib.gamefight != null && ScriptLib.gamefight.person_crytal_num != null && ScriptLib.gamefight.person_crytal_num.texture != null)
			((TextTexture)ScriptLib.gamefight.person_crytal_num.texture).setText(Integer.toString(personCrytalNum));
		
		if (ScriptLib.shop != null && ScriptLib.shop.shopcrytalnum != null && ScriptLib.shop.shopcrytalnum.texture != null) {
			((TextTexture)ScriptLib.shop.shopcrytalnum.texture).setText(String.valueOf(personCrytalNum));
		}
		if (ScriptLib.gameselect != null && ScriptLib.gameselect.comp_crytalnum != null && ScriptLib.gameselect.comp_crytalnum.texture != null) {
			((TextTexture)ScriptLib.gameselect.comp_crytalnum.texture).setText(String.valueOf(personCrytalNum));
		}
		LocalDB.setInt("personCrytalNum", personCrytalNum);
		LocalDB.serialize();
		
		if(n>0)
		    ScriptLib.promatGetCrytal(n,component,null);
		
	}
	//=====累计积分-等级存储=====

	public static int gameSumiIntegral=0,gameTitileIndex=0;
	/**
	 * Saves the running score together with the current title index, which this method leaves
	 * unchanged.
	 */
	public static void updateSumiIntegral(int n){
		gameSumiIntegral+=n;
		LocalDB.setInt("gameSumiIntegral", gameSumiIntegral);
 		LocalDB.setInt("gameTitileIndex", gameTitileIndex);
 		LocalDB.serialize();
	}
	
	  /**
	   * One row per VIP level, 0 to VIP_MAX.
	   */
	  public static String[][] person_vip_str={{"赠送钻石:无","分数加成:无","消耗钻石0"},
              {"赠送钻石:100","分数加成:5%","消耗钻石100"},
              {"赠送钻石:150","分数加成:10%","消耗钻石220"},
              {"赠送钻石:200","分数加成:15%","消耗钻石400","已送钻石:200",}};

  public static int[][] person_vip_info={{0,10,0,60},{5,100,100,40},{10,150,220,25},{15,200,400,25}};
  
	public static String[] personGradeTitle={"学前班    ","小学生  ","初中生","高中生 ","大学生 ","研究生","博士 ","博士后 ","院士"};
		public static int[] personGradeScore={
		5,20,40,75,120,200,300,500
		};
		/**
		 * Returns the first index whose threshold is at least sumi_num, or 8, the last title,
		 * above 500. Example: 30 gives 2, 600 gives 8.
		 */
		public static int getTitle(int sumi_num){
			int index = 0;
			for (int i = 0; i < personGradeScore.length; i++) {
				if(sumi_num<=personGradeScore[i]){
					index = i;
					break;
				}
				else
					if(i +1 == personGradeScore.length)
						index = 8;
			}
			return index;
		}
		public static int[] personRivalScore={
			1000,1500,2500,3500,4500,7000,9000,12000,20000
			};
		/**
		 * Takes the first threshold not below sumi_num; matches at 1, 5, 6, 7 or 8 step down by
		 * one. Example: 1200 matches 1 and returns 0, 3000 returns 3, 20000 returns 7, and above
		 * 20000 the default 8 stays.
		 */
		public static int getRivalTitle(int sumi_num){
			int index = 8;
			for (int i = 0; i < personRivalScore.length; i++) {
				if(sumi_num<=personRivalScore[i]){
					index = i;
					if(index == 1||index == 5||index == 6||index == 7||index == 8){
						ScriptLib.random(0, 1);
						index = i-1;
					}
					else{
						if(index>8){
							index = 8;
						}
					}
					break;
				}
			}
			return index;
		}
}
