/*
 * A caller already on the main thread runs pram before RunInMainThread returns; any other caller
 * returns at once and pram runs later.
 */
package sc.game.function;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on Android's main (UI) thread: at once when already there, else posted to its looper.
 */
public class ThreadTool {
	public interface ThreadPram {
		public void Function();
	}

	public static void RunInMainThread(final ThreadPram pram) {
		// myLooper is null on a thread that has no looper, which also takes the post path.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			pram.Function();
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pram.Function();
			}
		});
	}
}
