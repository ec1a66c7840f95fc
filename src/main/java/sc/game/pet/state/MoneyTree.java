/*
 * Runs a money-tree screen with six fruit slots, each ripening twelve hours after its stored start
 * timestamp. FormLoad restores start times and levels from LocalDB, creating backdated defaults on
 * first run, and draws each slot's icon and level; update refreshes the countdown labels. Tapping
 * a slot opens a dialog whose buttons claim the reward or force ripening, and upgrade the level.
 * Each of these changes is written back through saveFruitInfo as one encoded string. Slot numbers
 * passed between methods are 1-based and index the parallel arrays at PoNum-1.
 */
package sc.game.pet.state;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

import sc.game.pet.AppActivity;
import sc.game.pet.DataEncryption;
import sc.game.pet.PersonalData;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.script.TipMessage;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.HlgeTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;

public class MoneyTree extends FormSimple {
	/** 时间戳 用以判断是否进入新的1秒 */
	private long pretime = 0;
	/** 水果种类 */
	enum Fruit{
		coin,diamond,bomb,balloon,rocket,laser;
	}
	Fruit[] FruitType = {Fruit.coin , Fruit.diamond, Fruit.bomb, Fruit.balloon, Fruit.rocket, Fruit.laser};
	/** 水果等级 */
	int[] FruitLevel = {1,1,1,1,1,1};
	/** 果实初时间戳 */
	long[] FruitInitTime = {0,0,0,0,0,0};
	/** 成熟花费时间 */
	long[] FruitNeedTime = {12*3600, 12*3600, 12*3600, 12*3600, 12*3600, 12*3600};
	/** 奖励水果数量 */
	int[] rewardNum = {1,2,3,4,5,6};
	@Override
	protected void FormLoad() {
		
		setExitBtn(1);
		
		// Must run before setFruitsTypeLevel so the level labels show stored levels rather than
		// the defaults of 1.
		readFruitInfo();
		setFruitsTypeLevel();
	}
	
	@Override
	public void update() {
		// 断定时间是否进入新的1秒
		long nowtime = currentTime();
		// Refreshes the countdown labels whenever the current second differs from pretime.
		if (pretime != nowtime) {
			// 刷新数据
			setFruitTimeInfo();
		}
	}
	
	
	@Override
	public void click(int id) {
		int[] hp_stack = {59,60,61,62,63,64};
		int index = getIndex(hp_stack, id);
		if (59 <= id && id <= 64) {
			// The slot methods take 1-based numbers, so the position in hp_stack is shifted by
			// one: id 59 becomes slot 1 and 64 becomes slot 6.
			index += 1;
			clickProcess(index);
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Clears the static ScriptLib reference so the closed form is no longer reached through
		// it.
		if (ScriptLib.moneyTree != null) ScriptLib.moneyTree = null;
	}
	
	
	// 返回时间戳
	private static long currentTime() {
		long time = new Date().getTime();
		// Whole seconds since the epoch; all stored timestamps and FruitNeedTime use this unit.
		time /= 1000;
		return time;
	}
	// 设置水果时间戳
	public void setFruitInitTime() {
		long current = currentTime();
		// Backdating by 1, 2, 3, 4, 5 and 11 hours leaves 11, 10, 9, 8, 7 and 1 hours until the
		// twelve-hour ripening for slots 1 to 6.
		long delay1=3600, delay2=7200, delay3=7200+3600, delay4=4*3600;
		FruitInitTime[0] = current - delay1;
		FruitInitTime[1] = current - delay2;
		FruitInitTime[2] = current - delay3;
		FruitInitTime[3] = current - delay4;
		FruitInitTime[4] = current - 5*3600;
		FruitInitTime[5] = current - 11*3600;
	}
	// 保存摇钱树信息
	public void saveFruitInfo() {
		String string = "";
		for (long time : FruitInitTime) {
			// Comma-joins twelve values: six start timestamps, then six levels, the order
			// readFruitInfo expects.
			string = string + (string.equals("") ? "" : ",") + time;
		}
		for (int level : FruitLevel) {
			string = string + (string.equals("") ? "" : ",") + level;
		}
		// Stored encoded with key 1324; readFruitInfo passes -1324 to the same routine when
		// loading.
		LocalDB.setString("FruitInitTime", 
				DataEncryption.Encryption(string, 1324));
		LocalDB.serialize();
	}
	// 读取摇钱树信息
	public void readFruitInfo() {
		if (LocalDB.isExistString("FruitInitTime")) {
			String string = LocalDB.getString("FruitInitTime");
			string = DataEncryption.Encryption(string, -1324);
			String[] strings = string.split(",");
			for (int i = 0; i < FruitInitTime.length; i++ ) {
				FruitInitTime[i] = Long.parseLong(strings[i]);
			}
			for (int i = 0; i < FruitLevel.length; i++ ) {
				// A stored string holding only the six timestamps leaves every level at its
				// default of 1.
				if (strings.length > FruitInitTime.length) { 
					FruitLevel[i] = Integer.parseInt(strings[FruitInitTime.length + i]);
				}
			}
		}else {
			// On first run the backdated defaults are persisted at once, so later loads take the
			// stored branch.
			setFruitInitTime();
			saveFruitInfo();
		}
	}
	
	// 设置摇钱树的点数，状态图
	public void setFruitsTypeLevel () {
		String[] fruits = {"fruit1","fruit2","fruit3","fruit4","fruit5","fruit6"};
		String[] levels = {"level1", "level2", "level3", "level4", "level5", "level6"}; 
		for (int i = 0; i < fruits.length; i++) {
			setFruitType(Comp(fruits[i]), FruitType[i]);
		}
		for (int i = 0; i < levels.length; i++) {
			// Label text is the level number followed by 级, e.g. level 3 gives 3级.
			Comp(levels[i]).setTexture(Texture(FruitLevel[i]+"级"));
		}
	}
	// 设置水果种类
	private void setFruitType(Component comp, Fruit fruitType) {
		// A missing component is skipped without error.
		if (comp == null) {
			return;
		}else {
			int frame = -1;
			if (fruitType == Fruit.coin) frame = 6;
			else if (fruitType == Fruit.diamond) frame = 20;
			else if (fruitType == Fruit.bomb) frame = 17;
			else if (fruitType == Fruit.balloon) frame = 18;
			else if (fruitType == Fruit.rocket) frame = 19;
			else if (fruitType == Fruit.laser) frame = 23;
			else return;
			// Each fruit type maps to one fixed frame of the baoxiang_ui animation.
			HlgeTexture tmpTexture = new AnimationTexture("baoxiang_ui", frame);
			comp.setTexture(tmpTexture);
		}
	}
	
	
	
	
	
	// 设置水果刷新时间
	public void setFruitTimeInfo() {
		String[] info = {"info1","info2","info3","info4","info5","info6"};
		String timeString = ""; 
		for (int i = 0; i < info.length; i++) {
			// IsTimeUp takes 1-based slots, hence i+1.
			if (IsTimeUp(i+1)) {
				timeString = "果实已成熟！";
			}else {
				// Remaining seconds = start + need - now; a fruit started 3600 s ago with need
				// 43200 has 39600 left, shown as 11:00:00.
				long timeLeft = FruitNeedTime[i]+FruitInitTime[i] - currentTime();
				timeString = toTimeString(timeLeft);
			}
			Comp(info[i]).setTexture(Texture(timeString));
		}
	}
	
	// 返回时间字符串，s为单位 eg:1:01:01
	private String toTimeString (long s) {
		// Only minutes and seconds are zero-padded: 3661 gives ss 01, mm 01:01 and result 1:01:01;
		// hours are not wrapped, so 90000 gives 25:00:00.
		String ss = "" + s%60;
		if (s%60 < 10) ss = "0" + ss;
		String mm = "" + (s/60)%60 +":"+ ss;
		if ((s/60)%60 < 10) mm = "0" + mm;
		String hh = "" + (s/3600) + ":" + mm;
		return hh;
		
	}
	
	// 将字符串转换为所需texture
	private HlgeTexture Texture (String string) {
		HlgeTexture hlgeTexture = null;
		hlgeTexture = new TextTexture(ScriptLib.setString(string, 0, 20, 0, 0, "center", "#ff804000"));
		return hlgeTexture;
	} 
	
	// 判断时间是否成熟
	public boolean IsTimeUp(int PoNum) {
		boolean up = false;
		if (PoNum >= 1 && PoNum <= 6) {
			long timeNow = currentTime();
			// Ripe once elapsed seconds reach the need exactly (>=); out-of-range slots report
			// false.
			up = timeNow - FruitInitTime[PoNum-1] >= FruitNeedTime[PoNum-1];
		}
		return up;
	}
	
	// 升级
	public void upgradeFruit(int PoNum) {
		// Levels stop at 5; a call at level 5 changes nothing and shows no tip.
		if (PoNum >= 1 && PoNum<= 6 && FruitLevel[PoNum-1] < 5) {
			FruitLevel[PoNum-1] += 1;
			saveFruitInfo();
			// Redraws the icons and level labels so the new level shows at once.
			setFruitsTypeLevel();
			String[] fruitString = {"金币", "钻石", "炸弹", "气球", "火箭", "激光"};
			String tipString = fruitString[PoNum-1] + "果实升级！";
			new TipMessage(tipString, this, width/2, height, width/2, height/2, 
					0.5f, 2, 0.5f);
		}
	}
	// 加速成熟
	public void accelerateTheRipening(int PoNum) {
		if (!IsTimeUp(PoNum)) {
			// Backdates the start so elapsed equals need exactly, which IsTimeUp counts as ripe;
			// already ripe fruit keeps its time.
			FruitInitTime[PoNum-1] = currentTime() - FruitNeedTime[PoNum-1];
		}
		saveFruitInfo();
		String[] fruitString = {"金币", "钻石", "炸弹", "气球", "火箭", "激光"};
		String tipString = fruitString[PoNum-1] + "果实，已成熟！";
		new TipMessage(tipString, this, width/2, height, width/2, height/2, 
				0.5f, 2, 0.5f);
	}
	// 领取奖励
	public void reward (int PoNum) {
		if (PoNum >= 1 && PoNum <= 6) {
			rewardProcess(FruitType[PoNum-1], rewardNum[PoNum-1]);
			// Restarts the slot's twelve-hour countdown from the moment of claiming.
			FruitInitTime[PoNum-1] = currentTime();
			saveFruitInfo();
		}
	}
	public void rewardProcess (Fruit fruitType, int num) {
		String message = "";
		String[] fruitString = {"金币", "钻石", "炸弹", "气球", "火箭", "激光"};
		if (fruitType == Fruit.coin) {
			ScriptLib.myplayer.ModifyCoinsNum(num);
		}else if (fruitType == Fruit.diamond) {
			PersonalData.updatePersonCrytal(num, null);
		}else if (fruitType == Fruit.bomb) {
			// Props are added into column 1 of propList rows 2 to 5; rocket uses row 3 and balloon
			// row 4, not the enum order.
			ScriptLib.myplayer.propList[2][1] += num;
		}else if (fruitType == Fruit.balloon) {
			ScriptLib.myplayer.propList[4][1] += num;
		}else if (fruitType == Fruit.rocket) {
			ScriptLib.myplayer.propList[3][1] += num;
		}else if (fruitType == Fruit.laser) {
			ScriptLib.myplayer.propList[5][1] += num;
		}else return;
		// Persists the player data, then writes LocalDB; an unmatched type returns earlier with no
		// save or tip.
		SaveData.setDB("boxreward");
		LocalDB.serialize();
		// The name is looked up by enum ordinal, which works because Fruit and fruitString list
		// the six fruits in the same order.
		message = "恭喜您获得" + num + "个" + fruitString[fruitType.ordinal()];
		new TipMessage(message, this, width/2, height, width/2, height/2, 
				0.5f, 2, 0.5f);
	}
	// 点击事件处理
	public void clickProcess (final int PoNum) {
		final Context context = AppActivity.instance;
		DialogInterface.OnClickListener upgrade = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				upgradeFruit(PoNum);
			}
		};
		DialogInterface.OnClickListener accelerate = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				accelerateTheRipening(PoNum);
			}
		};
		DialogInterface.OnClickListener reward = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				reward(PoNum);
			}
		};
		// Ripe fruit offers claiming and unripe fruit offers acceleration; the negative button
		// upgrades in both cases.
		if (IsTimeUp(PoNum)) {
			Message(context, "果实已成熟！", "领取奖励", "升级", reward, upgrade);
		}else {
			Message(context, "果实未成熟！", "加速成熟", "升级", accelerate, upgrade);
		}
	}
	// 通用消息框
	private void Message(final Context context, final String ask, final String bt1,
					final String bt2, final DialogInterface.OnClickListener on1, final DialogInterface.OnClickListener on2) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The defaults are used only for null arguments.
				String[] str={"Are you sure to quit?","Yes","No"};
				if (ask!=null) str[0]=ask;
				if (bt1!=null) str[1]=bt1;
				if (bt2!=null) str[2]=bt2;
				// AlertDialog has to be built and shown on the Android UI thread, hence the
				// runOnUiThread wrapper around this block.
				AlertDialog dlg = new AlertDialog.Builder(context).setMessage(str[0])
						.setPositiveButton(str[1], on1)
						.setNegativeButton(str[2], on2).show();
			}
		});		
	}
}
