/*
 * Splits showing a box into two steps: posting a Message with the texts in a Bundle, then building
 * the dialog on the UI thread.
 */
package sc.lib.tool;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;

import sc.lib.HlgeActivity;

/**
 * Android message boxes. newBox may be called from any thread: it posts MSG_MESSAGE_BOX to
 * HlgeActivity's handler, which calls show(Bundle) on the UI thread.
 */
public class MessageBox {
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";

	/** Handler case MSG_ALERT_DIALOG: shows the dialog kept in HlgeActivity.alertDialog. */
	public static void showAlertDialog() {
		// Does nothing when no dialog has been stored.
		if (HlgeActivity.alertDialog != null)
			HlgeActivity.alertDialog.show();
	}

	public static void newBox(String title, String msg, int arg1, int arg2) {
		Bundle data = new Bundle();
		// These are the keys show reads back.
		data.putString(KEY_TITLE, title);
		data.putString(KEY_MESSAGE, msg);
		Message m = new Message();
		m.what = HlgeActivity.MSG_MESSAGE_BOX;
		m.setData(data);
		HlgeActivity.$this.sendMessage(m);
	}

	/** Handler case MSG_MESSAGE_BOX: a box with the title, the message and one OK button. */
	public static void show(Bundle data) {
		// A null listener leaves the positive button to just dismiss the box.
		new AlertDialog.Builder(HlgeActivity.$this)
				.setTitle(data.getString(KEY_TITLE))
				.setMessage(data.getString(KEY_MESSAGE))
				.setPositiveButton("确定", null)
				.show();
	}
}
