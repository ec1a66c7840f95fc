/*
 * The start of the program here: Robolectric is its Android host, and this class plays the part of
 * the device's GL thread, which Robolectric lacks (stand-in GL20/GL10 proxies, the EGL stand-ins in
 * com.google.android.gles_jni). It builds AppActivity as Android starts the launcher activity,
 * runs to the main menu, then plays the steps of the system property "steps", for example
 *   mvn -q test -Dtest=GameHost -Dsteps="closead; tap level; frames 60; back"
 * Steps: frames N, tap NAME, touch X Y (screen pixels, for what the forms draw themselves), back, dialog N (1 positive, 2 negative, 3 neutral button), wait S,
 * closead (closes the interstitial ad that is showing), type TEXT (into the game's text dialog),
 * db KEY... (prints LocalDB values). After each step it prints the form stack,
 * the top form's valid component names, new toasts and new log lines. Tests share this driver.
 */
package sc.game.pet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import sc.lib.HlgeActivity;
import sc.lib.base.Component;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
	public static final int WIDTH = 720, HEIGHT = 1280;
	public static ActivityController<AppActivity> controller;
	public static AppActivity activity;
	public static AndroidGraphics graphics;
	public static GL10 gl10;
	static final StringBuilder out = new StringBuilder();
	static int logMark, toastMark;
	static long frameTime;

	/** Plays the steps of -Dsteps, printing the state after the start and after each step. */
	@Test
	public void run() throws Exception {
		start();
		toMainMenu();
		System.out.println(report("start"));
		for (String s : System.getProperty("steps", "").split(";")) {
			if (s.trim().isEmpty())
				continue;
			try {
				step(s.trim());
			} catch (RuntimeException e) {
				System.out.println(report(s.trim() + " FAILED: " + e.getMessage()));
				throw e;
			}
			System.out.println(report(s.trim()));
		}
	}

	/** Builds AppActivity, installs the GL stand-ins and plays the surface change. */
	public static AppActivity start() {
		quietStdout();
		serveUpdate("version=20210608\n");
		ShadowLog.clear();
		toastMark = logMark = 0;
		sc.lib.base.HlgeTween.tweenManager.killAll();
		clearForms();
		// A start in a JVM that ran the game before begins as a new process would: no player in
		// memory (GameLoad makes it from the new run's LocalDB), no toast lock left by a tween.
		sc.game.pet.script.ScriptLib.myplayer = null;
		try {
			Field m = HlgeActivity.class.getDeclaredField("message");
			m.setAccessible(true);
			m.setBoolean(null, false);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// An hour long: a looping clip that reaches its end makes the shadow player spin the looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		// libGDX gets a GL20 proxy instead of a driver-backed GL, and onSurfaceChanged is called
		// here on the test thread, where on a device GLSurfaceView's render thread calls it.
		graphics.setGL20(proxy(GL20.class));
		gl10 = proxy(GL10.class);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		idle(0);
		return activity;
	}

	/** A fresh start, run to the main menu, the start-up ad closed and its toasts read. */
	public static void startAtMenu() {
		start();
		toMainMenu();
		closeAd();
		newToasts();
	}

	/** Runs frames until the main menu is on top and open to input (or a limit passes). */
	public static void toMainMenu() {
		for (int i = 0; i < 1200 && !("main".equals(topName()) && find(UIManager.currentForm(), "main_move") != null); i++)
			frames(1);
		if (!"main".equals(topName()))
			throw new IllegalStateException("the main menu was not reached: " + describe(UIManager.currentForm()));
		frames(10);
	}

	/** Frames until the named form is on top, then 60 more for its entry animation; fails if it never comes. */
	public static void until(String form) {
		for (int i = 0; i < 900 && !form.equals(topName()); i++)
			frames(1);
		frames(60);
		if (!form.equals(topName()))
			throw new AssertionError("expected form " + form + " on top, but " + describe(UIManager.currentForm()));
	}

	/** A start in a JVM that ran the game before begins with no form of the earlier run open. */
	static void clearForms() {
		try {
			Field f = UIManager.class.getDeclaredField("forms");
			Field s = UIManager.class.getDeclaredField("size");
			f.setAccessible(true);
			s.setAccessible(true);
			f.set(null, new Form[5]);
			s.setByte(null, (byte) 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The update check's server on this machine (the setting update.url), answering with the given
	 * update.txt; the code's own host is never called.
	 */
	public static void serveUpdate(String updateTxt) {
		try {
			if (updateServer == null) {
				updateServer = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
				updateServer.createContext("/update.txt", x -> {
					byte[] b = updateText.getBytes("UTF-8");
					x.sendResponseHeaders(200, b.length);
					x.getResponseBody().write(b);
					x.close();
				});
				updateServer.start();
				System.setProperty("update.url", "http://127.0.0.1:" + updateServer.getAddress().getPort() + "/update.txt");
			}
			updateText = updateTxt;
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static com.sun.net.httpserver.HttpServer updateServer;
	static volatile String updateText = "";

	/** Drops the two lines that AppActivity.isNetworkAvailable prints on each poll of the game's service thread. */
	static void quietStdout() {
		if (System.out instanceof Quiet)
			return;
		System.setOut(new Quiet(System.out));
	}

	static class Quiet extends java.io.PrintStream {
		Quiet(java.io.PrintStream out) {
			super(out, true);
		}

		@Override
		public void println(String x) {
			if (x != null && x.matches("\\d+===(状态|类型)===.*"))
				return;
			super.println(x);
		}
	}

	public static void step(String s) throws Exception {
		String[] a = s.split("\\s+", 2);
		String arg = a.length > 1 ? a[1].trim() : "";
		switch (a[0]) {
		case "frames": frames(Integer.parseInt(arg)); break;
		case "tap": tap(arg); break;
		case "touch": { String[] p = arg.split("\\s+"); touch(Float.parseFloat(p[0]), Float.parseFloat(p[1])); } break;
		case "back": back(); break;
		case "dialog": dialog(Integer.parseInt(arg)); break;
		case "wait": waitSeconds(Double.parseDouble(arg)); break;
		case "closead": closeAd(); break;
		case "type": sc.lib.HlgeActivity.e_t.setText(arg); break;
		case "db": for (String k : arg.split("\\s+")) System.out.println("db: " + k + " = " + db(k)); break;
		default: throw new IllegalArgumentException("unknown step: " + s);
		}
	}

	/** One frame is 1/60 s of game time, for libGDX and for the main looper's clock. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			setLastFrameTime(System.nanoTime() - 16_666_667L);
			// Drawn on the calling thread, where on a device GLSurfaceView's render thread calls
			// onDrawFrame; lastFrameTime is set 1/60 s back so each frame's delta is about 16.7
			// ms, however much real time passed.
			graphics.onDrawFrame(gl10);
			idle(16);
		}
	}

	static void idle(int ms) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		if (ms > 0)
			looper.idleFor(Duration.ofMillis(ms));
		else
			looper.idle();
	}

	static void setLastFrameTime(long t) {
		try {
			Field f = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			f.setAccessible(true);
			f.setLong(graphics, t);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps the centre of the named valid component of the top form; a missing name throws. */
	public static void tap(String name) {
		Form top = UIManager.currentForm();
		Component c = top == null ? null : find(top, name);
		if (c == null)
			throw new IllegalStateException("no valid component '" + name + "' on " + describe(top));
		float x = (c.globalx() + c.width / 2f) / sc.lib.HlgeHelper.scalex;
		float y = (c.globaly() + c.height / 2f) / sc.lib.HlgeHelper.scaley;
		touch(x, y);
	}

	static Component find(Component root, String name) {
		for (Component c : root.subs) {
			if (!c.isValid())
				continue;
			if (name.equals(c.name))
				return c;
			Component f = find(c, name);
			if (f != null)
				return f;
		}
		return null;
	}

	/** A touch at screen pixels: down, a frame, up, a frame. */
	public static void touch(float x, float y) {
		long t = SystemClock.uptimeMillis();
		HlgeActivity.glv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(1);
		HlgeActivity.glv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		frames(2);
	}

	public static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
		frames(2);
	}

	/** Clicks button n (1 positive, 2 negative, 3 neutral) of the Android dialog showing. */
	public static void dialog(int n) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (!(d instanceof AlertDialog) || !d.isShowing())
			throw new IllegalStateException("no Android dialog is showing");
		int which = n == 1 ? AlertDialog.BUTTON_POSITIVE : n == 2 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		((AlertDialog) d).getButton(which).performClick();
		idle(0);
		frames(2);
	}

	/** Types a name into the name prompt (GamePerson) on top and confirms it with its OK button. */
	public static void enterName(String name) {
		tap("person_name");
		HlgeActivity.e_t.setText(name);
		dialog(1);
		tap("person_ok");
	}

	/** A LocalDB value, whichever of its typed maps holds the key (null if none). */
	public static Object db(String k) {
		if (sc.lib.tool.LocalDB.isExistInt(k))
			return sc.lib.tool.LocalDB.getInt(k);
		if (sc.lib.tool.LocalDB.isExistBoolean(k))
			return sc.lib.tool.LocalDB.getBoolean(k);
		return sc.lib.tool.LocalDB.isExistString(k) ? sc.lib.tool.LocalDB.getString(k) : sc.lib.tool.LocalDB.get(k);
	}

	/** Real seconds pass while frames run (for the rules that read the wall clock). */
	public static void waitSeconds(double s) throws InterruptedException {
		long end = System.currentTimeMillis() + (long) (s * 1000);
		while (System.currentTimeMillis() < end) {
			frames(1);
			Thread.sleep(15);
		}
	}

	public static void closeAd() {
		com.google.android.gms.ads.InterstitialAd.closeShown();
		idle(0);
		frames(2);
	}

	/** Finishes the activity while a small pump thread plays the frames that onPause waits for. */
	public static void finish() throws InterruptedException {
		final boolean[] done = {false};
		// On a device the render thread keeps drawing while onPause waits; here this thread calls
		// onDrawFrame every 5 ms until destroy returns.
		Thread pump = new Thread(() -> {
			while (!done[0]) {
				graphics.onDrawFrame(gl10);
				try { Thread.sleep(5); } catch (InterruptedException e) { return; }
			}
		});
		pump.start();
		try {
			controller.pause().stop().destroy();
		} finally {
			done[0] = true;
			pump.join();
		}
	}

	// ---- what is shown ----

	public static String topName() {
		Form f = UIManager.currentForm();
		return f == null ? null : f.name;
	}

	public static Form[] stack() {
		try {
			Field f = UIManager.class.getDeclaredField("forms");
			Field s = UIManager.class.getDeclaredField("size");
			f.setAccessible(true);
			s.setAccessible(true);
			Form[] forms = (Form[]) f.get(null);
			int size = s.getByte(null);
			List<Form> l = new ArrayList<>();
			for (int i = 0; i < size; i++)
				if (forms[i] != null)
					l.add(forms[i]);
			return l.toArray(new Form[0]);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static String describe(Form f) {
		return f == null ? "null" : f.getClass().getSimpleName() + "(" + f.name + ", id " + f.id + ")";
	}

	public static List<String> validNames(Component root) {
		List<String> l = new ArrayList<>();
		collect(root, l);
		return l;
	}

	static void collect(Component root, List<String> l) {
		for (Component c : root.subs) {
			if (!c.isValid())
				continue;
			if (c.name != null && !c.name.isEmpty())
				l.add(c.name);
			collect(c, l);
		}
	}

	public static List<String> newToasts() {
		List<String> l = new ArrayList<>();
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (int i = toastMark; i < shown.size(); i++)
			l.add(toastText(shown.get(i)));
		toastMark = shown.size();
		return l;
	}

	static String toastText(Toast t) {
		try {
			Field f = ShadowToast.class.getDeclaredField("text");
			f.setAccessible(true);
			return String.valueOf(f.get(shadowOf(t)));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Tags of the engine's per-object chatter, left out of the report. */
	static final java.util.Set<String> CHATTY = new java.util.HashSet<>(java.util.Arrays.asList("Compent addAniamtion",
			"Animation Instance", "Animation  加载", "Animation Instance释放", "animationTexture释放", "DEBUG",
			"LifecycleMonitor", "加载Spine动画"));

	static String dialogText(Dialog d) {
		StringBuilder b = new StringBuilder();
		if (d instanceof AlertDialog) {
			org.robolectric.shadows.ShadowAlertDialog a = shadowOf((AlertDialog) d);
			b.append(a.getTitle()).append(" | ").append(a.getMessage());
			for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				android.widget.Button btn = ((AlertDialog) d).getButton(w);
				if (btn != null && btn.getVisibility() == android.view.View.VISIBLE)
					b.append(" [").append(btn.getText()).append(']');
			}
		} else
			b.append(d.getClass().getSimpleName());
		return b.toString();
	}

	public static List<String> newLogs() {
		List<String> l = new ArrayList<>();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (int i = logMark; i < logs.size(); i++) {
			ShadowLog.LogItem it = logs.get(i);
			if (CHATTY.contains(it.tag) && it.throwable == null)
				continue;
			l.add(it.tag + ": " + it.msg + (it.throwable == null ? "" : "\n" + android.util.Log.getStackTraceString(it.throwable)));
		}
		logMark = logs.size();
		return l;
	}

	public static String report(String step) {
		StringBuilder b = new StringBuilder("== after: ").append(step).append('\n');
		b.append("forms:");
		for (Form f : stack())
			b.append(' ').append(describe(f));
		b.append('\n');
		Form top = UIManager.currentForm();
		if (top != null)
			b.append("valid: ").append(validNames(top)).append('\n');
		if (com.google.android.gms.ads.InterstitialAd.isShowing())
			b.append("ad: an interstitial is showing (step closead closes it)\n");
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			b.append("dialog: ").append(dialogText(d)).append('\n');
		for (String t : newToasts())
			b.append("toast: ").append(t).append('\n');
		for (String l : newLogs())
			b.append("log: ").append(l).append('\n');
		return b.toString();
	}

	// ---- the GL device's stand-ins ----

	static final AtomicInteger handles = new AtomicInteger(1);

	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
			String n = m.getName();
			Class<?> r = m.getReturnType();
			// Every name gets this one string, including GL_VERSION, GL_VENDOR and GL_EXTENSIONS,
			// where a driver answers each differently.
			if (n.equals("glGetString"))
				return "OpenGL ES 2.0";
			// Handles come from one counter shared by both proxies and every object kind, starting
			// at 1 so none is 0, whereas a driver may hand out the same number for different
			// kinds.
			if ((n.startsWith("glGen") || n.startsWith("glCreate")) && r == int.class)
				return handles.getAndIncrement();
			if (n.startsWith("glGen") && args != null && args[args.length - 1] instanceof IntBuffer) {
				IntBuffer b = (IntBuffer) args[args.length - 1];
				for (int i = 0; i < (Integer) args[0]; i++)
					b.put(b.position() + i, handles.getAndIncrement());
				return null;
			}
			if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
				int pname = (Integer) args[1];
				IntBuffer b = (IntBuffer) args[2];
				// Compile and link status always read 1, so every shader compiles and links
				// whatever its source; any other query, such as the info log length, reads 0.
				b.put(b.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			if (n.equals("toString"))
				return "GL stand-in " + type.getSimpleName();
			if (n.equals("hashCode"))
				return System.identityHashCode(p);
			if (n.equals("equals"))
				return p == args[0];
			// Every other call does nothing: glGetError gives 0 (GL_NO_ERROR),
			// glCheckFramebufferStatus gives 0 rather than GL_FRAMEBUFFER_COMPLETE, glGet calls
			// leave their buffers untouched, and calls returning objects, such as
			// glGetShaderInfoLog, give null.
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			return null;
		});
	}
}
