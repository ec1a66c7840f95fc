/*
 * Holds the game's saved progress in static fields and moves it to and from LocalDB, where each
 * value is stored under a string key after passing through DataEncryption with a numeric key. init
 * sets level_count, which initNewDB and loadNewLevelData use to size arrays when a key is missing
 * or holds too few entries, so init has to run first; otherwise level_count is 0 and those arrays
 * come out empty. initNewDB reads every key, calls loadNewLevelData for the five per-level arrays,
 * and gives each missing key a default. setDB writes back one field, chosen by key name, so
 * callers change a field and then save it under the key that initNewDB reads.
 */
package sc.game.pet.manager;

import sc.game.pet.DataEncryption;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.Treasure_box_form;
import sc.game.pet.teach._Teach;
import sc.lib.tool.LocalDB;

public class SaveData
{
	/**
	 * The loaders use this as the minimum length of per-level arrays and as the length of default
	 * arrays when a key is missing.
	 */
	public static int level_count;// 关卡总个数
	public static int teachLevelId = 1;// 新手引导关卡标签
	/**
	 * initNewDB sets this to -1 when no value is stored.
	 */
	public static int openLevelIndex;
	public static boolean infinite_energy;
	public static boolean activategame;
	public static int[] levelstars;//关卡星星数
	public static int[] levelScore;//关卡最高得分
	public static int[] levelSuccess;//关卡成功次数
	public static int[] levelLock;//关卡锁定
	public static int[] levelPerfect;//关卡完美次数
	public static int[] giftLevels;//礼品物品得到等级
	public static int giftIndex;//已领过的签到礼品，从0开始
	public static int curLevelId;
	
	public static boolean alsoPlay;
	public static boolean CollectTankLock;
	public static boolean Clearance;//代表主线剧情是否完成
	public static int levelInIndex;//点击什么关卡别的时候，记录是第几个点击的按钮
	public static boolean[] teach;//新手教程标志
	/**
	 * Its length, ten, is the minimum length initNewDB gives streng_formid_flag.
	 */
	public static int[] streng_formid = { 6, 12, 18, 24, 30, 36, 42, 48, 54,60 };//在那些关卡中完全强制使用强化形态
	public static boolean[] streng_formid_flag;//强化形态显示状态
	public static int[] also3Star ;//再次获得3星的数量
	public static int[] also3StarReward ;//再次获得3星累计的奖励
	public static boolean[] alsoEnter;//是否再次进入该关卡
	public static boolean[] alsoFail ;//再次进入关卡失败标志
	public static boolean showToFight;//是否已经进行了过场动画之前的战斗
	public static int showToFightTimes;//过场动画之前的前置战斗次数
	public static int[] activatingProp;//正在使用的道具
	/**
	 * The only place in this class that assigns level_count; the other code shown only reads it.
	 */
	public static void init()
	{
		level_count = 60;
	}
	/**
	 * Each list is decoded, split on commas and parsed entry by entry into a freshly allocated
	 * array, so any array reference held from before the call is replaced.
	 */
	public static void initNewDB()
	{
		// Each scalar is decoded with the same numeric key that setDB uses to write it, so a read
		// and its matching write must keep that key in step.
		if(LocalDB.isExistString("openLevelIndex"))
			openLevelIndex = DataEncryption.getInt(LocalDB.getString("openLevelIndex"), 11);
		else
			openLevelIndex = -1;
		// 新手教程
		if(LocalDB.isExistString("teachLevelId"))
			teachLevelId = DataEncryption.getInt(LocalDB.getString("teachLevelId"), 11);
		else
			teachLevelId = 1;
		// loadNewLevelData reads only level_count and LocalDB, so its place among the other loads
		// does not change what it produces.
		loadNewLevelData();
		if(LocalDB.isExistString("infinite_energy"))
			infinite_energy = DataEncryption.getBoolean(LocalDB.getString("infinite_energy"), 11);
		else
			infinite_energy = false;
		//宝箱领取
		if(LocalDB.isExistString("boxreward"))
		{
			// Any exception from decoding or copying is swallowed. Rows copied before the
			// exception stay in place, the remaining rows of Treasure_box_form.flag keep their
			// earlier values, and loading continues.
			try
			{
				boolean[][] flags = DataEncryption.getBooleans(LocalDB.getString("boxreward"), 7733171);
				for(int i = 0; i < flags.length;i++)
				{
					// The row reference itself is assigned, so Treasure_box_form.flag[i] and the
					// decoded row become the same array.
					Treasure_box_form.flag[i] = flags[i];
				}
			} catch (Exception e) {}
		}
		//新手教程
		if(LocalDB.isExistString("teach"))
		{
			String teachdata[] = DataEncryption.getString(LocalDB.getString("teach"), 11).split(",");
			// The array is at least TEACH_MAX_NUM long, so every tutorial flag has a slot even
			// when the stored list is shorter; slots past the stored entries stay false.
			if(teachdata.length < _Teach.TEACH_MAX_NUM)
				teach = new boolean[_Teach.TEACH_MAX_NUM];
			else
				teach = new boolean[teachdata.length];
			for(int i = 0; i < teachdata.length; i++)
			{
				// Boolean.valueOf gives true only for the text "true" in any letter case, so any
				// other entry becomes false.
				teach[i] = Boolean.valueOf(teachdata[i]);
			}
		}
		else
			teach = new boolean[_Teach.TEACH_MAX_NUM];
		// 激活游戏
		if(LocalDB.isExistString("activategame"))
			activategame = DataEncryption.getBoolean(LocalDB
					.getString("activategame"), 11);
		else
			activategame = false;
		// 再次进入关卡信息
		if(LocalDB.isExistString("alsoenter"))
		{
			String tempAlsoEnter[] = DataEncryption.getString(LocalDB
					.getString("alsoenter"), 11).split(",");
			// Unlike the level arrays and teach, this array is sized exactly to the stored list
			// with no padding to level_count, so 5 stored entries give a 5-long array. The same
			// holds for alsoFail, also3Star and also3StarReward.
			alsoEnter = new boolean[tempAlsoEnter.length];
			for(int i = 0; i < alsoEnter.length; i++)
			{
				alsoEnter[i] = Boolean.valueOf(tempAlsoEnter[i]);
			}
		}
		else
			alsoEnter = new boolean[level_count];
		//强化形态显示
		if(LocalDB.isExistString("strengform"))
		{
			String streng[] = DataEncryption.getString(LocalDB
					.getString("strengform"), 11).split(",");
			// The array is padded to at least the ten ids in streng_formid. A stored list of 12
			// gives a 12-long array; a list of 4 gives a 10-long array whose last six slots are
			// false.
			if(streng.length < streng_formid.length)
				streng_formid_flag = new boolean[streng_formid.length];
			else
				streng_formid_flag = new boolean[streng.length];
			for(int i = 0; i < streng.length; i++)
			{
				streng_formid_flag[i] = Boolean.valueOf(streng[i]);
			}
		}
		else
			streng_formid_flag = new boolean[streng_formid.length];
		
		// 再次进入关卡失败信息
		if(LocalDB.isExistString("alsofail"))
		{
			String tempAlsoEnter[] = DataEncryption.getString(LocalDB
					.getString("alsofail"), 11).split(",");
			alsoFail = new boolean[tempAlsoEnter.length];
			for(int i = 0; i < alsoFail.length; i++)
			{
				alsoFail[i] = Boolean.valueOf(tempAlsoEnter[i]);
			}
		}
		else
			alsoFail = new boolean[level_count];
		// 再次获得三星信息
		if(LocalDB.isExistString("also3star"))
		{
			String tempAlso3Star[] = DataEncryption.getString(LocalDB
					.getString("also3star"), 11).split(",");
			also3Star = new int[tempAlso3Star.length];
			for(int i = 0; i < also3Star.length; i++)
			{
				// Integer.parseInt throws NumberFormatException on text that is not a number, and
				// nothing in initNewDB catches it, so a damaged entry ends the whole load at this
				// point.
				also3Star[i] = Integer.parseInt(tempAlso3Star[i]);
			}
		}
		else
			also3Star = new int[level_count];
		// 再次获得三星奖励
		if(LocalDB.isExistString("also3starReward"))
		{
			String tempAlso3Star[] = DataEncryption.getString(LocalDB
					.getString("also3starReward"), 11).split(",");
			also3StarReward = new int[tempAlso3Star.length];
			for(int i = 0; i < also3StarReward.length; i++)
			{
				also3StarReward[i] = Integer.parseInt(tempAlso3Star[i]);
			}
		}
		else
			also3StarReward = new int[level_count];
		//签到，礼品
		if(LocalDB.isExistString("giftindex"))
			giftIndex = DataEncryption.getInt(LocalDB.getString("giftindex"),
					11);
		else
			giftIndex = 0;
		// With no saved value the index starts at 6.
		if(LocalDB.isExistString("level_in"))
			levelInIndex = DataEncryption.getInt(LocalDB.getString("level_in"),
					11);
		else
			levelInIndex = 6;
		
		if(LocalDB.isExistString("clearance"))
			Clearance = DataEncryption.getBoolean(LocalDB
					.getString("clearance"), 11);
		else
			Clearance = false;
		if(LocalDB.isExistString("alsoplay"))
			alsoPlay = DataEncryption.getBoolean(LocalDB
					.getString("alsoplay"), 11);
		else 
			alsoPlay = false;
	}
	/**
	 * Rebuilds the five per-level int arrays with one pattern: decode the stored text, split it on
	 * commas, size the array to the larger of level_count and the entry count, and parse the
	 * entries into the front of the array.
	 */
	public static void loadNewLevelData()
	{
		// 关卡最高得分
		if(LocalDB.isExistString("levelscore"))
		{
			String teachlevelscore[] = DataEncryption.getString(LocalDB.getString("levelscore"), 11).split(",");
			// Example with level_count 60: the stored text "3,2," splits into two entries, because
			// String.split drops the trailing empty string. The array is then 60 long, with slots
			// 0 and 1 set to 3 and 2 and the other 58 left at 0. Seventy stored entries would give
			// a 70-long array.
			if(teachlevelscore.length < level_count )
				levelScore = new int[level_count];
			else
				levelScore = new int[teachlevelscore.length];
			for(int i = 0; i < levelScore.length; i++)
			{
				// When the array was padded up to level_count, this guard keeps the loop from
				// reading past the split entries.
				if(i < teachlevelscore.length)
					levelScore[i] = Integer.parseInt(teachlevelscore[i]);
			}
		}
		else
			levelScore = new int[level_count];
		// 关卡成功数
		if(LocalDB.isExistString("levelsuccess"))
		{
			String teachdata[] = DataEncryption.getString(LocalDB.getString("levelsuccess"), 11).split(",");
			if(teachdata.length < level_count)
				levelSuccess = new int[level_count];
			else
				levelSuccess = new int[teachdata.length];
			for(int i = 0; i < levelSuccess.length; i++)
			{
				if(i < teachdata.length)
					levelSuccess[i] = Integer.parseInt(teachdata[i]);
			}
		}
		else
			levelSuccess = new int[level_count];
		// 关卡锁定
		if(LocalDB.isExistString("levellock"))
		{
			String teachdata[] = DataEncryption.getString(LocalDB.getString("levellock"), 11).split(",");
			if(teachdata.length < level_count)
				levelLock = new int[level_count];
			else
				levelLock = new int[teachdata.length];
			for(int i = 0; i < levelLock.length; i++)
			{
				if(i < teachdata.length)
					levelLock[i] = Integer.parseInt(teachdata[i]);
			}
		}
		else
			levelLock = new int[level_count];
		// 关卡完美数
		if(LocalDB.isExistString("levelperfect"))
		{
			String teachdata[] = DataEncryption.getString(LocalDB.getString("levelperfect"), 11).split(",");
			if(teachdata.length < level_count)
				levelPerfect = new int[level_count];
			else
				levelPerfect = new int[teachdata.length];
			for(int i = 0; i < levelPerfect.length; i++)
			{
				if(i < teachdata.length)
					levelPerfect[i] = Integer.parseInt(teachdata[i]);
			}
		}
		else
			levelPerfect = new int[level_count];
		//读取关卡星数
		if(LocalDB.isExistString("levelstars"))
		{
			String teachdata[] = DataEncryption.getString(LocalDB.getString("levelstars"), 11).split(",");
			if(teachdata.length < level_count)
				levelstars = new int[level_count];
			else
				levelstars = new int[teachdata.length];
			for(int i = 0; i < levelstars.length; i++)
			{
				if(i < teachdata.length)
					levelstars[i] = Integer.parseInt(teachdata[i]);
			}
		}
		else
			levelstars = new int[level_count];
	}
	/**
	 * Serializes and stores the one field named by s; a name that matches no branch writes
	 * nothing. Each list is written as every value followed by a comma, which initNewDB splits
	 * back apart.
	 */
	public static void setDB(String s)
	{
		// Each branch stores under the same string it matches, so the caller's s also serves as
		// the LocalDB key.
		if(s == "player")
			LocalDB.setString("player", DataEncryption.setString(ScriptLib.myplayer.writePlayer(), 11));
		else if(s == "teachLevelId")
			LocalDB.setString("teachLevelId", DataEncryption.setInt(teachLevelId,
					11));
		else if(s == "teach")
		{
			String teachdata = "";
			for(int i = 0; i < teach.length; i++)
			{
				// Example: teach {true,false} becomes "true,false,"; when it is read back, split
				// drops the empty final entry.
				teachdata += String.valueOf(teach[i]) + ",";
			}
			LocalDB.setString("teach",
					DataEncryption.setString(teachdata, 11));
		}
		//记录关卡星星数
		else if(s == "levelstars")
		{
			String teachdata = "";
			for(int i = 0; i < levelstars.length; i++)
			{
				// For levelstars {3,0,1} the text is "3,0,1,", which loadNewLevelData parses back
				// into the same three values and then pads with zeros up to level_count.
				teachdata += levelstars[i] + ",";
			}
			LocalDB.setString("levelstars",
					DataEncryption.setString(teachdata, 11));
		}
		else if(s == "levelscore")
		{
			String teachdata = "";
			for(int i = 0; i < levelScore.length; i++)
			{
				teachdata += levelScore[i] + ",";
			}
			LocalDB.setString("levelscore",
					DataEncryption.setString(teachdata, 11));
		}
		else if(s == "levelsuccess")
		{
			String teachdata = "";
			for(int i = 0; i < levelSuccess.length; i++)
			{
				teachdata += levelSuccess[i] + ",";
			}
			LocalDB.setString("levelsuccess",
					DataEncryption.setString(teachdata, 11));
		}
		else if(s == "levellock")
		{
			String teachdata = "";
			for(int i = 0; i < levelLock.length; i++)
			{
				teachdata += levelLock[i] + ",";
			}
			LocalDB.setString("levellock",
					DataEncryption.setString(teachdata, 11));
		}
		else if(s == "levelperfect")
		{
			String teachdata = "";
			for(int i = 0; i < levelPerfect.length; i++)
			{
				teachdata += levelPerfect[i] + ",";
			}
			LocalDB.setString("levelperfect",
					DataEncryption.setString(teachdata, 11));
		}
		else if(s == "alsoenter")
		{
			String tempAlsoEnter = "";
			for(int i = 0; i < alsoEnter.length; i++)
			{
				tempAlsoEnter += String.valueOf(alsoEnter[i]) + ",";
			}
			LocalDB.setString("alsoenter", DataEncryption.setString(tempAlsoEnter
					, 11));
		}
		else if(s == "infinite_energy")
			LocalDB.setString("infinite_energy", DataEncryption
					.setBoolean(infinite_energy, 11));
		else if(s == "activategame")
			LocalDB.setString("activategame", DataEncryption
					.setBoolean(activategame, 11));
		else if(s == "alsofail")
		{
			String tempAlsoEnter = "";
			for(int i = 0; i < alsoFail.length; i++)
			{
				tempAlsoEnter += String.valueOf(alsoFail[i]) + ",";
			}
			LocalDB.setString("alsofail", DataEncryption.setString(tempAlsoEnter,
					11));
		}
		else if(s == "strengform")
		{
			String streng = "";
			for(int i = 0; i < streng_formid_flag.length; i++)
			{
				streng += String.valueOf(streng_formid_flag[i]) + ",";
			}
			LocalDB.setString("strengform", DataEncryption.setString(streng,
					11));
		}
		else if(s == "also3star")
		{
			String tempAlso3Star = "";
			for(int i = 0; i < also3Star.length; i++)
			{
				tempAlso3Star += also3Star[i] + ",";
			}
			LocalDB.setString("also3star", DataEncryption.setString(tempAlso3Star,
					11));
		}
		else if(s == "also3starReward")
		{
			String tempAlso3Star = "";
			for(int i = 0; i < also3StarReward.length; i++)
			{
				tempAlso3Star += also3StarReward[i] + ",";
			}
			LocalDB.setString("also3starReward", DataEncryption.setString(tempAlso3Star,
					11));
		}
		else if(s == "giftindex")
			LocalDB.setString("giftindex", DataEncryption.setInt(giftIndex,
					11));
		else if(s == "clearance")
			LocalDB.setString("clearance", DataEncryption.setBoolean(
					Clearance, 11));
		else if(s == "alsoplay")
			LocalDB.setString("alsoplay", DataEncryption.setBoolean(
					alsoPlay, 11));
		else if(s == "boxreward")
		{
			// The two-dimensional flags are written with the same numeric key that initNewDB uses
			// to read boxreward, and that key differs from the one used by every other entry.
			LocalDB.setString("boxreward", DataEncryption.setBooleans(
					Treasure_box_form.flag, 7733171));
		}
		else if(s=="level_in"){
			// The next initNewDB call reads this back into levelInIndex; if it is never saved, the
			// index falls back to 6.
			LocalDB.setString("level_in", DataEncryption.setInt(levelInIndex,
					11));
			
		}
	}
}
