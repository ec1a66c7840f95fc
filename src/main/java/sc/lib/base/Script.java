/*
 * Base class for UI scripts that turns component clicks into actions. onClick stores the clicked
 * component and its root in static fields shared by every script, then hands the action id to the
 * subclass's processClick. _common_click maps the shared action codes to UIManager calls, pausing,
 * exiting or overridable hooks, and returns false for any code it does not know so the caller can
 * handle it.
 */
package sc.lib.base;

import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.ui.UIManager;

/**
 * 脚本基类。 之所以不直接写成接口是因为，需要实现Component.HLOnClickListener,
 * 为了方便提供默认实现， 写成抽象类。
 */
public abstract class Script implements Component.HLOnClickListener {
	/**
	 * 空操作
	 */
	public static final int CODE_NULL = 0;
	/**
	 * Opens the form named in param[0], passing null as the first UIManager.openForm argument.
	 */
	public static final int CODE_OPENFORM = 1;
	/**
	 * 打开自定义界面
	 */
	public static final int CODE_OPENCUSTOMFORM = 2;
	public static final int CODE_CLOSEFORM = 3;
	public static final int CODE_PAUSE = 4;
	/**
	 * 退出
	 */
	public static final int CODE_EXIT = 5;
	public static final int CODE_LOADFORM = 6;
	public static final int CODE_CLOSETHISFORM = 7;
	public static final int CODE_QUIT = 8;
	public static final int CODE_TOGGLE_AUDIO = 9;
	public static final int CODE_MORE_GAME = 10;
	public static final int CODE_VOTE = 11;
	/** 最近一次点击的组件及其根组件 **/
	protected static Component rootComponent, clickedComponent;
	/** 接受消息 **/
	public abstract void recvParams(Component comp, Object... objects);

	/**
	 * The static fields must be set before processClick runs, because CODE_CLOSETHISFORM reads the
	 * root's id.
	 */
	@Override
	public boolean onClick(Component clicked, byte id, String... param) {
		Script.clickedComponent = clicked;
		Script.rootComponent = clickedComponent.root;
		return processClick(id, param);
	}

	/**
	 * script通用方法，实际只是为了方便重用代码
	 * 
	 * @param id
	 * @param param
	 * @return
	 */
	protected boolean _common_click(byte id, String[] param) {
		// Which param entries must exist depends on the code: OPENFORM and CLOSEFORM read
		// param[0], while OPENCUSTOMFORM and LOADFORM also read param[1].
		switch (id) {
		case CODE_MORE_GAME:
			moreGame();
			return true;
		case CODE_OPENFORM:
			UIManager.openForm(null, param[0]);
			return true;
		case CODE_CLOSETHISFORM:
			UIManager.closeForm(rootComponent.id);
			return true;
		case CODE_CLOSEFORM:
			UIManager.closeForm(param[0]);
			return true;
		case CODE_PAUSE:
			pause();
			return true;
		case CODE_EXIT:
			System.exit(0);
			return true;
		case CODE_LOADFORM:
			// A param[0] that is empty once spaces are removed becomes null, and the flag is true
			// only when a numeric third entry is non-zero: {" ", "game", "1"} gives loading(null,
			// "game", true).
			UIManager.loading(param[0].replace(" ", "").length() == 0 ? null
					: param[0], param[1], param.length > 2
					&& Integer.parseInt(param[2]) != 0);
			return true;
		case CODE_OPENCUSTOMFORM:
			UIManager.openForm(param[0], param[1]);
			return true;
		case CODE_VOTE:
			vote();
			return true;
		case CODE_QUIT:
			quit();
			return true;
		case CODE_NULL:
			System.out.println("code null is executed, good");
			return true;
		case CODE_TOGGLE_AUDIO:
			toggleAudio();
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Called for CODE_TOGGLE_AUDIO; every subclass must supply it.
	 */
	public abstract void toggleAudio();
	
	public void vote(){}
	
	public void moreGame(){}	
	
	public void quit(){
		// Passes the quit on to the launcher's listener; subclasses may override it.
		HlgeLauncher._listener.quit();
	}
	
	public void pause(){
		HlgeHelper.pauseGame();
	}
	
	/**
	 * Receives each click after clickedComponent and rootComponent are set.
	 */
	protected abstract boolean processClick(byte id, String[] param);
	
	/** 自定义组件
	 * @param root 组件的父窗口
	 * @param plugin 组件名字
	 * @return 组件
	 *  */
	public abstract Component customComponent(Component root, String plugin);
	
	/**
	 *  Script 初始化相关
	 * @param form 界面
	 */
	public abstract void initialize(Component form);
	
}
