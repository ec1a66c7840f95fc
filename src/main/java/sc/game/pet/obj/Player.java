/*
 * Holds the local player's progress (energy, experience, pets, prop stock, challengeable friends
 * and coins) and persists it. init either restores a decoded JSON snapshot from LocalDB through
 * readPlayer or builds defaults, and in both cases setExpLevel then derives the current level from
 * the stored experience total. writePlayer and readPlayer form the JSON round trip. exp and
 * exp_level are not stored but rebuilt from max_exp, while coins live under their own LocalDB key
 * and are reloaded at the end of readPlayer. Energy regenerates on a timer driven by starttime,
 * and coin gains wait in a pending buffer, coinsAdd, until saveCoinsInSuccess commits them.
 */
package sc.game.pet.obj;

import android.util.Log;

import com.badlogic.gdx.utils.ObjectMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sc.game.pet.DataEncryption;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.manager.SaveData;
import sc.lib.tool.LocalDB;

public class Player {
    private int id;
    /**
     * max_exp is the lifetime experience total; exp is only the part earned inside the current
     * exp_level.
     */
    public int exp_level, exp, max_exp;
    public int energy, max_energy, grade;
    /**
     * Millisecond timestamp the regeneration timer counts from; 0 means the timer is stopped.
     */
    public long starttime;
    private Pet[] petList;
    /**
     * Seven prop types, each row holding [level, count].
     */
    public int[][] propList = new int[7][2];// [0]:等级；[1]:数量；
    /**
     * Seconds needed to regenerate one energy point (20 minutes); subtime is the countdown left
     * until the next point.
     */
    public int TOTLETIME = 20 * 60;
    public int totaltime = TOTLETIME;
    public int subtime = totaltime;
    private int level;
    private int coins;
    /**
     * Coins earned but not yet committed to storage; getCoinsNum adds them to coins.
     */
    private int coinsAdd;

    //记录好友可挑战状态
    public ObjectMap<String, String> rival = new ObjectMap<String, String>();

    public Player() {
        petList = new Pet[3];
        init();
    }

    public void init() {
        if (LocalDB.isExistString("player")) {
            // The saved string is decoded through DataEncryption before it is parsed.
            String temp = DataEncryption.getString(LocalDB.getString("player"), 11);
            readPlayer(temp);
        } else {
            // A fresh player starts with full energy of 5 and all three pets at level 1, and only
            // pet 0 gets its active and locked properties set to 1.
            max_energy = energy = 5;
            totaltime = subtime = TOTLETIME;
            id = 0;
            for (int i = 0; i < petList.length; i++) {
                if (petList[i] == null)
                    petList[i] = new Pet(i);
                petList[i].setLevelPro(1);
            }
            petList[0].setActivePro(1);
            petList[0].setLockedPro(1);
        }
        // Runs on both branches so that exp_level and exp match max_exp, which is the only
        // experience value readPlayer restores.
        setExpLevel();
    }

    /**
     * Writes max_exp but not exp or exp_level, since setExpLevel rebuilds both; coins are saved
     * separately by saveCoinsNum. On a JSONException, whatever was built so far is still returned.
     */
    public String writePlayer() {
        JSONObject json = new JSONObject();
        try {
            json.put("energy", energy);
            json.put("max_exp", max_exp);
            json.put("grade", grade);
            json.put("max_energy", max_energy);
            json.put("starttime", starttime);
            json.put("id", id);
            JSONArray arr = new JSONArray();
            for (int i = 0; i < petList.length; i++) {
                String pet = petList[i].writePet();
                // Each pet serializes itself to a string, which is reparsed so it nests as an
                // object rather than as an escaped string.
                JSONObject petjson = new JSONObject(pet);
                arr.put(petjson);
            }
            json.put("actorProList", arr);

            JSONArray proparrj = new JSONArray();
            for (int i = 0; i < propList.length; i++) {
                JSONObject propj = new JSONObject();
                propj.put("level", propList[i][0]);
                propj.put("num", propList[i][1]);
                proparrj.put(propj);
            }
            json.put("propList", proparrj);

            // The rival map is stored as its toString text, and readPlayer passes that text back
            // through setRival.
            json.put("rival", this.rival.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Fields whose key is missing keep their current values, so partial JSON still loads. A
     * JSONException stops parsing at that point without rolling back the fields already set.
     */
    public void readPlayer(String json) {
        try {
            JSONObject jsonobj = new JSONObject(json);
            if (jsonobj.has("energy"))
                energy = jsonobj.getInt("energy");
            if (jsonobj.has("max_exp"))
                max_exp = jsonobj.getInt("max_exp");
            if (jsonobj.has("grade"))
                grade = jsonobj.getInt("grade");
            if (jsonobj.has("max_energy"))
                max_energy = jsonobj.getInt("max_energy");
            if (jsonobj.has("starttime"))
                starttime = jsonobj.getLong("starttime");
            if (jsonobj.has("id"))
                id = jsonobj.getInt("id");

            if (jsonobj.has("actorProList")) {
                JSONArray actorproarr = jsonobj.getJSONArray("actorProList");
                for (int i = 0; i < actorproarr.length(); i++) {
                    // Each saved pet replaces its slot with a new Pet before its own data is
                    // applied.
                    petList[i] = new Pet(i);
                    JSONObject petj = actorproarr.getJSONObject(i);
                    Pet pet = petList[i];
                    pet.readPet(petj.toString());
                }
            }

            if (jsonobj.has("propList")) {
                JSONArray prop = jsonobj.getJSONArray("propList");
                for (int i = 0; i < prop.length(); i++) {
                    JSONObject obj = prop.getJSONObject(i);
                    if (obj.has("level"))
                        this.propList[i][0] = obj.getInt("level");
                    if (obj.has("num"))
                        this.propList[i][1] = obj.getInt("num");
                }
            }

            if (jsonobj.has("rival")) {
                setRival(jsonobj.getString("rival"));
            }

            // Coins are kept under a separate key, so they are reloaded here rather than from the
            // JSON.
            readCoinsNum();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加可挑战好友信息
    public void setRival(String str) {
        // The string "-1" leaves the map holding only "statues" = "0". Any other string is parsed,
        // and SeiverData.getJsonObjUser builds a new map that replaces the field.
        rival.clear();
        if (str.equals("-1")) {
            rival.put("statues", "0");
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(str);
            rival = SeiverData.getJsonObjUser(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The sign of the argument picks the mode: negative spends, zero refills to max and stops the
     * timer, and positive adds without capping at max_energy. Spending from a full bar starts the
     * timer, which was stopped while full. Energy is clamped at 0 afterwards.
     */
    public void calEnergy(int energy) {
        if (energy < 0) {
            if (this.energy == max_energy) {
                starttime = System.currentTimeMillis();
            }
            this.energy += energy;
        } else if (energy == 0) {
            this.energy = max_energy;
            starttime = 0;
        } else {
            this.energy += energy;
        }
        if (this.energy < 0) {
            this.energy = 0;
        }
    }

    /**
     * Converts the time since starttime into whole energy points. With totaltime 1200 and 2500
     * seconds elapsed, 2 points are added, starttime moves forward by 2400000 ms, the 100 leftover
     * seconds remain, and subtime becomes 1100. Otherwise a full bar stops the timer, and a bar
     * below max with no timer starts one now.
     */
    public void updateEnergy() {
        if (energy < max_energy && starttime != 0) {
            int result = (int) ((System.currentTimeMillis() - starttime) / 1000);
            if (result >= totaltime) {
                energy += result / totaltime;
                if (energy >= max_energy) {
                    energy = max_energy;
                    starttime = 0;
                }
                starttime += result / totaltime * totaltime * 1000;
                result -= result / totaltime * totaltime;
            }
            subtime = totaltime - result;
        } else {
            if (energy >= max_energy)
                starttime = 0;
            if (energy < max_energy && starttime == 0)
                starttime = System.currentTimeMillis();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Property id 0, 1 or 2 selects active, locked or level on the pet at index this.id. Any other
     * id changes nothing but still reaches the save calls.
     */
    public void setPlayerPro(int id, int pro) {
        if (id == 0)
            petList[this.id].setActivePro(pro);
        else if (id == 1)
            petList[this.id].setLockedPro(pro);
        else if (id == 2)
            petList[this.id].setLevelPro(pro);
        SaveData.setDB("player");
        LocalDB.serialize();
    }

    public void setPlayerPro(int pId, int id, int pro) {
        if (id == 0)
            petList[pId].setActivePro(pro);
        else if (id == 1)
            petList[pId].setLockedPro(pro);
        else if (id == 2)
            petList[pId].setLevelPro(pro);
        SaveData.setDB("player");
        LocalDB.serialize();
    }

    /**
     * Returns 0 for any property id other than 0, 1 or 2.
     */
    public int getPlayerPro(int id) {
        if (id == 0)
            return petList[this.id].getActivePro();
        else if (id == 1)
            return petList[this.id].getLockedPro();
        else if (id == 2)
            return petList[this.id].getLevelPro();
        return 0;
    }

    public int getPlayerPro(int pId, int id) {
        if (id == 0)
            return petList[pId].getActivePro();
        else if (id == 1)
            return petList[pId].getLockedPro();
        else if (id == 2)
            return petList[pId].getLevelPro();
        return 0;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Adds to both the in-level amount and the lifetime total, then lets updateExpLevel carry any
     * overflow into new levels before the gain is reported through PersonalData.
     */
    public void setUpExp(int exp) {
        this.exp += exp;
        max_exp += exp;
        updateExpLevel();
        PersonalData.upUserData("exp", exp);
    }

    /**
     * actorId picks the formula. Ids 0 and 1 take the triangular number of actorLevel times 4 or
     * 2, plus 30, so level 3 gives 6*4+30 = 54 or 6*2+30 = 42. Id 2 scales a tier by exp_level: at
     * exp_level 15 the tier is 10, giving 150 when isTop and 15*10/5 = 30 otherwise. Id 3 gives
     * maxLevel/10, and any other id gives 0.
     */
    public int getExp(int actorId, int actorLevel, int maxLevel, boolean isTop) {
        int exp = 0;

        switch (actorId) {
            case 0:
                int Level = actorLevel * (actorLevel + 1) / 2 * 4;
                exp = Level + 30;
                break;
            case 1:
                int Level1 = actorLevel * (actorLevel + 1) / 2 * 2;
                exp = Level1 + 30;
                break;
            case 2:
                if (this.exp_level <= 10) {
                    exp = 5;
                } else if (this.exp_level <= 20) {
                    exp = 10;
                } else if (this.exp_level <= 30) {
                    exp = 15;
                } else if (this.exp_level <= 40) {
                    exp = 20;
                } else if (this.exp_level <= 50) {
                    exp = 25;
                } else if (this.exp_level <= 60) {
                    exp = 30;
                }
                if (isTop) {
                    exp *= this.exp_level;
                } else {
                    exp = this.exp_level * exp / 5;
                }
                break;
            case 3:
                exp = maxLevel / 10;
                break;
            default:
                break;
        }
        return exp;
    }

    /**
     * Experience needed to leave level cLv: (cLv+1)^2 times a factor that rises in bands of ten.
     * cLv 0 needs 5, cLv 10 needs 121*8 = 968, and cLv 59 needs 3600*20 = 72000. Past 60 the
     * factor stays 0, and the callers stop at 60.
     */
    public static int getLvMaxExp(int cLv) {
        int lv = cLv + 1;
        int factor = 0;
        if (lv <= 10) {
            factor = 5;
        } else if (lv <= 20) {
            factor = 8;
        } else if (lv <= 30) {
            factor = 10;
        } else if (lv <= 40) {
            factor = 15;
        } else if (lv <= 50) {
            factor = 18;
        } else if (lv <= 60) {
            factor = 20;
        }
        return lv * lv * factor;
    }

    /**
     * Promotes while the in-level exp covers the next threshold, subtracting each threshold as it
     * goes, with exp_level capped at 60.
     */
    public void updateExpLevel() {
        while (exp_level < 60) {
            int maxExp = getLvMaxExp(exp_level);
            if (this.exp >= maxExp) {
                this.exp_level++;
                this.exp -= maxExp;
            } else
                break;
        }
    }

    /**
     * Rebuilds from zero using the lifetime total. With max_exp 30, level 0 costs 5 and leaves 25,
     * level 1 costs 20 and leaves 5, and level 2 costs 45, so it stops at exp_level 2 with exp 5.
     */
    public void setExpLevel() {
        int cexp = this.max_exp;
        exp_level = 0;
        while (exp_level < 60) {
            int maxExp = getLvMaxExp(exp_level);
            if (cexp >= maxExp) {
                this.exp_level++;
                cexp -= maxExp;
            } else
                break;
        }
        this.exp = cexp;
    }

    /**
     * Static form of the same walk for any total, returning {leftover exp, level}; a total of 30
     * gives {5, 2}.
     */
    public static int[] setExpLevel(int maxexp) {
        int index = 0;
        int[] res = new int[2];
        while (index < 60) {
            int maxExp = getLvMaxExp(index);
            if (maxexp >= maxExp) {
                index++;
                maxexp -= maxExp;
            } else
                break;
        }
        res[0] = maxexp;
        res[1] = index;
        return res;
    }

    private void saveCoinsNum() {//保存用户金币
        // The count is written through DataEncryption with 1324, and readCoinsNum reverses it with
        // -1324, so the two values must stay paired.
        LocalDB.setString("Myplayer_Coins", DataEncryption.Encryption("" + coins, 1324));
        LocalDB.serialize();
        Log.e("当前金币数：", coins + "");
    }

    private void readCoinsNum() {//读取用户金币
        // A missing key means 0 coins.
        coins = LocalDB.isExistString("Myplayer_Coins") ? Integer.parseInt(DataEncryption.Encryption(LocalDB.getString("Myplayer_Coins"), -1324)) : 0;
    }

    /**
     * Applies the change straight to stored coins and saves. If the balance would drop below zero,
     * it refuses and returns false.
     */
    public boolean ModifyCoinsNumProcess(int value) {
        if (coins + value >= 0) {
            coins += value;
            saveCoinsNum();
        } else {
            Log.e("金币不足：", coins + " - " + value);
            return false;
        }
        return true;
    }

    /**
     * Gains go only into coinsAdd and stay unsaved until saveCoinsInSuccess. A cost is taken from
     * coinsAdd first; if that falls short but coins plus coinsAdd cover it, the buffer is folded
     * into coins and saved. For example, coins 100, coinsAdd 20 and value -50 leave coins at 70
     * and coinsAdd at 0. If even the sum falls short, false is returned and both values stay as
     * they were.
     */
    public boolean ModifyCoinsNum(int value) {
        if (value > 0) {
            //先存储缓存变量中，如果最终存货成功，设置成0
            coinsAdd += value;
        } else {
            if (coinsAdd + value >= 0)//coinsAdd缓存变量够用
            {
                coinsAdd += value;
            } else {
                int total = value + coinsAdd;
                if (coins + coinsAdd + value >= 0)//coinsAdd缓存变量+coins够用
                {
                    coinsAdd = 0;
                    coins += total;
                    saveCoinsNum();
                } else//以上条件都不符合，直接存货进去
                {
                    boolean ok = ModifyCoinsNumProcess(total);
                    if (ok)
                        coinsAdd = 0;
                    return ok;
                }
            }
        }
        return true;
    }

    /**
     * Commits pending gains to stored coins. Clearing the buffer after the save keeps getCoinsNum
     * unchanged.
     */
    public void saveCoinsInSuccess() {
        coins += coinsAdd;
        saveCoinsNum();
        coinsAdd = 0;
    }

    public int getCoinsNum() {
        return coins + coinsAdd;
    }
}
