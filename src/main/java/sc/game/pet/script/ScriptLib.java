/*
 * Extends the engine's Script: customComponent turns a layout class name into a new form and
 * records it in that form's static field, processClick routes each click into the current root
 * form by reflection, and the static helpers are shared by all forms for loading saved values,
 * spending crystals, logging purchases and building TextTexture tags. All state here is static, so
 * one set of values serves every form, and a field for a closed form may be null, which is why the
 * label and rival updaters check them first. loadData expects LocalDB to be unserialized already,
 * and work started off the render thread reaches the UI through Gdx.app.postRunnable.
 */
package sc.game.pet.script;

import android.graphics.Paint;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import com.h.a.z.u.Facade;

import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.SendConstant;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.WordAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Player;
import sc.game.pet.state.*;
import sc.game.pet.state.classic_model.*;
import sc.game.pet.state.level_model.*;
import sc.lib.HlgeActivity;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.ParticleTexture;
import sc.lib.base.Script;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;

/**
 * The game's script: builds every form by class name, hands layout clicks to the clicked form's
 * pointEvent, and holds the state the forms share (open forms, player, flags, payment-log context).
 * Each form field is set when customComponent builds the form; the forms clear it on dispose.
 */
public class ScriptLib extends Script {
	// Open forms
	public static Main main;
	public static GameLoad gameload;
	public static GameForm gameForm;
	public static GameSelect gameselect;
	public static GameStart gamestart;
	public static GamePlay gameplay;
	public static GameLevelPause gamelevelpause;
	public static GameLevelRelive gamelevelrelive;
	public static GameLevelOver gamelevelover;
	public static Reward3star_form reward3star_form;
	public static GameStreng gamestreng;
	public static ActorStreng actorstreng;
	public static ActorLock actorlock;
	public static BuyProp form_buyprop;
	public static BuyEnergy form_buyenergy;
	public static BuyCoins buycoins;
	public static Treasure_box_form treasure_box_form;
	public static MoneyTree moneyTree;
	public static LuckyDraw luckyDraw;
	public static Pause pause;
	public static Resume resumeform;
	public static GameOver gameover;
	public static GameSettle gamesettle;
	public static PlayerRank playerrank;
	public static UpRank uprank;
	public static GameFight gamefight;
	public static GameFight_PK gamefight_pk;
	public static GameFight_Rank gamefight_rank;
	public static Fight_PK_Over fight_pk_over;
	public static Fight_Rank_Over fight_rank_over;
	public static TipInChallengeMode tipInChallengeMode;
	public static Shop shop;
	public static Lucky luckyform;
	public static GetReward getreward;
	public static GameHelp gamehelp;
	public static Music music;
	public static GameCenter gamecenter;
	public static PersonInformation personinformation;
	public static GradeCheck gradecheck;
	public static UpGrade upgrade;
	public static ExperienceUpgrade experienceUpgrade;
	public static GamePerson gameperson;
	public static PersonHead personhead;
	public static GameMessage gamemessage;

	/** 0 classic, 1 level mode, 2 PK, 3 rank. */
	public static int gamePatten;
	/** What GamePerson opens after naming: 0 GameFight, 1 GameCenter, 2 PersonInformation, 3/4 PlayerRank. */
	public static int gamePersonStyle;
	/** Who is paid back after a crystal purchase: 0 none, 1 GameOver, 2 GameLevelRelive, 3 GamePlay. */
	public static int buyCrytalStyle;
	public static boolean relive, isResumeGame;
	/** Props used in the current game as {itemId, count} rows, and relives, for the settle log. */
	public static int[][] propuse = new int[0][];
	/**
	 * Reset to 0 together with propuse by levelLogInit.
	 */
	public static int reliveTime;
	/** Context of the purchase in progress, for the charge log. */
	public static int ChargeBuyItemID, ChargeStyleID, ChargeLevelID, ChargeFormID;

	/**
	 * Must be set before lockActor or upGradeActor run, since both use it without a null check.
	 */
	public static Player myplayer;
	/**
	 * loadData fills these from LocalDB; bestScore is stored under "best_score", the others under
	 * their own names.
	 */
	public static int upGrade_flag, patten_Nomal_exp, bestScore, bestScore_Settle;
	/**
	 * changeNameText writes the confirmed dialog text here.
	 */
	public static String nickname;

	public static boolean showUserMsg, upScore_SettleFlag, isRewardGet, showScoreRankAni, showSoundFruit;
	/** 0 nothing, 1 open GetReward(0), 2 showCenterPromrt(), at the main menu. */
	public static int showCenterFormIndex;

	/** Colours for setString, "#AARRGGBB". */
	public static String COLOR_WITHE_ = "#ffffffff", COLOR_BLACK_ = "#ff000000", COLOR_BLUE_ = "#ff0000ff";
	/** true: forms are reached through GameLoad; false: they are opened directly. */
	public static boolean isneedload = false;
	/** The music prompt was already shown. */
	public static boolean isShowMusic;
	/** true: some labels use the bitmap font (FontTexture) instead of setString. */
	public static boolean useFont = false;

	/** Font families of setString's font argument. */
	private static final String[] FONTS = { "sans-serif", "monospace" };
	/** Glow particles of VIP 1..3 (silver, gold, diamond). */
	private static final String[] VIP_PARTICLE = { "baiyin", "huangjin", "zuanshi" };

	public ScriptLib() {
	}

	/**
	 * Both capitalisations of Main and Pause build the same form; Signing and InterTitle are built
	 * without being stored, MoneyTree and LuckyDraw are built without the root, and any other name
	 * returns null. Building a form again overwrites its field, so only the newest instance is
	 * reachable through it.
	 */
	@Override
	public Component customComponent(Component root, String name) {
		// A String switch compares with equals, so a null name throws NullPointerException here.
		switch (name) {
		case "Main": case "main": return main = new Main((Form) root);
		case "GameLoad": return gameload = new GameLoad(root);
		case "GameForm": return gameForm = new GameForm((Form) root);
		case "GameSelect": return gameselect = new GameSelect(root);
		case "GameStart": return gamestart = new GameStart(root);
		case "GamePlay": return gameplay = new GamePlay(root);
		case "GameLevelPause": return gamelevelpause = new GameLevelPause(root);
		case "GameLevelRelive": return gamelevelrelive = new GameLevelRelive(root);
		case "GameLevelOver": return gamelevelover = new GameLevelOver(root);
		case "Reward3star_form": return reward3star_form = new Reward3star_form(root);
		case "GameStreng": return gamestreng = new GameStreng(root);
		case "ActorStreng": return actorstreng = new ActorStreng(root);
		case "ActorLock": return actorlock = new ActorLock(root);
		case "BuyProp": return form_buyprop = new BuyProp(root);
		case "BuyEnergy": return form_buyenergy = new BuyEnergy(root);
		case "BuyCoins": return buycoins = new BuyCoins(root);
		case "Treasure_box_form": return treasure_box_form = new Treasure_box_form(root);
		case "MoneyTree": return moneyTree = new MoneyTree();
		case "LuckyDraw": return luckyDraw = new LuckyDraw();
		case "Pause": case "pause": return pause = new Pause(root);
		case "Resume": return resumeform = new Resume(root);
		case "GameOver": return gameover = new GameOver(root);
		case "GameSettle": return gamesettle = new GameSettle(root);
		case "PlayerRank": return playerrank = new PlayerRank(root);
		case "UpRank": return uprank = new UpRank(root);
		case "GameFight": return gamefight = new GameFight(root);
		case "GameFight_PK": return gamefight_pk = new GameFight_PK(root);
		case "GameFight_Rank": return gamefight_rank = new GameFight_Rank(root);
		case "Fight_PK_Over": return fight_pk_over = new Fight_PK_Over(root);
		case "Fight_Rank_Over": return fight_rank_over = new Fight_Rank_Over(root);
		case "TipInChallengeMode": return tipInChallengeMode = new TipInChallengeMode(root);
		case "Shop": return shop = new Shop(root);
		case "Lucky": return luckyform = new Lucky(root);
		case "Signing": return new Signing(root);
		case "GetReward": return getreward = new GetReward(root);
		case "GameHelp": return gamehelp = new GameHelp(root);
		case "Music": return music = new Music(root);
		case "GameCenter": return gamecenter = new GameCenter(root);
		case "PersonInformation": return personinformation = new PersonInformation(root);
		case "GradeCheck": return gradecheck = new GradeCheck(root);
		case "UpGrade": return upgrade = new UpGrade(root);
		case "ExperienceUpgrade": return experienceUpgrade = new ExperienceUpgrade(root);
		case "GamePerson": return gameperson = new GamePerson(root);
		case "PersonHead": return personhead = new PersonHead(root);
		case "GameMessage": return gamemessage = new GameMessage(root);
		case "InterTitle": return new InterTitle(root);
		default: return null;
		}
	}

	/**
	 * Every game form takes its layout codes in a public pointEvent(int) (GameForm spells it
	 * PointEvent). Forms with neither (the engine's own) get the engine codes of _common_click.
	 */
	@Override
	protected boolean processClick(byte id, String[] param) {
		// pointEvent is tried before PointEvent, so a form declaring both only ever receives the
		// first.
		for (String handler : new String[] { "pointEvent", "PointEvent" }) {
			Method m;
			try {
				// getMethod finds only public methods, inherited ones included, taking exactly an
				// int; a pointEvent(byte) or a non-public one is passed over.
				m = rootComponent.getClass().getMethod(handler, int.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			try {
				// id is a signed byte, so a stored byte of 200 reaches the form as -56.
				m.invoke(rootComponent, (int) id);
			} catch (InvocationTargetException e) {
				// Unwrapping rethrows the form's own unchecked exception or error unchanged, so
				// callers see the real failure rather than InvocationTargetException; a checked
				// cause is wrapped in RuntimeException.
				Throwable t = e.getCause();
				if (t instanceof RuntimeException)
					throw (RuntimeException) t;
				if (t instanceof Error)
					throw (Error) t;
				throw new RuntimeException(t);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			// A form handler never receives param; only _common_click sees it.
			return true;
		}
		// Reached when neither method exists on the root's class.
		return _common_click(id, param);
	}

	/** Only forms that keep Form.recvParams get here; they take no parameters. */
	@Override
	public void recvParams(Component comp, Object... objects) {
	}

	/** Only forms that keep Form.initialize get here; they need nothing more. */
	@Override
	public void initialize(Component form) {
	}

	/**
	 * Sound and music are flipped separately, so if one was on and the other off they swap rather
	 * than line up.
	 */
	@Override
	public void toggleAudio() {
		SoundManager.soundOn = !SoundManager.soundOn;
		SoundManager.setSoundOn(SoundManager.soundOn);
		SoundManager.musicOn = !SoundManager.musicOn;
		SoundManager.setMusicOn(SoundManager.musicOn);
	}

	/**
	 * Startup load (after LocalDB.unserialize): the saved values no other loader reads, the
	 * player data and sign-in record, then the centre-data poller.
	 */
	public static void loadData() {
		// Each read keeps the field's current value as its default, so a key never saved leaves
		// whatever the field already held.
		bestScore = readInt("best_score", bestScore);
		bestScore_Settle = readInt("bestScore_Settle", bestScore_Settle);
		patten_Nomal_exp = readInt("patten_Nomal_exp", patten_Nomal_exp);
		upGrade_flag = readInt("upGrade_flag", upGrade_flag);
		upScore_SettleFlag = readBool("upScore_SettleFlag", upScore_SettleFlag);
		SaveData.showToFight = readBool("showToFight", SaveData.showToFight);
		SaveData.showToFightTimes = readInt("showToFightTimes", SaveData.showToFightTimes);
		SaveData.CollectTankLock = readBool("CollectTankLock", SaveData.CollectTankLock);
		// "vip" is written by PersonalData.upUserData, "person_VIP" by upVIPLevel and the server merge.
		PersonalData.person_VIP = Math.max(readInt("person_VIP", 0), readInt("vip", 0));
		PersonalData.initGameData();
		Signing.readSignMark();
		// Started last, after every value above is in place.
		new GetSerivate().start();
	}

	private static int readInt(String key, int def) {
		// Falls back to def when LocalDB reports no int under the key.
		return LocalDB.isExistInt(key) ? LocalDB.getInt(key) : def;
	}

	private static boolean readBool(String key, boolean def) {
		return LocalDB.isExistBoolean(key) ? LocalDB.getBoolean(key) : def;
	}

	/**
	 * True once per calendar day: the first call of a new day records the day. The login day is
	 * also the "datetime" that getCenterKeyData hands to the daily sign-in (no server sends one).
	 */
	public static boolean checkLoginTime() {
		// Locale.US keeps the digits ASCII whatever the device language, so the stored day
		// compares equal across locale changes; the day follows the device clock and time zone.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		// Put before the check, so "datetime" is refreshed on every call, not only on the first of
		// the day.
		PaymentLib.gamePaymentMap.put("datetime", today);
		if (LocalDB.isExistString("loginTime") && today.equals(LocalDB.getString("loginTime")))
			return false;
		LocalDB.setString("loginTime", today);
		return true;
	}

	/** Gives the device id a value once and keeps it as "machId". */
	public static void getMachId() {
		// Once MACH_ID holds a value nothing is read, replaced or saved again.
		if (PersonalData.MACH_ID != null)
			return;
		try {
			PersonalData.MACH_ID = Facade.Instance().getUniqueIdentifier();
		} catch (RuntimeException e) {
			// Phone ids need a permission newer systems no longer grant.
			PersonalData.MACH_ID = UUID.randomUUID().toString();
		}
		// Serialized at once rather than waiting for the next save, so a random fallback id is
		// kept on disk right away.
		LocalDB.setString("machId", PersonalData.MACH_ID);
		LocalDB.serialize();
	}

	/** TextTexture tag for digits drawn from a frame group of an editor animation. */
	public static String setTextrueNum(String anim, int action, String align) {
		// setTextrueNum("num", 2, "left") gives "{i:num:2:left}".
		return "{i:" + anim + ":" + action + ":" + align + "}";
	}

	/** TextTexture tag for system-font text; bold/italic are 0 or 1, color is "#AARRGGBB". */
	public static String setString(String text, int font, int size, int bold, int italic, String align, String color) {
		// font indexes FONTS, so only 0 or 1 is valid; setString("Hi", 0, 36, 1, 0, "center",
		// COLOR_WITHE_) gives "{f:sans-serif:36:1:0:center:#ffffffff}Hi".
		return "{f:" + FONTS[font] + ":" + size + ":" + bold + ":" + italic + ":" + align + ":" + color + "}" + text;
	}

	/** On-screen width of s drawn by setString at this size. */
	public static float getStringLen(String s, int size) {
		// Measures with a fresh Paint's default typeface, not bold, so text that setString draws
		// in bold or monospace can measure differently.
		Paint paint = new Paint();
		paint.setTextSize(size);
		return paint.measureText(s);
	}

	public static float getSexPos(String s, int size) {
		return getStringLen(s, size);
	}

	/** Both ends included. */
	public static int random(int min, int max) {
		return Tools.random(min, max);
	}

	/** Win rate in percent. */
	public static int getSuccess(int wins, int losses) {
		// Integer division truncates: 2 wins and 1 loss give 200 / 3 = 66; no games at all give 0
		// instead of dividing by zero.
		return wins + losses == 0 ? 0 : wins * 100 / (wins + losses);
	}

	/** Sex of a head image 0..5. */
	public static int getSex(String headimg) {
		// Even numbers give 0 and odd give 1, so "3" gives 1; a non-numeric string throws
		// NumberFormatException.
		return Integer.parseInt(headimg) % 2;
	}

	/** Classic mode: total score needed to pass the stage. */
	public static int targetScore(int stage) {
		// Stages below 1 count as 1: stage 0 or 1 needs 1000, stage 3 needs 3 * 2000 - 1000 =
		// 5000.
		return Math.max(stage, 1) * 2000 - 1000;
	}

	/** VIP badge (editor animation "person", actions 1..3); hidden without VIP. */
	public static void setVip(int vip, Component comp) {
		// With vip 0 the old texture is kept, only hidden; the action index equals the VIP level.
		if (vip > 0)
			comp.setTexture(new AnimationTexture("person", vip));
		comp.setValid(vip > 0);
	}

	/** Looping VIP glow centred on the head; replaces an earlier one. */
	public static void addVipParticle(Component head, int vip) {
		// Levels outside 1..3, including 0, return at once and leave any earlier glow in place.
		if (vip < 1 || vip > VIP_PARTICLE.length)
			return;
		// Looked up by name, so repeated calls reuse one child instead of stacking glows.
		Component glow = head.findByName("vip_particle");
		if (glow == null) {
			glow = new Component(head);
			glow.setName("vip_particle");
			glow.setWidthHeight(head.width, head.height);
			head.addDisplayable(glow);
		}
		// vip 2 picks VIP_PARTICLE[1], "huangjin"; the new texture replaces the child's old one.
		glow.setTexture(new ParticleTexture(VIP_PARTICLE[vip - 1], 0, 0, true, false));
	}

	/** One-shot burst over a reward the player has just taken. */
	public static void addRewardParticle(Component form, Component target) {
		// The form argument is not used; the burst is centred on target's current position.
		ParticleManagerPool.addParticle("xingji", target.nowX + target.width / 2, target.nowY + target.height / 2, false, false);
	}

	/** "Got n crystals" rising from where (screen centre if null); callback runs when it is gone. */
	public static void promatGetCrytal(final int n, final Component where, final TweenCallback callback) {
		// postRunnable moves the work onto the libGDX render thread, which builds the texture and
		// starts the tween, so callers need not be on it.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				// where is read when the runnable runs, not when it is queued, so its position at
				// that moment is used.
				float x = where == null ? HlgeConfig.CONF_SCREEN_WIDTH / 2 : where.nowX + where.width / 2;
				float y = where == null ? HlgeConfig.CONF_SCREEN_HEIGHT / 2 : where.nowY + where.height / 2;
				// Has no parent; WordAni paints it on its own until it is disposed.
				final Component word = new Component(null);
				word.setPosition(x, y);
				word.setLayer(100);
				word.setTexture(new TextTexture(setString("获得" + n + "个钻石", 0, 36, 1, 0, "center", COLOR_WITHE_)));
				WordAni.init(word);
				// Moves 120 units toward smaller y over 1.2 seconds at a linear rate.
				TranslateSkill.addListener(word, x, y - 120, 1.2f, Linear.INOUT).setCallback(new TweenCallback() {
					public void onEvent(int type, BaseTween<?> source) {
						// Disposed before the caller's callback, so the word is already gone when
						// that runs.
						word.dispose();
						if (callback != null)
							callback.onEvent(type, source);
					}
				});
			}
		});
	}

	/**
	 * Raises VIP by one for its price (person_vip_info[vip][2]); kind 0 (VIP panels) also credits
	 * the tier's gift crystals (person_vip_info[vip][1]), which those callers announce.
	 */
	public static void upVIPLevel(int kind, int formId) {
		// At VIP_MAX nothing changes, nothing is charged and nothing is logged.
		if (PersonalData.person_VIP >= PersonalData.VIP_MAX)
			return;
		// The level is raised before the price is read, so info is the new tier's row: going from
		// 1 to 2 reads person_vip_info[2].
		int vip = ++PersonalData.person_VIP;
		LocalDB.setInt("person_VIP", vip);
		// Written under both keys that loadData merges.
		PersonalData.upUserData("vip", vip);
		int[] info = PersonalData.person_vip_info[vip];
		// One call nets gift against price: a kind-0 tier with gift 100 and price 300 changes
		// crystals by -200, any other kind by -300. No balance check happens here; a caller that
		// needs one must make it first.
		PersonalData.updatePersonCrytal((kind == 0 ? info[1] : 0) - info[2], null);
		// VIP item ids are consecutive from ITEM_ID_VIP1, so vip 3 logs ITEM_ID_VIP1 + 2; the log
		// gets the balance after the change.
		int item = SendConstant.ITEM_ID_VIP1 + vip - 1;
		SendLog.addConsumeLog(item, SendLog.getConsumeHeroID(SendConstant.CONSUME_UPGRADE_VIP, item, vip,
				SaveData.openLevelIndex + 2, gamePatten, formId), PersonalData.personCrytalNum);
	}

	/** Unlocks an actor for _Constant.player_locked crystals; short of them, opens the purchase. */
	public static boolean lockActor(int actor, int levelId, int formId) {
		// Checked before anything changes: on a shortfall nothing is spent and the purchase form
		// opens with this context instead.
		int need = _Constant.player_locked[actor];
		int item = SendConstant.ITEM_ID_ACTOR1 + actor;
		if (PersonalData.personCrytalNum < need) {
			PaymentLib.showPayment(PaymentLib.CHARGE, SendConstant.CONSUME_LOCK_ACTOR, formId, levelId, item);
			return false;
		}
		// Property 2 is what upGradeActor reads as the level, so an unlocked actor starts at level
		// 1.
		myplayer.setPlayerPro(actor, 1, 1);
		myplayer.setPlayerPro(actor, 2, 1);
		PersonalData.updatePersonCrytal(-need, null);
		SendLog.addConsumeLog(item, SendLog.getConsumeHeroID(SendConstant.CONSUME_LOCK_ACTOR, item, 0, levelId,
				gamePatten, formId), PersonalData.personCrytalNum);
		return true;
	}

	/** Raises an actor one level for its step's price; short of crystals, opens the purchase. */
	public static boolean upGradeActor(int actor, int levelId, int formId) {
		// A stored level below 1 counts as 1, so the price row is never negative: level 1 reads
		// player_func[actor][0].
		int lv = Math.max(myplayer.getPlayerPro(actor, 2), 1);
		// lv - 1 must index a row of player_func[actor], so the actor's current level needs a
		// priced next step.
		int need = _Constant.player_func[actor][lv - 1][_Constant.PLAYER_FUNC_NEED];
		int item = SendConstant.ITEM_ID_ACTOR1 + actor;
		if (PersonalData.personCrytalNum < need) {
			PaymentLib.showPayment(PaymentLib.CHARGE, SendConstant.CONSUME_UPGRADE_ACTOR, formId, levelId, item);
			return false;
		}
		// The level rises by one only after the balance check has passed.
		myplayer.setPlayerPro(actor, 2, lv + 1);
		PersonalData.updatePersonCrytal(-need, null);
		SendLog.addConsumeLog(item, SendLog.getConsumeHeroID(SendConstant.CONSUME_UPGRADE_ACTOR, item, lv, levelId,
				gamePatten, formId), PersonalData.personCrytalNum);
		return true;
	}

	/** Start of a classic game or a level: clears the settle-log counters. */
	public static void levelLogInit() {
		// A fresh empty array replaces the old one, so any reference taken during the last game
		// keeps its counts.
		propuse = new int[0][];
		reliveTime = 0;
	}

	/** Counts n uses of prop propType (item id propType + 6). */
	public static void addPropUse(int propType, int n) {
		// Prop item ids are propType + 6, so type 2 is item 8.
		int id = propType + 6;
		// One row per id, so repeated uses add up: two calls of addPropUse(2, 1) leave the row {8,
		// 2}.
		for (int[] row : propuse) {
			if (row[0] == id) {
				row[1] += n;
				return;
			}
		}
		// Grows by exactly one row, so the array length stays equal to the number of distinct
		// props used.
		propuse = Arrays.copyOf(propuse, propuse.length + 1);
		propuse[propuse.length - 1] = new int[] { id, n };
	}

	/** Fetches the arena head-count (PK, or rank in rank mode); SeiverData.updateBattleNum shows it. */
	public static void getBattleNum() {
		// The server call runs on a new thread; gamePatten is read when the thread runs, not when
		// it is started.
		new Thread() {
			public void run() {
				// Rank mode (3) asks for the rank count; every other mode asks for the PK count.
				String n = SeiverData.getPersonNum(gamePatten == 3 ? PersonalData.TYPE_RANK : PersonalData.TYPE_PK);
				// The string "fail" marks a failed request, and then no label is touched.
				if (!"fail".equals(n))
					SeiverData.updateBattleNum(n);
			}
		}.start();
	}

	public static void updateBattleNum(String n) {
		// Writes the same count into every open arena form's label; a closed form, whose field is
		// null, is skipped.
		setNum(gamefight == null ? null : gamefight.fight_battle_num, n);
		setNum(gamefight_pk == null ? null : gamefight_pk.pk_battle_num, n);
		setNum(playerrank == null ? null : playerrank.rank_battle_num, n);
		setNum(gamefight_rank == null ? null : gamefight_rank.rank_battle_num, n);
	}

	private static void setNum(Component label, String n) {
		// A label whose texture is not a TextTexture, including one with no texture yet, is left
		// unchanged.
		if (label != null && label.texture instanceof TextTexture)
			((TextTexture) label.texture).setText(n);
	}

	/** The rival was stored in myplayer.rival: show it on the PK form. */
	public static void addRival() {
		// Posted so initRival runs on the render thread; gamefight_pk is checked when the runnable
		// runs, so a form closed in between is skipped.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				if (gamefight_pk != null)
					gamefight_pk.initRival();
			}
		});
	}

	/** Activity-centre prompt. */
	public static void showCenterPromrt() {
		SeiverData.openCenter();
	}

	/** Name dialog: OK stores the text in nickname and calls back with 1, Cancel with 0. */
	public static void changeNameText(final TweenCallback callback) {
		// The dialog starts with the current personName; nickname is set on the dialog's own
		// callback, before the reply is posted to the render thread.
		HlgeActivity.setText(new TweenCallback() {
			public void onEvent(final int type, BaseTween<?> source) {
				if (type == 0)
					nickname = HlgeActivity.text;
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						// callback is called whatever the answer, so it must not be null.
						callback.onEvent(type == 0 ? 1 : 0, null);
					}
				});
			}
		}, PersonalData.personName);
	}

	/** Asks for a redeem code and hands it to SeiverData.getCDKey. */
	public static void getCDKey() {
		// Opens with an empty field; any answer other than type 0 sends nothing.
		HlgeActivity.setText(new TweenCallback() {
			public void onEvent(int type, BaseTween<?> source) {
				if (type == 0)
					SeiverData.getCDKey(HlgeActivity.text);
			}
		}, "");
	}
}
