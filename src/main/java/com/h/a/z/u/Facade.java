/*
 * Acts as the single entry point a game uses for ads, billing, rankings, sharing, device info and
 * platform services, and most of its methods only show a toast through CommonUtil or return a
 * fixed value. onCreate must run first: it stores the Activity in _context, hands it to CommonUtil
 * and loads PluginConfig. Methods that build dialogs or read system services depend on that stored
 * Activity. Interstitials at game pause or exit and billing show AlertDialogs posted to the UI
 * thread. Their button handlers report back through the IAdListener passed to showAd or through
 * the IPaymentResult set by setPaymentCallback, while rank calls go straight to RankUtil.
 */
package com.h.a.z.u;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.h.a.z.u.a.OnAchievementLoadedListener;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.rank.RankUtil;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 统一拓展层API
 *
 */
public class Facade implements IAd {
	private static final String TAG = "Facade";
	/**
	 * volatile is what makes the double-checked locking in Instance() work, because another thread
	 * can never see a reference to a Facade that is only partly built.
	 */
	private volatile static Facade _instance = null;
	/**
	 * Null until onCreate runs; showAd interstitials, doBilling, showRanklist, getUniqueIdentifier
	 * and share all dereference it.
	 */
	private Activity _context;
	/**
	 * Becomes true on the first successful onCreate and stays true; onActivityResult reports it.
	 */
	private boolean isrelease = false;

	/**
	 * Private so that Instance() is the only way to get a Facade.
	 */
	private Facade() {
	}

	public static Facade Instance() {
		// 先检查实例是否存在，如果不存在才进入下面的同步块
		if (_instance == null) {
			// 同步块，线程安全的创建实例
			synchronized (Facade.class) {
				// 再次检查实例是否存在，如果不存在才真的创建实例
				if (_instance == null) {
					_instance = new Facade();
				}
			}
		}
		return _instance;
	}

	/**
	 * 初始化SDK
	 */
	public void onCreate(Activity context) { 
		// Passes null listeners, so no completion callback is made.
		onCreate(context, null, null, false);
	}
	/**
	 * 初始化SDK
	 */
	public void onCreate(Activity context, ICompleteListener listener, IAdListener adListener, boolean production) {
		// This is a reference comparison: the same Activity returns early without calling a new
		// listener, while a different Activity replaces the stored one and runs the whole setup
		// again.
		if (_context == context) {
			return; // 防止初始化过1次 多次调用
		} 
		this._context = context;
		// CommonUtil needs the Activity before the Toast calls below and elsewhere in this class.
		CommonUtil.context = context;
		// The config is loaded before success() so the callback can rely on it.
		PluginConfig.load(context);
		isrelease = true;
		CommonUtil.Toast("Kestrel Sdk Initialize.", false);
		// Called synchronously on the caller's thread, and only on a run that was not skipped
		// above.
		if (listener != null)
			listener.success();
	}

	/**
	 * 初始化完成回调
	 */
	public interface ICompleteListener {
		void success();
	}

	/**
	 * 关闭Banner广告的显示
	 */
	public void closeBanner() {
		CommonUtil.Toast("Close Banner Ad.", false);
	}

	@Override
	public void showAd(final IAd.AD_MODE mode, final IAd.AD_POS pos) { 
		showAd(mode, pos, null);
	}

	@Override
	public void showAd(final IAd.AD_MODE mode, final IAd.AD_POS pos, final IAdListener listener) {
		// A mode other than BANNER or INTERSTITIAL falls through and does nothing; a null mode
		// throws NullPointerException in the switch.
		switch (mode) {
			case BANNER:
				CommonUtil.Toast("Show Banner Ad at " + pos.toString(), false);
				break;
			case INTERSTITIAL:
				switch (pos) {
					case GAME_PAUSE:
						// The dialog is posted to the UI thread so callers on other threads, such
						// as native code, can ask for it; _context must already be set.
						_context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AlertDialog.Builder adb = new AlertDialog.Builder(_context);
								adb.setTitle("CONTINUE ADS");
								adb.setMessage("ad content!");
								adb.setPositiveButton("continue", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
										Toast.makeText(_context, "continue", Toast.LENGTH_SHORT).show();
										arg0.dismiss();

										if (listener != null) {
											listener.onAdHide();
										}
									}
								});
								adb.show();

								// start callback
								if (listener != null) {
									// onAdShow fires right after show() in the same UI-thread
									// task, so it always comes before any onAdHide for this
									// dialog.
									listener.onAdShow();
								}
								// end callback
							}
						});
						break;
					case GAME_EXIT:
						_context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AlertDialog.Builder adb = new AlertDialog.Builder(_context);
								adb.setTitle("EXIT");
								adb.setMessage("Are you sure?");
								adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
										Toast.makeText(_context, "YES button pressed", Toast.LENGTH_SHORT).show();
										// YES finishes the Activity and ends the process, so
										// onAdHide is never called on this path.
										_context.finish();
										System.exit(0);
									}
								});
								// RATE only dismisses the dialog and reports the hide; it opens
								// nothing.
								adb.setNegativeButton("RATE", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
										Toast.makeText(_context, "RATE button pressed", Toast.LENGTH_SHORT).show();
										arg0.dismiss();

										if (listener != null) {
											listener.onAdHide();
										}
									}
								});
								adb.show();

								// start callback
								if (listener != null) {
									listener.onAdShow();
								}
								// end callback
							}
						});
						break;
					default:
						// Other interstitial positions only toast and do not call the listener.
						CommonUtil.Toast("Show Interstitial Ad at " + pos.toString(), false);
						break;
				}
				break;
		}
		
	}

	/**
	 * 隐藏一个广告
	 */
	@Override
	public void hideAd(final IAd.AD_MODE mode) { 
		switch (mode) {
		case BANNER:
			CommonUtil.Toast("Hide Banner Ad.", false);
			break;
		case INTERSTITIAL:
			CommonUtil.Toast("Hide Interstitial Ad.", false);
			break;
		}
	}

	/**
	 * 显示更多游戏界面
	 */
	public void showMoreGame() {
		// The config flag goes in as Toast's second argument, not into the text, so the message
		// ends at "=== ", unlike showMoreGame(boolean).
		CommonUtil.Toast("Kestrel More Game . useWebView === ", PluginConfig.SHOW_MORE_IN_VEBVIEW);
	}
	
	public void showInWebView(String url) {
		CommonUtil.GoToUrl(url);
	}
	/**
	 * Behaves the same as the one-argument form; the Context is not used.
	 */
	public void showInWebView(Context activity, String url) {
		CommonUtil.GoToUrl(url);
	}
	public void showMoreGame(boolean useWebView) {
		CommonUtil.Toast("Kestrel More Game . useWebView === " + useWebView, true);
	}

	/**
	 * 是否有更多游戏按钮 总是返回true
	 */
	public boolean isHasMoreGame() { 
		return true;
	}

	/**
	 * 返回更多游戏URL
	 */
	public String getMoreUrl() {
		return PluginConfig.CONF_MORE_URL;
	}

	/**
	 * 向排行榜服务器提交分数 排行榜名称, 用户名, 分数
	 * 
	 */
	public void setRank(String rankName, String nickName, int score, RankUtil.IRankResultListener... listener) {
		RankUtil.setCommonRank(rankName, nickName, score);
	}

	/**
	 * 向排行榜服务器提交分数 通关排行榜名称, 用户名, 关卡, 分数
	 * 
	 */
	public void setLevelRank(String rankName, String nickName, int level, int score) {
		RankUtil.setLevelRank(rankName, nickName, level, score);
	}

	/**
	 * 获取排行榜指定范围的分数
	 */
	public void getRank(String rankName, int startNum, int count, boolean isContainsMyself, RankUtil.IRankResultListener listener) {
		// Results reach the caller only through the listener that RankUtil is given.
		RankUtil.getCommonRank(rankName, startNum, count, isContainsMyself, listener);
	}

	public void getLevelRank(String rankName, int level, int startNum, int count, boolean isContainsMyself, RankUtil.IRankResultListener listener) {
		RankUtil.getLevelRank(rankName, level, startNum, count, isContainsMyself, listener);
	}

	public void getMyselfRank(String rankName, String nickName, boolean isThisWeek, RankUtil.IRankResultListener listener) {
		RankUtil.getMyselfRank(rankName, nickName, isThisWeek, listener);
	}

	public long getWeeklyRankLeftTime(String rankName) {
		// The same fixed value comes back for every rank name.
		return 100000;
	}

	public HashMap<String, String> getRankTags() {
		return RankUtil.getTags();
	}

	public String getRankTagTitle(String tag) {
		return RankUtil.getTags(tag);
	}

	/**
	 * 显示排名表
	 */
	public void showRanklist() {
		// Needs _context, so it must not be called before onCreate.
		Toast.makeText(_context, "Show Kestrel Rank in webview", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 返回语言码, 例如zh, en等
	 */
	public String getLangCode() {
		// Reads the default Locale on each call, so a later change to the default changes the
		// result.
		return Locale.getDefault().getLanguage();
	}

	/**
	 * 返回国家码, 例如CN, US, TW等
	 */
	public String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	/**
	 * 返回唯一标识符
	 */
	public String getUniqueIdentifier() {
		// Reading subscriber and device IDs needs the phone-state permission; without it Android
		// throws SecurityException.
		TelephonyManager tm = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
		String tmSerial, tmDevice, androidId;
		tmSerial = tm.getSubscriberId();
		tmDevice = tm.getDeviceId();
		androidId = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// A null part becomes empty so it adds nothing to the hash input; for example serial null,
		// device "123" and Android ID "abc" hash as "123abc".
		tmSerial = null == tmSerial ? "" : tmSerial;
		tmDevice = null == tmDevice ? "" : tmDevice;
		androidId = null == androidId ? "" : androidId;

		return PluginUtils.md5(tmSerial + tmDevice + androidId);
	}

	/**
	 * 是否有免费Coin
	 */
	public boolean hasFreeCoin() {
		// Only a setting above zero counts; zero or a negative value means there are no free
		// coins.
		return PluginConfig.getSetting(PluginConfig.SETTING_IDX.FREECOIN) > 0;
	}

	/**
	 * 显示免费金币
	 */
	public void showFreeCoin() {
		CommonUtil.Toast("Show Free Coin.", false);
	}

	public void onResume(IFreeResultListener listener) {
		CommonUtil.Toast("onResume", false);
	}

	/**
	 * 暂停时候调用
	 */
	public void onPause() {
		CommonUtil.Toast("onPause", false);
	}
	/**
	 * 直接返回key
	 */
	@SuppressLint("DefaultLocale")
	public String MYW_getColorString(String key, String defaultValue) {
		return key;
	}

	public void onStart() {
		CommonUtil.Toast("onStart", false);
	}

	/**
	 * 前台退出时调用
	 */
	public void onStop() {
		CommonUtil.Toast("onStop", false);
	}
	/**
	 * 销毁时调用
	 */
	public void onDestroy() {
		CommonUtil.Toast("onDestroy", false);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// True for any arguments once onCreate has run, false before that.
		return isrelease;
	}

	/**
	 * 退出游戏时调用
	 */
	public boolean onQuit() {
		// The dialog is posted to the UI thread and true is returned at once, before the user
		// answers; the process ends only if YES is pressed.
		showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.GAME_EXIT);
		return true;
	}

	/**
	 * 游戏内音乐是否打开
	 */
	public boolean isMusicOn() {
		return true;
	}

	/**
	 * 发起支付
	 */
	public void doBilling(final int billingId) { 
		// Needs _context; the outcome arrives later through the callback field, which is read when
		// a button is pressed, not when this is called.
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder aler_Dialog = new AlertDialog.Builder(_context);
				aler_Dialog.setTitle("Do Billing");
				aler_Dialog.setMessage("Do Billing ID : " + billingId);
				aler_Dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CommonUtil.Toast("Do billing ID " + billingId + " success.");
						// With no callback set the result is only toasted.
						if (null != callback) {
							callback.onSuccess(billingId);
						}
					}
				}).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Only key code 84 is consumed; other keys pass on, but the dialog is set
						// not cancelable, so back does not dismiss it and the user must pick Yes
						// or No.
						return 84 == keyCode;
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CommonUtil.Toast("Do billing ID " + billingId + " cancel.");
						if (null != callback) {
							callback.onCancel(billingId);
						}
					}
				}).show();
			}
		});
	}

	/**
	 * Only index is passed on; count and string do not affect the dialog.
	 */
	public void doBilling(int index, int count, String string) {
		this.doBilling(index);
	}

	/**
	 * 检测是否付费过
	 */
	public boolean isBillingPurchased(int billingId) { 
		// Returns true for every billingId.
		return true;
	}

	/**
	 * 是否已经初始化付费服务
	 */
	public boolean isBillingSupported() {
		return true;
	} 
	private IPaymentAdaptor paymentAdaptor;
	/**
	 * One shared callback: each setPaymentCallback replaces it, and every pending billing dialog
	 * reports to whichever one is set at click time.
	 */
	private IPaymentResult callback = null;
	private JSONObject paymentInfo;
	private String paymentJson;

	/**
	 * Passing null makes billing results toast-only.
	 */
	public void setPaymentCallback(IPaymentResult callback) {
		this.callback = callback;
	}

	/**
	 * Returns null before onCreate.
	 */
	public Activity context() {
		return this._context;
	}

	public IPaymentAdaptor getPayment() {
		return paymentAdaptor;
	}

	public JSONObject paymentInfo() {
		return paymentInfo;
	}

	public String paymentJson() {
		return paymentJson;
	}

	public int getPaymentType() {
		return 0;
	}

	public boolean hasAuthorised() {
		CommonUtil.Toast("Google Service Has Authorised", false);
		// Always returns false after the toast, whatever the toast says.
		return false;
	}

	public void showLeaderBoards(String leaderBoardId) {
		CommonUtil.Toast("Show LeaderBoard : " + leaderBoardId, false);
	}

	public void showAllLeaderBoards() {
		CommonUtil.Toast("Show All LeaderBoards", false);
	}

	public void showAchievements() {
		CommonUtil.Toast("Show All Achievements", false);
	}

	public void submitScore(String leaderBoardId, long score) {
		CommonUtil.Toast("Submit Score : " + score + " to : " + leaderBoardId, false);
	}

	public void loadAchievements(OnAchievementLoadedListener listener) {
		CommonUtil.Toast("Load Achievements ", false);
	}

	public void unlockAchievement(String achievementId) {
		CommonUtil.Toast("Unlock Achievement : " + achievementId, false);
	}

	public void revealAchievement(String achievementId) {
		CommonUtil.Toast("Reveal Achievement : " + achievementId, false);
	}

	public void incrementAchievement(String achievementId, int steps) {
		CommonUtil.Toast("Increment Achievement : " + achievementId + " by steps : " + steps, false);
	}

	public void signIn() {
		CommonUtil.Toast("Sign in ", false);
	}

	public void signOut() {
		CommonUtil.Toast("Sign out ", false);
	}

	public void saveToCloud(int slot, String data) {
		CommonUtil.Toast("Save to cloud : " + slot + " :: " + data, false);
	}

	public void loadFromCloud(int slot) {
		CommonUtil.Toast("Load from cloud : " + slot, false);
	}

	/**
	 * 获得X云数据
	 */
	public String getXData(String key) {
		return "";
	}

	/**
	 * 以云服务分配的AppId获得X云数据
	 */
	public String getXData() {

		// getXData(String) returns "" for any key, so this also returns "".
		return getXData(String.valueOf(PluginConfig.CONF_APPID));
	}

	public void MYW_submitScore(int value, String msg) {
		CommonUtil.Toast("Submit score : " + value + " : " + msg, false);
	}

	public void MYW_submitDynamic(String msg) {
		CommonUtil.Toast("Submit dynamic : " + msg, false);
	}

	public void MYW_submitAchievement(int port, String code, String plus) {
		CommonUtil.Toast("Submit Achievement " + code + " : " + plus, false);
	}

	public void MYW_showFloatView(boolean isShow) {
		CommonUtil.Toast("Show Float View", false);
	}

	public void MYW_showRank() {
		CommonUtil.Toast("Show Rank View", false);
	}

	public void MYW_showTheyAlsePlay() {
		CommonUtil.Toast("Show They Alse Play", false);
	}

	public void MYW_showSns() {
		CommonUtil.Toast("Show SNS", false);
	}

	public String MYW_getHistoryBestScore() {
		return "";
	}

	public String MYW_getNickName() {
		return "";
	}

	public String getProperty(String name) {
		return null;
	}

	public ICloudService getHualeService() {
		return null;
	}

	public void trackView(String path) {
		CommonUtil.Toast("Google Analytics, Track View : " + path, false);
	}

	public void trackEvent(String appId, String eventType, Long eventValue) {
		// The configured app id is shown next to the appId argument.
		CommonUtil.Toast("Google Analytics, Track Event : " + PluginConfig.CONF_APPID + " , " + appId + " , " + eventType + " , " + eventValue, false);
	}

	public void trackEvent(String category, String action, String label, Long intValue) {
		CommonUtil.Toast("Google Analytics, Track Event : " + category + " , " + action + " , " + label + " , " + intValue, false);
	}

	public void trackException(String error, boolean isFatal) {
		CommonUtil.Toast("Google Analytics, Track Exception : " + error + " , " + isFatal, false);
	}

	public void trackSocial(String networkName, String actionName, String resourceName) {

		CommonUtil.Toast("Google Analytics, Track Social : " + networkName + " , " + actionName + " , " + resourceName, false);

	}

	public void trackTiming(String category, long Millis, String lable, String name) {

		CommonUtil.Toast("Google Analytics, Track Timing : " + category + " , " + Millis + " , " + lable + " , " + name, false);

	}

	public void trackTransaction(String transactionId, long affiliation, long revenue, long shipping) {

		CommonUtil.Toast("Google Analytics, Track Transaction : " + transactionId + " , " + affiliation + " , " + revenue + " , " + shipping, false);

	}

	public void trackTransactionItem(String transactionId, long id, long name, long price, String sku, String category, long quantity, long total, String currencuCode) {
		CommonUtil.Toast("Google Analytics, Track Transaction Item : " + transactionId + " , " + id + " , " + name + " , " + price + " , " + sku + " , "
				+ category + " , " + quantity + " , " + total + " , " + currencuCode, false);

	}

	/**
	 * 发送自定义Tapjoy事件
	 */
	public void sendTJEvent(String eventName) {

		CommonUtil.Toast("Send Tapjoy Event : " + eventName, false);
	}

	/**
	 * 获得config对象.
	 */
	public JSONObject getConfObj() {
		return PluginConfig.getConfObject();
	}

	/**
	 * 分享文本, 或附带当前屏幕截图
	 */
	public void share(String title, String text, boolean auto) {
		// Does nothing at all if onCreate has not stored an Activity yet.
		if (_context != null) {
			Intent share = new Intent(Intent.ACTION_SEND);
			if (auto) {
				// The screenshot is taken from the root view's drawing cache, which is turned on
				// only while the bitmap is made.
				View v1 = _context.getWindow().getDecorView().getRootView();
				v1.setDrawingCacheEnabled(true);
				Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
				v1.setDrawingCacheEnabled(false);
				share.setType("image/jpeg"); // 分享图片文件
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, title);
				values.put(MediaStore.Images.Media.DESCRIPTION, text);
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				// Adds an entry to the shared external image store with the title and text, and
				// gets back the content Uri the stream is written to.
				Uri uri = _context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				try {
					OutputStream cos = _context.getContentResolver().openOutputStream(uri);
					// Quality 100 is the highest JPEG setting the range 0 to 100 allows.
					bm.compress(Bitmap.CompressFormat.JPEG, 100, cos);
					cos.close();
				} catch (Exception e) {
					// After a failure here the Uri is still attached below, so the chooser goes on
					// to the share step.
					Log.e(TAG, e.getLocalizedMessage());
				}

				share.putExtra(Intent.EXTRA_STREAM, uri);
			} else
				share.setType("text/plain");

			share.putExtra(Intent.EXTRA_SUBJECT, title);
			share.putExtra(Intent.EXTRA_TEXT, text);
			// The chooser uses title as its heading; starting it from an Activity needs no
			// new-task flag.
			_context.startActivity(Intent.createChooser(share, title));
		}
	}

	public void share(boolean shareScreenshot) {
		// Shares fixed test text, with a screenshot when the flag is true.
		this.share("Test", "Haha! This is a test msg.", shareScreenshot);
	}

}
