/*
 * Instance reads and caches one scene's scripts, and registerScript makes that instance active.
 * scanScript, called per object with a trigger, picks a sub-script and hands it to execute. The
 * static runner and awaited hold the single running script and the component it waits on. A
 * waiting conduct returns; when that component calls notifyScriptComplete, currentExecuteScriptId
 * advances and execute runs again, walking past the units already run. run, onPause, onResume and
 * onDestroy follow the activity and reset or gate this static state.
 */
package sc.lib.base;

import com.badlogic.gdx.files.FileHandle;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import sc.lib.loader.EditorLoader;
import sc.lib.scene.HlgeCamera;
import sc.lib.scene.Scene;
import sc.lib.scene.SceneManager;
import sc.lib.scene.SceneObject;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.HlgeDialog;
import sc.lib.ui.UIManager;

/**
 * Interpreter of the scene scripts that EditorLoader.loadScript reads from scene/sd/&lt;scene name&gt;.
 * Script n belongs to the objects whose scriptId is n and holds sub-scripts; sub-script k has
 * conditions [trigger type, unit count, units...] and conducts [unit count, units...]. A unit is
 * [code, argument count n, n big-endian shorts]. scanScript starts the first sub-script whose
 * trigger matches and whose condition units all hold, then runs its conducts in order; a conduct
 * that waits (dialog, click, camera) is resumed by notifyScriptComplete. One script runs at a
 * time, on the GL thread. The condition and conduct codes are this interpreter's own, since no file
 * of the project defines the editor's codes.
 */
public class ScriptMaster {
	/** Trigger of Scene.scanScript, tried on every scan of an active object. */
	public static final byte TRIGGER_SCAN = 1;
	/** Trigger tried once per object when registerScript enters the scene. */
	public static final byte TRIGGER_ENTER_WORLD = HlgeEvent.ENTER_WORLD;

	// condition units, on the object that owns the script
	public static final byte IF_FLAG = 0; // (flag): checkFlag(flag)
	public static final byte IF_NOT_FLAG = 1; // (flag): !checkFlag(flag)
	public static final byte IF_STATE = 2; // (state): cutInState == state
	public static final byte IF_HERO_IN = 3; // (): the hero's position is inside activeCollisionRect

	// conduct units
	public static final byte DO_DIALOG = 0; // (text): dialogTexts[text] in an HlgeDialog; waits for it
	public static final byte DO_WAIT_CLICK = 1; // (): waits until the object is clicked
	public static final byte DO_CAMERA = 2; // (x, y, ms): moves the camera; waits for it
	public static final byte DO_SET_FLAG = 3; // (flag)
	public static final byte DO_CLEAR_FLAG = 4; // (flag)
	public static final byte DO_SET_STATE = 5; // (state)
	public static final byte DO_SET_POSITION = 6; // (x, y)
	public static final byte DO_SET_VALID = 7; // (0|1)

	/** Layout of the dialog that DO_DIALOG opens (needs a child named label; next, skip optional). */
	public static final String DIALOG_LAYOUT = "dialog";

	/**
	 * Global mirrors of the waits, set by conduct and showDialog and cleared by unRegisterScript.
	 */
	public static boolean waitingForClick = false;
	public static boolean waitingForDialogClick = false;

	private static ScriptMaster instance;
	private static ScriptMaster active;
	private static boolean paused;
	/** The object whose conducts are running, and what they wait for. */
	private static SceneObject runner;
	private static Component awaited;

	public String name;
	public String[] dialogTexts = new String[0];
	public short[][] dialogFlags = new short[0][];
	public short dialogTextCount;
	public byte[][][] scriptConditions = new byte[0][][];
	public byte[][][] scriptConducts = new byte[0][][];

	/**
	 * Scripts of a scene, read once; a missing or broken file gives a scene without scripts.
	 */
	public static ScriptMaster Instance(String sceneName) {
		// Only one scene's scripts are kept; asking for another scene drops the cached ones and
		// reads the file again.
		if (instance == null || !instance.name.equals(sceneName)) {
			ScriptMaster sm = new ScriptMaster();
			sm.name = sceneName;
			FileHandle fh = Tools.read(sceneName, Tools.FILE_TYPE_SCRIPT);
			if (fh.exists()) {
				try {
					ReadBinStream stream = new ReadBinStream(fh.read());
					EditorLoader.loadScript(sm, stream);
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
					// A fresh instance replaces the one loadScript may have partly filled, so a
					// broken file leaves no half-read scripts.
					sm = new ScriptMaster();
					sm.name = sceneName;
				}
			}
			instance = sm;
		}
		return instance;
	}

	public static boolean hasScript(short scriptId) {
		// Looks at the cached instance, not at active, and treats an empty sub-script list as no
		// script.
		return instance != null && scriptId >= 0 && scriptId < instance.scriptConditions.length
				&& instance.scriptConditions[scriptId].length > 0;
	}

	/**
	 * Makes the scene's scripts live; with enter, the enter-world sub-scripts of the current
	 * scene's objects are tried.
	 */
	public static void registerScript(String sceneName, boolean enter) {
		active = Instance(sceneName);
		Scene scene = SceneManager.currentScene();
		if (enter && scene != null) {
			for (SceneObject p : scene.objs) {
				// Stops at the first object whose enter-world sub-script starts: one script runs
				// at a time, so objects after it are not tried on this entry.
				if (hasScript(p.scriptId) && active.scanScript(p, TRIGGER_ENTER_WORLD))
					break;
			}
		}
	}

	/**
	 * Stops the running script and clears the waits; with release the loaded scripts are dropped.
	 */
	public static void unRegisterScript(boolean release) {
		if (runner != null) {
			// Releases the object so it is not left under script control after the interpreter
			// stops.
			runner.isUnderScriptControl = runner.waitingForClick = false;
			runner.currentExecuteScriptId = -1;
		}
		runner = null;
		awaited = null;
		waitingForClick = waitingForDialogClick = false;
		active = null;
		if (release)
			instance = null;
	}

	/** Starts the interpreter afresh (static state outlives an activity). */
	public static void run() {
		unRegisterScript(true);
		paused = false;
	}

	public static void onPause() {
		paused = true;
	}

	public static void onResume() {
		paused = false;
	}

	public static void onDestroy() {
		unRegisterScript(true);
	}

	/**
	 * Tries the sub-scripts of p's script with the given trigger; true when one starts.
	 */
	public boolean scanScript(SceneObject p, byte type) {
		// Nothing starts for an instance that is not active, while the interpreter is paused, or
		// while a script is already running.
		if (this != active || paused || runner != null || p.scriptId < 0
				|| p.scriptId >= scriptConditions.length)
			return false;
		byte[][] conditions = scriptConditions[p.scriptId];
		for (short k = 0; k < conditions.length; k++) {
			if (conditions[k][0] == type && holds(p, conditions[k])) {
				p.conditionIndex = k;
				p.curScriptConditions = conditions[k];
				p.currentExecuteScriptId = 0;
				p.isUnderScriptControl = true;
				runner = p;
				execute();
				return true;
			}
		}
		return false;
	}

	/**
	 * Called by what the running script waits for (the clicked object, the dialog, the camera).
	 */
	public static void notifyScriptComplete(Component c) {
		// Notifications from anything but the awaited component, or made with no script running,
		// are ignored.
		if (runner == null || c != awaited)
			return;
		// Cleared before execute, which may set a new wait.
		awaited = null;
		runner.currentExecuteScriptId++;
		active.execute();
	}

	private static int next(byte[] d, int o) {
		// A unit is 2 bytes plus 2 per argument: a unit at offset 2 with one argument ends at 6,
		// where the next begins.
		return o + 2 + 2 * d[o + 1];
	}

	private static short arg(byte[] d, int o, int i) {
		return SceneManager.CombineShort(d[o + 2 + 2 * i], d[o + 3 + 2 * i]);
	}

	private static boolean holds(SceneObject p, byte[] d) {
		// Condition units start at offset 2, after the trigger and the unit count; an unknown code
		// makes the whole condition fail.
		for (int u = 0, o = 2; u < d[1]; u++, o = next(d, o)) {
			boolean ok;
			switch (d[o]) {
			case IF_FLAG:
				ok = p.checkFlag(arg(d, o, 0));
				break;
			case IF_NOT_FLAG:
				ok = !p.checkFlag(arg(d, o, 0));
				break;
			case IF_STATE:
				ok = p.cutInState == arg(d, o, 0);
				break;
			case IF_HERO_IN:
				ok = p.scene != null && p.scene.hero != null
						&& Tools.isPointInRect((int) p.scene.hero.x, (int) p.scene.hero.y, p.activeCollisionRect);
				break;
			default:
				ok = false;
			}
			if (!ok)
				return false;
		}
		return true;
	}

	/** Runs the runner's conducts from currentExecuteScriptId until one waits or all are done. */
	private void execute() {
		SceneObject p = runner;
		// The conducts of sub-script k pair with conditions k; offset 1 skips the unit count in
		// d[0].
		byte[] d = scriptConducts[p.scriptId][p.conditionIndex];
		int o = 1;
		// Example: [3, SET_FLAG with 1 argument, WAIT_CLICK, SET_STATE with 1 argument] runs
		// SET_FLAG and waits at unit 1. After the click the id is 2, this walk goes through
		// offsets 1, 5 and 7, and SET_STATE runs.
		for (int u = 0; u < p.currentExecuteScriptId; u++)
			o = next(d, o);
		for (; p.currentExecuteScriptId < d[0]; p.currentExecuteScriptId++, o = next(d, o)) {
			if (conduct(p, d, o))
				return;
		}
		// All units are done: the object returns to normal control and another script may start.
		p.isUnderScriptControl = false;
		p.currentExecuteScriptId = -1;
		runner = null;
	}

	/** true when the unit waits for notifyScriptComplete. */
	private boolean conduct(SceneObject p, byte[] d, int o) {
		switch (d[o]) {
		case DO_DIALOG:
			return showDialog(arg(d, o, 0));
		case DO_WAIT_CLICK:
			p.waitingForClick = waitingForClick = true;
			awaited = p;
			return true;
		case DO_CAMERA:
			awaited = HlgeCamera.Instance();
			// The third argument is in milliseconds: 1500 becomes 1.5 seconds.
			TranslateSkill.addListener(awaited, arg(d, o, 0), arg(d, o, 1), arg(d, o, 2) / 1000f)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							HlgeCamera.camera.continueScript();
						}
					});
			return true;
		case DO_SET_FLAG:
			p.setFlag(arg(d, o, 0));
			break;
		case DO_CLEAR_FLAG:
			p.clearFlag(arg(d, o, 0));
			break;
		case DO_SET_STATE:
			p.setState(arg(d, o, 0));
			break;
		case DO_SET_POSITION:
			p.setPosition(arg(d, o, 0), arg(d, o, 1));
			break;
		case DO_SET_VALID:
			p.setValid(arg(d, o, 0) != 0);
			break;
		}
		// Unknown codes fall through and are skipped without waiting.
		return false;
	}

	/** Opens dialog text i over the current form; skipped (false) when it can't be shown. */
	private boolean showDialog(short i) {
		Form form = UIManager.currentForm();
		// A bad text index, no current form or a missing layout skips the dialog, and execute
		// moves on to the next unit.
		if (form == null || i < 0 || i >= dialogTextCount)
			return false;
		HlgeDialog dialog = new HlgeDialog(form);
		if (Component.parseXml(dialog, DIALOG_LAYOUT) == null)
			return false;
		form.addDisplayable(dialog);
		dialog.setText(dialogTexts[i]);
		waitingForDialogClick = true;
		awaited = dialog;
		return true;
	}
}
