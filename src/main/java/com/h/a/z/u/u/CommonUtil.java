/*
 * UI helpers that work through one shared Activity kept in the static context field, which callers
 * must set first; while it is null the toast, dialog and URL helpers log a warning and do nothing.
 * Toasts and alert dialogs are posted with runOnUiThread, so they can be requested from any thread
 * and appear later, while GoToUrl starts its activity directly. A click on the dialog's left
 * button also sends "OnAlertDlgBtnClick" with "left" through UnityMassager before dismissing.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public class CommonUtil {

	/**
	 * Set by callers; while null, toasts, dialogs and URL opening are skipped.
	 */
	public static Activity context=null;
	
	public static void Toast(final String msg) {
		Toast(msg,true);
	}
	
	/**
	 * isLong picks LENGTH_LONG, otherwise LENGTH_SHORT; the one-argument form always passes true.
	 */
	public static void Toast(final String msg,final boolean isLong) {
		if (context == null) {
			Log.w("CommonUtil", "The context is null, can't toast!");
			return;
		}		
		// context is read again when the runnable runs, so a change made in between decides which
		// activity shows the toast.
		context.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(context, msg, (isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT))
				.show();
			}
		});
	}
	
	public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    // Only the first 30 running services are checked, matched by fully qualified class name; a
	    // service beyond that count reports false.
	    List<ActivityManager.RunningServiceInfo> l=manager.getRunningServices(30);
	    if(l.size()<=0)return false;
	    
	    for(int i=0;i<l.size();i++)
	    {
	    	if(l.get(i).service.getClassName().equals(serviceClass.getName()))
	    		return true;
	    }
	    return false;
	}
	
	public static void ShowAlertDialog(final String title,final String msg,final String centerBtn,final String leftBtn,final String rightBtn,final boolean cancelable) {
		if (context == null) {
			Log.w("CommonUtil", "The context is null, can't toast!");
			return;
		}
		// Title and message must both be non-empty; otherwise nothing is shown and nothing is
		// logged.
		if(title == null || msg == null || title.isEmpty() || msg.isEmpty()) return;	
		context.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);  
				builder.setTitle(title)
				.setMessage(msg)
				.setCancelable(cancelable);
				// Left maps to the positive button, right to negative and centre to neutral; a
				// null or empty label omits that button, so with all three empty the dialog has no
				// buttons and closes only if cancelable.
				if(leftBtn != null && !leftBtn.isEmpty())
					builder.setPositiveButton(leftBtn, new DialogInterface.OnClickListener() {  
			                public void onClick(DialogInterface dialog, int which) {  
			                	// Only this button reports to Unity; the other two just dismiss.
			                	UnityMassager.Send("OnAlertDlgBtnClick", "left");
			                	dialog.dismiss();	    
			                }  
			            });
				if(rightBtn != null && !rightBtn.isEmpty())
					builder.setNegativeButton(rightBtn, new DialogInterface.OnClickListener() {  
		                public void onClick(DialogInterface dialog, int whichButton) {  
		                    dialog.dismiss();  
		                }  
		            });  
				if(centerBtn != null && !centerBtn.isEmpty())
					builder.setNeutralButton(centerBtn, new DialogInterface.OnClickListener() {  
			                public void onClick(DialogInterface dialog, int whichButton) {  
			                    dialog.dismiss();  
			                }  
			            });
				builder.show();  
			}
		});
	}

	public static void GoToUrl(String url) {
		if (context == null) {
			Log.w("CommonUtil", "The context is null, can't toast!");
			return;
		}
		// Uri.parse does not validate the text; the intent opens in whatever activity handles
		// ACTION_VIEW, and startActivity throws if none does.
		Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
