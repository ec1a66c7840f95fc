/*
 * Static helpers for an Android host app: they open URLs and store pages, check for installed
 * packages and network state, pick a storage root, resolve a language code, show toasts and alert
 * dialogs from any thread, read telephony identifiers and hash strings to hex MD5. The methods
 * stand alone, except that rate calls hasGooglePlay and hasAmazon, which call hasPackage.
 * lang(Context) keeps its answer in a static field, so the asset is read only once per process.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.h.a.z.u.df.PluginConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PluginUtils {
	static ArrayList<String> logs;

	public static void loadUrl(Context context, String url) {
		// This is an implicit VIEW intent, so the system picks the app that handles it, and
		// startActivity throws ActivityNotFoundException if no app matches.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    	context.startActivity(intent);
    }
	
	public static boolean hasGooglePlay(Context context) {
		return hasPackage(context, "com.android.vending");
	}
	
	public static boolean hasAmazon(Context context) {
		return hasPackage(context, "com.amazon.venezia");
	}
	
	public static boolean hasPackage(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed; the
			// catch swallows it, so that case returns false.
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			if(pi != null) return true;
		} catch(PackageManager.NameNotFoundException e) {}
		return false;
	}
	
	/**
	 * The returned path always ends in '/'. On mounted external storage it is the storage root
	 * plus relativeDirPath, created with mkdirs, whose result is not checked. Otherwise it is the
	 * app's internal files directory, and relativeDirPath is not used.
	 */
	public static String autoSetRootPath(Context context, String relativeDirPath) {
		String externalPath = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			externalPath = Environment.getExternalStorageDirectory().getPath() + "/" + relativeDirPath + "/";
			new File(externalPath).mkdirs();
		} else {
			externalPath = context.getFilesDir().getPath() + "/";
		}
		return externalPath;
	}
	
	public static boolean isNetworkAvailable(Context context) { 
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理） 
        ConnectivityManager connectivity = (ConnectivityManager) context 
                .getSystemService(Context.CONNECTIVITY_SERVICE); 
        // 获取网络连接管理的对象 
        NetworkInfo info = connectivity.getActiveNetworkInfo(); 
        // The device counts as online only when an active network exists and reports both
        // available and connected. With no active network, info is null and the result is false.
        if (info != null && info.isAvailable() && info.isConnected()) { 
            return true; 
        }
        return false; 
    }
	
	static String lang;
	/**
	 * The language is worked out once and kept in the static lang, so later calls return the
	 * stored value and ignore context.
	 */
	public static String lang(Context context) {
		if (lang == null) {
			try {
				InputStream in = context.getAssets().open("raw/lang");
				int length = in.available();
				byte[] buffer = new byte[length];
				in.read(buffer);
				// The whole asset is lowercased and later searched only by substring, so any
				// separator format works. If the asset cannot be opened, the text falls back to
				// en.
				lang = new String(buffer).toLowerCase();
			} catch (IOException e) {
				e.printStackTrace();
				lang = "en";
			}
			// A country match wins over a language match. Example with asset text 'en,ja,tw':
			// locale zh_TW gives 'tw'; ja_JP finds no 'jp' and then matches 'ja'; fr_FR matches
			// neither and gives 'en'.
			String country = Locale.getDefault().getCountry().toLowerCase();
			if (country.length() > 0 && lang.contains(country)) {
				lang = country;
			}
			else {
				String code = Locale.getDefault().getLanguage().toLowerCase();
				if (lang.contains(code)) {
					lang = code;
				}
				else {
					lang = "en";
				}
			}
		}
		
		return lang;
	}
	
	/**
	 * This version does not cache. It returns the locale language as it is, except that zh becomes
	 * zh-CN for country CN and zh-TW for every other country.
	 */
	public static String lang() {
		String lang = Locale.getDefault().getLanguage();
		if (lang.equals("zh")) {
			String country = Locale.getDefault().getCountry();
			if (country.equals("CN")) {
				lang = "zh-CN";
			}
			else {
				lang = "zh-TW";
			}
		}
		return lang;
	}
	
	public static void rate(Context context) {
		Intent intent = new Intent("android.intent.action.VIEW");
        String packageName = context.getPackageName();
        
        // uri starts as the bare package name and stays that way when CONF_PLATFORM is neither
        // android nor amazon. If the store app is installed, its own scheme is used and the intent
        // is tied to that package; otherwise a web URL is opened by any browser.
        String uri = packageName;
        if(PluginConfig.CONF_PLATFORM.equals("android")) {
            if (hasGooglePlay(context)) {
                uri = "market://details?id="+packageName;
                intent.setPackage("com.android.vending");
            }
            else {
                uri = "https://play.google.com/store/apps/details?id="+packageName;
            }
        }
        else if(PluginConfig.CONF_PLATFORM.equals("amazon")) {
            if (hasAmazon(context)) {
                uri = "amzn://aps/android?p="+packageName;
                intent.setPackage("com.amazon.venezia");
            }
            else {
                uri = "http://www.amazon.com/gp/mas/dl/android?s="+packageName;
            }
        }
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
	}
	
	
	public static void toast(final Activity context, final String text, final boolean longTime) {
		// A Toast cannot be shown from a thread without a Looper, so that case is posted to the
		// activity's UI thread; a thread that has a Looper shows it directly. 1 and 0 are
		// Toast.LENGTH_LONG and LENGTH_SHORT.
		if(Looper.myLooper()==null) {
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(context, text, longTime ? 1 : 0).show();
				}
			});
		} else {
			Toast.makeText(context, text, longTime ? 1 : 0).show();
		}
	}


	public static void println(String s) {
		System.out.println("[Sdk] >> " + s);
	}

	
	@SuppressWarnings("unused")
	public static HashMap<String, String> getPhoneInfo(Context context) {
    	TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	HashMap<String, String> info = new HashMap<String, String>(6);
    	// A null IMSI becomes an empty string, but the IMEI is stored as returned and may be null.
    	// The map ends up with three keys.
    	info.put("imsi", telephonyManager.getSubscriberId()==null?"":telephonyManager.getSubscriberId());
    	info.put("imei", telephonyManager.getDeviceId());
    	info.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    	return info;
    }
	
	
	public static void alert(final Activity context, final String title, final String... messages) {
	    // Same thread rule as toast: the dialog is built and shown on the UI thread when the
	    // caller has no Looper.
	    if (Looper.myLooper() == null) {
	        context.runOnUiThread(new Runnable() {
	            public void run() {
	                AlertDialog.Builder builder = new AlertDialog.Builder(context);
	                builder.setTitle(title);
	                // Messages are shown as list rows with a null click listener, and the Ok
	                // button also has no listener.
	                builder.setItems(messages, null);
	                builder.setPositiveButton("Ok", null);
	                AlertDialog dlg = builder.create();

	                dlg.show();
	            }
	        });
	    } else {
	        AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        builder.setTitle(title);
	        builder.setItems(messages, null);
	        builder.setPositiveButton("Ok", null);
	        AlertDialog dlg = builder.create();

	        dlg.show();
	    }
	}


	public static String md5(String plainText) {
	    MessageDigest md = null;
	    int len = 0;

	    try {
	        md = MessageDigest.getInstance("md5");
	        // getBytes uses the platform default charset, so the same text can hash differently
	        // under a different default.
	        byte[] digest = md.digest(plainText.getBytes());
	        len = digest.length;
	        StringBuilder hash = new StringBuilder(len << 1);

	        for(int i = 0; i < len; ++i) {
	            // Each byte gives two lowercase hex digits, high nibble first. The & 15 removes
	            // sign extension: byte 0xAB (-85) >> 4 is -6, and & 15 turns that into 10, so the
	            // digits are 'a' then 'b'. A 16-byte digest gives 32 characters.
	            hash.append(Character.forDigit(digest[i] >> 4 & 15, 16));
	            hash.append(Character.forDigit(digest[i] & 15, 16));
	        }

	        return hash.toString();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    // Reached only when the hashing step throws, for example when plainText is null.
	    return "111111test111111";
	}
}
