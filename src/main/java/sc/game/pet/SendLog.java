/*
 * Builds JSON log records for level settlement (logid 1), item consumption (logid 2) and recharge
 * (logid 3). Each record is handed as a string to addPlace, which only writes it to the Android
 * info log. A JSONException while building prints the trace and logs an error line instead of the
 * record.
 */
package sc.game.pet;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import sc.game.pet.script.ScriptLib;

public class SendLog {

    public static void addPlace(String jsonObj) {
        Log.i("发送日志", "发送成功 ："+jsonObj);
    }

    /** 关卡结算日志 */
    public static void addSettleLog(int result, int score, int deadRoadName,
                                    int deadRoad, int[][] UseProp, int[][] sendWay,int mapID,int gameStar) {
        JSONObject jsonObj = new JSONObject();
        try {
            // Concatenation runs left to right, so if getId() returns an int, 3 is added to it
            // numerically before the underscores. The id ends with pro index 2 and the map id.
            String HeroID = ScriptLib.myplayer.getId()+3+"_"+ScriptLib.myplayer.getPlayerPro(2)+"_"+mapID;
            jsonObj.put("logid", 1);
            jsonObj.put("HeroID", HeroID);
            jsonObj.put("score", score);
            jsonObj.put("deadRoadName", deadRoadName);
            // The deadRoad argument is sent under the key revieveCount.
            jsonObj.put("revieveCount", deadRoad);
            jsonObj.put("itemCosts", getPropItems(UseProp));
            jsonObj.put("diamondNum", PersonalData.personCrytalNum);
            jsonObj.put("result",result);
            jsonObj.put("path",mapID);
            jsonObj.put("gameStar",gameStar);
            jsonObj.put("items",getPropItems(sendWay));
            addPlace(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("发送日志", "结算日志发送失败");
        }
    }

    /**
     * Each row becomes first_second_0, joined by commas; for example, {{6,2},{7,1}} gives
     * "6_2_0,7_1_0". An empty array gives "", and every row needs at least two entries.
     */
    private static String getPropItems(int items[][]) {
        String sendWay = "";
        for (int i = 0; i < items.length; i++) {
            String str = items[i][0]+"_"+items[i][1]+"_0";
            if(i<items.length-1){
                sendWay+=str + ",";
            }else{
                sendWay+=str;
            }
        }
        return sendWay;
    }

    /** 消耗日志
     * @param itemID 消耗的道具ID
     * @param heroID 消耗这个道具时的状态
     * @param crytal 此时用户身上的钻石数量
     * */
    public static void addConsumeLog(int itemID,String heroID,int crytal) {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("logid", 2);
            jsonObj.put("HeroID", heroID);
            jsonObj.put("itemId", itemID);
            jsonObj.put("diamondNum", crytal);
            addPlace(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("发送日志", "消费日志发送失败");
        }
    }

    /**
     * Example: arguments 1 to 6 give "1_2_3_4_5_6".
     */
    public static String getConsumeHeroID(int pro1,int pro2,int pro3,int pro4,int pro5,int pro6){
        return pro1+"_"+pro2+"_"+pro3+"_"+pro4+"_"+pro5+"_"+pro6;
    }

    /** 充值日志 */
    public static void addChargeLog(int chargeID,String heroID,int money,int isNormal) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("logid", 3);
            jsonObj.put("chargeId", chargeID);
            jsonObj.put("HeroID", heroID);
            jsonObj.put("money", money);
            // isNormal is sent under the key level.
            jsonObj.put("level", isNormal);
            addPlace(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("发送日志", "充值日志发送失败");
        }
    }



}
