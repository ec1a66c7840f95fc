/*
 * Stores game progress in LocalDB: a JSON summary of score, stage and the pass and fail flags, a
 * 10x10 grid of box action ids, and one score per stage kept together in a single JSON string.
 * Each write is followed by LocalDB.serialize. The readers return 0 or null when nothing usable is
 * stored.
 */
package sc.game.pet.state.classic_model;

import org.json.JSONException;
import org.json.JSONObject;

import sc.lib.tool.LocalDB;

public class SaveGameRun {
	static int savedScore;
	static int savedStage;
	/**
	 * Shared buffer that every saveBoxArray call overwrites before storing it.
	 */
	public static int[][] savedArray = new int[10][10];
    
    public static void saveGameRun(GameRun game){
    	JSONObject json = new JSONObject();
		try {
			json.put("score", game.gameform.score);
			json.put("stage", game.gameform.stage);
			json.put("isPass", game.gameform.isPass);
			json.put("fail", game.gameform.fail);
			LocalDB.setString("savedScore", json.toString());
			LocalDB.serialize();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    }
    public static void saveBoxArray(GameRun game){
    	// The old grid is removed and flushed to storage before the new one is written.
    	if(LocalDB.isExist("savedArray")){
    		LocalDB.remove("savedArray");
    		LocalDB.serialize();
    	}
    	boolean isok = true;
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (game.boxArray[i][j] != null) {
					// Action ids of 5 and above are reduced by 5 before saving, so 7 is stored as
					// 2. This also changes the live box in the game.
					if (game.boxArray[i][j].actionId >= 5) game.boxArray[i][j].actionId = game.boxArray[i][j].actionId - 5;
					savedArray[i][j] = game.boxArray[i][j].actionId;
				}else{
					// 10000 marks an empty cell. Any empty cell makes the stored "stagemove" flag
					// false.
					savedArray[i][j] = 10000;
					isok = false;
				}
			}
		}
		LocalDB.setBoolean("stagemove", isok);
		LocalDB.set("savedArray", savedArray);
		LocalDB.serialize();
    }
    /**
     * Every stage shares the "level_score" entry, keyed "level_score" plus the stage number; stage
     * 3 uses "level_score3". A new save overwrites that key only. Any failure is dropped silently.
     */
    public static void savedLevelScore(int stage,int score){
    	try {
    		JSONObject json = null;
    		if (LocalDB.isExistString("level_score")) {
    			String savedLevelScore = LocalDB.getString("level_score");
    			json = new JSONObject(savedLevelScore);
    		} else
    		json = new JSONObject();
    		json.put("level_score" + stage, score);
			LocalDB.setString("level_score", json.toString());
			LocalDB.serialize();
		} catch (Exception e) {}
    }
    
    /**
     * Returns 0 when nothing is stored, when the JSON cannot be parsed, when the stage key is
     * missing, or when the value is not an integer.
     */
    public static int getLevelScore(int stage){
		String savedLevelScore;
		if(LocalDB.isExistString("level_score")){
			savedLevelScore = LocalDB.getString("level_score");
		} else
			return 0;
		JSONObject json;
		try {
			json = new JSONObject(savedLevelScore);
		} catch (JSONException e1) {
			e1.printStackTrace();
			return 0;
		}
		int score = 0;
		try {
			score = Integer.parseInt(String.valueOf(json.get("level_score" + stage)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return score;
    }
    
    public static int[][] getGameArray(){
    	if(LocalDB.isExist("savedArray")){   		
    		return (int[][]) LocalDB.get("savedArray");
    	}else
    		return null;
    }
    
    /**
     * Returns null when no summary is stored or when the stored text is not valid JSON.
     */
    public static JSONObject getGameScore(){
		String savedGameScore = null;
		if(LocalDB.isExistString("savedScore")){
			savedGameScore = LocalDB.getString("savedScore");
		}
    	if(savedGameScore!=null){
    		JSONObject json;
			try {
				json = new JSONObject(savedGameScore);
				return json;
			} catch (JSONException e1) {
				e1.printStackTrace();
			}			
    	}
		return null;
    }
    
}
