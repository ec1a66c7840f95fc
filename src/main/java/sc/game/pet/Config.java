/*
 * Compile-time settings for the game: a 720x1280 design screen, the data file prefix, the default
 * language, store and more-games links, form names, and the board's grid and timing values.
 * AppActivity passes this class to setConfig so the engine can read these fields.
 */
package sc.game.pet;

public class Config {

	/**
	 * 主屏宽度
	 */
	public static final int CONF_SCREEN_WIDTH = 720;

	/**
	 * 主屏高度
	 */
	public static final int CONF_SCREEN_HEIGHT = 1280;

	/**
	 * 连接超时时间
	 */
	public static final int CONF_CONNECT_TIME_OUT = 1000;

	/**
	 * 数据文件前缀名
	 */
	public static final String CONF_DATA_FILE = "Bubbledx";

	/**
	 * 默认的语言
	 */
	public static final String CONF_DEFAULT_LANG = "en";

	/**
	 * 同时播放的音乐数量
	 */
	public static final byte CONF_MAX_SND_COUNT = 1;

	/**
	 * 版本号
	 */
	public static final byte VERSION = 0;

	/**
	 * 游戏地址
	 */
	public static final String VOTED_URL = "market://details?id=com.feeling.Bubble";

	/**
	 * 游戏地址_更多页面
	 */
	public static final String MORE_GAME_URL = "http://games-portal.example/mobile/en/html/a.html";

	/**
	 * 开场界面的名称
	 */
	public static final String CONF_SPLASH_FORM_NAME = "splash";

	/**
	 * 主界面的名称
	 */
	public static final String CONF_MAIN_FORM_NAME = "main";

	/**
	 * 开场加载进度的界面
	 */
	public static final String CONF_LOADING_FORM = "gameform" ;

	/**
	 * 速度
	 */
	public static final float CONF_SPEED = 0.3f;
	/**
	 * 游戏画面的块状配置
	 */
	public static final int PATTEN_LIMIT_TIME = 3000;

	/**
	 * The board is 10 by 10 cells of 68x68 pixels, 680 pixels in each direction, which fits within
	 * the 720-pixel screen width.
	 */
	public static final int BOX_LINE = 10;

	public static final int BOX_ROW = 10;

	public static final int BOX_WIDTH = 68;

	public static final int BOX_HEIGHT = 68;

	/**
	 * 下落速度
	 */
	public static final int BOX_SPEED = 14;
}
