/*
 * Answers the launcher's lifecycle callbacks for the game and holds the file names of its sounds.
 * create puts a ScriptLib and the GameCG class into HlgeHelper's static fields, and load hands the
 * effect and music names to SoundManager.loadSounds in a single call. pause and quit do nothing.
 * The names are public static fields that are not final, so load passes whatever values they hold
 * at the moment it runs, and a name changed after that is not part of what it passed.
 */
package sc.game.pet;

import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.tool.SoundManager;

public class LauncherListener implements HlgeLauncher.ILauncherListener
{
    public static String MAIN_BACK = "bgmusic.mp3";
    //主场景
    public static String EFF_PET_CLICK = "fruit_click.mp3";
    public static String EFF_PET_CLICK1 = "fruit_click2.mp3";
    public static String EFF_PET_CLICK2 = "fruit_click3.mp3";
    public static String EFF_LUCKY_GET = "get.mp3";
    public static String EFF_READY = "ready_go.ogg";
    public static String EFF_FORM_SUC = "gxgg.mp3";
    public static String EFF_FORM_FAIL = "lose.mp3";
    public static String EFF_BOX_GET = "guzhang.ogg";
    public static String EFF_CHANGE_PROP = "sc_dj.mp3";
    public static String EFF_START_MAP = "maoxian_bedgin.mp3";
    public static String EFF_COLLECT_FRUIT_SUCC = "teach_guoguan.mp3";

    /**
     * Names from here through EFF_DES_ALL sit outside the commented groups, yet every one of them
     * is also passed to load().
     */
    public static String EFF_SELECT="select.wav";
    public static String EFF_START="button_start.ogg";
    public static String EFF_VS="match.ogg";
    public static String EFF_PK_S="getgol.ogg";
    public static String EFF_FAIL="fail.ogg";
    public static String EFF_DES_ALL = "wanmei_jinbi.mp3";

    /**
     * These two are background tracks by their comments, yet they go through the same loadSounds
     * call as the short effects.
     */
    public static String S_MAP = "s_map.mp3";	//地图背景
    public static String S_GAME = "s_game.mp3";	//游戏中背景
    public static String EFF_LE_LOCK="level_unlocked.mp3";//关卡的锁
    public static String EFF_LINE="huojian.mp3";		//火箭音效

    public static String EFF_CLASS_BREAK="glass_breaking.mp3";		//玻璃碎掉的音效
    public static String EFF_CLEAR="pop_star.wav";		//消除音效
    public static String EFF_FIRE_LOTS="fireworks_lots.ogg";	//大烟花爆炸
    public static String EFF_FIRE_LITT="fireworks_little.ogg";	//小烟花爆炸
    public static String EFF_NEXT_GAME="NextGame.ogg";
    public static String EFF_LEVEL_SUC="guoguandonghua.mp3";	//过关动画
    public static String EFF_LEVEL_STAR1="stars_jiesuan1.mp3";	//结算音效
    public static String EFF_LEVEL_STAR2="stars_jiesuan2.mp3";	//结算音效
    public static String EFF_LEVEL_STAR3="stars_jiesuan3.mp3";	//结算音效
    public static String EFF_LEVEL_STAR4="star_hou.mp3";	//星星动画总共个数音效
    /**
     * The file names mix .mp3, .ogg and .wav, and they reach SoundManager with their extensions
     * exactly as written.
     */
    public static String EFF_LV_BOMB="bomb.mp3";
    public static String EFF_COOL="cool.ogg";
    public static String EFF_WA_O="wa_o.ogg";
    public static String EFF_JDLE="jdle.ogg";
    public static String EFF_GAME_GUO="guoguan.ogg";
    public static String EFF_FURIT_COL="bird.mp3";

    public static String EFF_OVER_CONTINUE="jishi.ogg";
    public static String EFF_CLEAR_10="morexiaochu.mp3";
    public static String EFF_DED="xiaochu.mp3";
    public static String EFF_UN_DES="wufaxiaochu.mp3";
    public static String EFF_DOWN="land.mp3";
    public static String EFF_REMIND_BOX ="teach_xunbao.mp3";
    public static String EFF_COINS_TANK_LOCK = "guanzi_jiesuo.mp3";
    public static String EFF_COINS_TANK_MOVE_BACK= "guanzi_jiesuo_fei.mp3";
    public static String EFF_COINS_TANK_MOVE= "jinbi_guanzi.mp3";
    public static String EFF_BRIUSH_TEACH = "shuazi_teach.mp3";
    public static String EFF_COIN_APP = "sound_coin.mp3";
    public static String EFF_COIN_MOVE = "cion.mp3";
    public static String EFF_DES_MUCH = "shuai.mp3";
    public static String EFF_DES_AGAIN = "is_this.mp3";

    //拿锤子的音效
    public static String EFF_USE_HAMMER="chuzi.mp3";
    /**
     * EFF_USE_BRUSH and EFF_BRIUSH_TEACH are separate files, and both are in the load() list.
     */
    public static String EFF_USE_BRUSH = "shuazi.mp3";

    //搜集音效
    public static String EFF_TEACH_DES_BOX ="teach_xiaochu.mp3";
    public static String EFF_TEACH_COLLECT_FRUIT = "teach_again.mp3";

    //笼子消除音效
    public static String EFF_CAGE_DES="tielong.mp3";
    public static String EFF_KEY_OPEN= "key_open.mp3";
    public static String EFF_LOCK_OPEN= "suo_open.mp3";
    public static String EFF_MOVE_LEFT="lie_move.mp3";
    public static String EFF_TIME_LAST="time.mp3";		//时间快用完的音效
    public static String EFF_MOVE_HEART="heart.mp3";		//获得心的音效
    public static String EFF_CAGE_DES_PET="ice.mp3";
    public static String EFF_SAC="color.mp3";		//特效动画单个音效
    public static String EFF_COLL_ENOUGH="nuqi.mp3";		//收集满的怒气
    public static String EFF_PET_DIE="bird_sad.mp3";
    public static String EFF_TAR_STAR="stars.mp3";		//得到星星的音效
    public static String EFF_ACTOR1="duoduo.mp3";
    public static String EFF_ACTOR2="klk.mp3";
    public static String EFF_ACTOR3="dmx_ready.mp3";
    public static String EFF_ACTOR_UP="shengji.mp3";
    public static String EFF_START_LEVEL="mbp.mp3";

    /**
     * Ten numbered rank names, 1.mp3 through 10.mp3, sit with EFF_RANK_STAR, and all eleven are in
     * the load() list.
     */
    public static String EFF_RANK_1="1.mp3";
    public static String EFF_RANK_2="2.mp3";
    public static String EFF_RANK_3="3.mp3";
    public static String EFF_RANK_4="4.mp3";
    public static String EFF_RANK_5="5.mp3";
    public static String EFF_RANK_6="6.mp3";
    public static String EFF_RANK_7="7.mp3";
    public static String EFF_RANK_8="8.mp3";
    public static String EFF_RANK_9="9.mp3";
    public static String EFF_RANK_10="10.mp3";
    public static String EFF_RANK_STAR="stars_jiesuan.mp3";

    /**
     * Installs the script library and the cut-scene class on HlgeHelper when the launcher is created.
     */
    @Override
    public void create()
    {
        HlgeHelper.script = new ScriptLib();
        // The Class object itself is stored here, not an instance of it.
        HlgeHelper.cgClass = com.cl.lxh.cg.GameCG.class;
    }

    /**
     * Nothing is paused or released here, and the sounds handed over by load() are left as they
     * are.
     */
    @Override
    public void pause()
    {
    }

    /**
     * Every name goes to SoundManager in one varargs call, and the order of arguments does not
     * follow the order of the fields above. A new sound constant is passed from here only if it is
     * also added to this argument list.
     */
    @Override
    public void load()
    {
        SoundManager.loadSounds(EFF_DES_ALL,EFF_KEY_OPEN,EFF_LOCK_OPEN,EFF_CLASS_BREAK,EFF_CLEAR,EFF_FIRE_LOTS,EFF_FIRE_LITT,
                EFF_NEXT_GAME,EFF_GAME_GUO,EFF_COOL,EFF_JDLE,EFF_WA_O,EFF_SELECT,EFF_READY,EFF_START,EFF_FAIL,
                EFF_VS,EFF_PK_S,EFF_OVER_CONTINUE,S_MAP,S_GAME,EFF_MOVE_LEFT,EFF_LE_LOCK,EFF_CAGE_DES,
                EFF_UN_DES,EFF_DED,EFF_DOWN,EFF_LV_BOMB,EFF_SAC,EFF_LINE,EFF_TAR_STAR,
                EFF_FURIT_COL,EFF_CLEAR_10,EFF_RANK_STAR,EFF_COLL_ENOUGH,EFF_PET_DIE,EFF_CAGE_DES_PET,
                EFF_ACTOR1,EFF_ACTOR2,EFF_ACTOR3,EFF_START_LEVEL,EFF_MOVE_HEART,EFF_ACTOR_UP,
                EFF_LEVEL_SUC,EFF_LEVEL_STAR1,EFF_LEVEL_STAR2,EFF_LEVEL_STAR3,EFF_LEVEL_STAR4,
                EFF_TIME_LAST,EFF_PET_CLICK,EFF_PET_CLICK1,EFF_PET_CLICK2,EFF_LUCKY_GET,EFF_FORM_SUC,
                EFF_BOX_GET,EFF_FORM_FAIL,
                EFF_RANK_1,EFF_RANK_2,EFF_RANK_3,EFF_RANK_4,EFF_RANK_5,EFF_RANK_6,EFF_RANK_7,EFF_RANK_8,
                EFF_RANK_9,EFF_RANK_10,
                EFF_USE_HAMMER,EFF_CHANGE_PROP,EFF_USE_BRUSH,EFF_START_MAP,
                EFF_TEACH_DES_BOX, EFF_TEACH_COLLECT_FRUIT,EFF_COLLECT_FRUIT_SUCC, EFF_REMIND_BOX,
                EFF_COINS_TANK_MOVE,EFF_COINS_TANK_LOCK,EFF_COINS_TANK_MOVE_BACK,
                EFF_BRIUSH_TEACH,EFF_DES_MUCH,EFF_DES_AGAIN);
    }

    /**
     * Quitting does no cleanup here.
     */
    @Override
    public void quit()
    {
    }

}
