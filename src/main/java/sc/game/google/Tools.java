/*
 * Logging helpers that hand their work to ThreadTool.RunInMainThread, so the LogCat write and any
 * Toast run on the main thread rather than the calling thread.
 */
package sc.game.google;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import sc.game.function.ThreadTool;

/**
 * 一些简单的工具函数合集
 */

public class Tools {
    protected static final String TAG = "LogTool";

    /**
     * 会出现在LogCat中
     * @param Info
     */
    public static void showText(String Info) {
        // A final copy lets the anonymous ThreadPram body capture the text on source levels that
        // only allow final captured locals.
        final String info = Info;
        ThreadTool.RunInMainThread(new ThreadTool.ThreadPram() {
            @Override
            public void Function() {
                Log.d(TAG, info);
            }
        });
    }

    /**
     * 显示为Toast，并且也会出现在LogCat中
     * @param activity
     * @param Info
     */
    public static void showToast(final Activity activity, String Info) {
        // Blank or whitespace-only text is dropped before anything is posted; a null Info throws a
        // NullPointerException here.
        if (Info.trim().equals("")) {
            return;
        }
        final String info = Info;

        ThreadTool.RunInMainThread(new ThreadTool.ThreadPram() {
                @Override
                public void Function() {
                    Log.d(TAG, info);
                    Toast.makeText(activity.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                }
            });
    }
}
