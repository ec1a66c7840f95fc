/*
 * Shows a nine-slot reward board in which each slot hides a reward type and an amount, shuffled on
 * load. Clicking an unopened slot spends one key, or 100 coins when no keys remain, then reveals
 * the slot's animation, grants the reward and marks the slot opened. The key count lives in a
 * static field backed by an encrypted LocalDB entry. The static modifyKeysNum and getKeysNum let
 * other code change or read that count.
 */
package sc.game.pet.state;

import android.util.Log;

import sc.game.pet.DataEncryption;
import sc.game.pet.PersonalData;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Tool;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.script.TipMessage;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.HlgeTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;

public class LuckyDraw extends FormSimple {
/**
 * Order matters: rewardProcess indexes its name array by ordinal, so bomb, ordinal 2, maps to 炸弹.
 */
enum Reward{coin,diamond,bomb,balloon,rocket,laser}
private static int keysNum;
Reward []reward;
int []Num;
/**
 * Set to true once a slot has been opened; an opened slot ignores further clicks.
 */
boolean []locked;
final int N=9;
final int unlockNeedCoin=100;
	@Override
	protected void FormLoad() {
		setExitBtn(1);
		readKeysNum();
		InitalSetting();
		InitalPaint();
	}
	
	@Override
	public void click(int cid) {
		// Button ids 33 to 41 are the nine slots, and btnId lists them in slot order for getIndex.
		if (33<=cid && cid<=41) {
			int []btnId={33,34,35,36,37,38,39,40,41};
			unlockIteam(getIndex(btnId, cid));
		}
	}

	@Override
	public void update() {
	}

	
	@Override
	public void dispose() {
		super.dispose();
		if (ScriptLib.luckyDraw!=null){
			ScriptLib.luckyDraw=null;
		}
	}
	
	/**
	 * 初始化设置
	 */
	private final void InitalSetting(){
		// reward and Num are parallel: slot i holds Num[i] of reward[i], for example three bombs
		// at index 2 before shuffling.
		reward=new Reward[]{Reward.coin,Reward.diamond,Reward.bomb,
				Reward.coin,Reward.diamond,Reward.bomb,
				Reward.balloon,Reward.rocket,Reward.laser};
		Num=new int[]{1,2,3,
				1,2,3,
				1,2,3};
		locked=new boolean[N];
		randomSite();
		// Replaces the count readKeysNum loaded in FormLoad; the value is written to LocalDB only
		// when updateKeysNum spends a key.
		keysNum=6;
	}
	private void randomSite(){
		int []site=Tool.F().getSerial(N);
		Reward []ir = new Reward[N];
		int []in=new int[N];
		for(int i=0;i<N;i++){
			// site values are used as 1-based positions, so they must lie in 1..N.
			ir[i]=reward[site[i]-1];
			in[i]=Num[site[i]-1];
		}
		reward=ir;
		Num=in;
	}
	private void InitalPaint(){
		String []Iteam={"iteam1","iteam2","iteam3",
				"iteam4","iteam5","iteam6",
				"iteam7","iteam8","iteam9"};
		for (String string : Iteam) {
			Comp(string).setTexture(Texture("待解锁"));
		}
		Comp("iteam").setTexture(Texture("钥匙"));
		Comp("info").setTexture(Texture(keysNum+""));
	}
	private void unlockIteam(int index){
		if (index<0 || index>=N) return;
		if (locked[index]) return;
		// The cost is checked before anything is spent: with 0 keys and 80 coins, the slot stays
		// closed and only a message shows.
		if (keysNum<=0 && ScriptLib.myplayer.getCoinsNum()<unlockNeedCoin)
		{
			message("钥匙不可用，金币不足！");
			return;
		}
		if (keysNum>0)updateKeysNum(-1);
		else ScriptLib.myplayer.ModifyCoinsNum(-unlockNeedCoin);
		updateIteam(index);
		// reward must run before the slot is marked, because reward returns early for a marked
		// slot.
		reward(index);
		locked[index]=true;
	}
	private void updateIteam(int index){
		String []Iteam={"iteam1","iteam2","iteam3",
				"iteam4","iteam5","iteam6",
				"iteam7","iteam8","iteam9"};
		setFruitType(Comp(Iteam[index]),reward[index]);
	}
	private void setFruitType(Component g,Reward r){
		if (g==null) return;
		int aniType=-1;
		if (r==Reward.coin) aniType=6;
		else if (r==Reward.diamond) aniType=20;
		else if (r==Reward.bomb) aniType=17;
		else if (r==Reward.balloon) aniType=18;
		else if (r==Reward.rocket) aniType=19;
		else if (r==Reward.laser) aniType=23;
		else return;
		g.setTexture(new AnimationTexture("baoxiang_ui", aniType));
	}
	
	/**
	 * 处理随机得到的奖励
	 */
	private void reward(int index){
		if (index<0 || index>=N) return;
		if (locked[index]) return;
		rewardProcess(reward[index], Num[index]);
	}
	/**
	 * 增加随机得到的奖励
	 */
	private void rewardProcess(Reward r,int num){
		if (r==Reward.coin) ScriptLib.myplayer.ModifyCoinsNum(num);
		else if (r==Reward.diamond) PersonalData.updatePersonCrytal(num, null);
		else if (r==Reward.bomb) ScriptLib.myplayer.propList[2][1]+=num;
		else if (r==Reward.balloon) ScriptLib.myplayer.propList[4][1]+=num;
		else if (r==Reward.rocket) ScriptLib.myplayer.propList[3][1]+=num;
		else if (r==Reward.laser) ScriptLib.myplayer.propList[5][1]+=num;
		else return;
		// Saving happens only when one of the six reward branches matched.
		SaveData.setDB("boxreward");
		LocalDB.serialize();
		String[] name={"金币","钻石","炸弹","气球","火箭","激光"};
		String sg="恭喜您获得"+num+"个"+name[r.ordinal()];
		
		new TipMessage(sg, this, width/2, height,width/2, height/2, 0.5f, 2f, 0.5f);
	}
	
	
	private void updateKeysNum(int num){
		modifyKeysNum(num);
		Comp("info").setTexture(Texture(keysNum+""));
	}
	private HlgeTexture Texture(String s){
		return new TextTexture(ScriptLib.setString(s, 0, 20, 0, 0,
				"center", "#ff804000"));
	}
	private void message(String m){
		new TipMessage(m, this, width/2, height,width/2, height/2, 0.5f, 2f, 0.5f);
	}
	
	
	
	private static void saveKeysNum(){
		// readKeysNum uses the same key number negated, so the two must change together.
		LocalDB.setString("Myplayer_Keys", DataEncryption.Encryption(keysNum+"", 50413));
		LocalDB.serialize();
		Log.e("当前钥匙数：", keysNum+"");
	}
	private static void readKeysNum(){
		// A missing entry means zero keys; a stored value that does not decrypt to an integer
		// makes parseInt throw.
		keysNum = LocalDB.isExistString("Myplayer_Keys") ? Integer
				.parseInt(DataEncryption.Encryption(LocalDB
						.getString("Myplayer_Keys"), -50413)) : 0;
	}

	/**
	 * 外部请求修改钥匙数量
	 */
	public static boolean modifyKeysNum(int add) {
		// Zero is treated as possibly not yet loaded, so it triggers a reread from LocalDB.
		if (keysNum == 0) {
			readKeysNum();
		}
		// A change that would go negative is refused and the count is left untouched: 1 key with
		// add -2 returns false. A zero add is not saved.
		if (keysNum + add < 0) {
			return false;
		}
		keysNum += add;
		if (add != 0) {
			saveKeysNum();
		}
		return true;
	}

	/**
	 * 外部请求获取钥匙数量
	 */
	public static int getKeysNum() {
		if (keysNum == 0) {
			readKeysNum();
		}
		return keysNum;
	}	
	
	
}
