/*
 * Hosts the libgdx game inside an Android activity and routes UI work from game code to the main
 * thread. setConfig must run first. It calls super.onCreate, stores the instance in the static
 * $this and context, and wraps the GL view in a RelativeLayout. It also creates the Script and an
 * IFile over the app's private files, then initializes the HlgeLauncher. Game code posts Message
 * codes through sendMessage or the static helpers setMessage and setText, and HualeHandler hands
 * each one to handleMessage, which shows toasts, progress dialogs and a text-entry dialog.
 * Lifecycle callbacks save LocalDB, open the pause form and stop or resume music, while ad and
 * payment calls go through Facade.
 */
package sc.lib;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.h.a.z.u.Facade;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.free.IFreeResultListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import sc.lib.base.Component;
import sc.lib.base.Script;
import sc.lib.module.IFile;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.MessageBox;
import sc.lib.tool.ShortCutManager;
import sc.lib.tool.SoundManager;
import sc.lib.ui.UIManager;

public abstract class HlgeActivity extends AndroidApplication implements HlgeLauncher.ILauncherListener, IPaymentResult,IFreeResultListener,ListenterMsg{

	/**
	 * Set while a toast from setMessage is pending, so calls with b true are dropped until the
	 * tween callback clears it.
	 */
	static boolean message=false;

	public static final String AD_POINT_GAME_START = "gamestart";
	
	public static final String AD_POINT_GAME_EXIT = "gameexit";
	
	public static final String AD_POINT_GAME_PAUSE = "gamepause";

	/**
	 * Assigned in setConfig; HualeHandler, the IFile and the static helpers all dereference it, so
	 * none of them work before setConfig has run.
	 */
	public static HlgeActivity $this;
	
	protected HlgeLauncher.ILauncherListener listener;
	
	protected abstract void initializeBannerAd();
	
	/**
	 * Created during field initialization with the default Handler constructor, so it is bound to
	 * the looper of the thread that constructs the activity.
	 */
	public HualeHandler h = new HualeHandler();
	
	public static float ScreenW;
	public static float ScreenH;

    public static final byte MSG_MESSAGE_BOX=1;

    public static final byte MSG_OPEN_USER_MSG = 20;

    public static final byte MSG_BAIDU_TEXT = 23;

    public static final byte MSG_CENTER_AD = 24;

    public static final byte MSG_OPEN_USER_CENTER = 21;

    public static final byte MSG_TEXT = 22;
    
    public static final byte MSG_SHOW_TOAST = 6;

    public static final byte MSG_ALERT_DIALOG = 10;

    public static final byte MSG_RM_VIEW = 4;
    
    public static final byte MSG_ADD_VIEW = 5; 
    
    public static final byte MSG_PURE_RMVIEW = 7;
    
    public static final byte MSG_SHOW_PROGRESS = 8;
    
    public static final byte MSG_DISMISS_PROGRESS = 9;
    
    public static final byte MSG_FREE_COIN = 13;

	public static final byte MSG_ENTER_GL_VIEW = 17;
	
	public static final byte MSG_ENTER_GAME = 18;

	public static final byte MSG_EXIT_GAME = 19;
    
    public static final byte MSG_EXIT=14;
    
    public static final byte MSG_QUIT = 15;
	
	public static final byte MSG_LOAD_SOUND = 16;

	public static final byte MSG_SHOW_BANNER_AD = 12;

	public static final byte MSG_PAUSE_GAME = 11;

    public static RelativeLayout vg;
    
    public static Context context;
    
    public static AlertDialog alertDialog;
    
    public static boolean isResume = false;
    
    public static GLSurfaceView glv;

	private ProgressDialog pd;
    
	/**
	 * 处理frame需要更新界面资源
	 * 
	 * @param msg
	 */
	protected boolean handleMessage(Message msg) {
		// Returns true for each code matched here and false for any other, such as MSG_RM_VIEW,
		// MSG_ADD_VIEW or MSG_PAUSE_GAME, which have no case in this switch.
		switch (msg.what) {
		case MSG_SHOW_TOAST:// 显示任务提示
			// arg1 is passed as the toast duration; setMessage leaves it at 0, which is
			// Toast.LENGTH_SHORT.
			Toast.makeText(this, (CharSequence) msg.obj, msg.arg1).show();
			break;
		case MSG_SHOW_PROGRESS:
			// Only one progress dialog exists at a time, so a repeated show request is ignored
			// until MSG_DISMISS_PROGRESS clears pd. msg.obj must be a String[]; with two or more
			// entries the first is the title and the second the message.
			if (pd == null) {
				String[] content = (String[]) msg.obj;
				if(content.length>1)
					pd = ProgressDialog.show(this, content[0], content[1]);
				else{
					// With fewer than two entries the dialog is shown blank and its content is
					// replaced by a bare ProgressBar.
					pd = ProgressDialog.show(this, "", "");
					pd.setContentView(new ProgressBar(this));
				}
				// The user cannot cancel it, so it stays until a MSG_DISMISS_PROGRESS is handled.
				pd.setCancelable(false);
			}
			break;
		case MSG_DISMISS_PROGRESS:
			if (pd != null) {
				pd.dismiss();
				// Clearing pd lets the next MSG_SHOW_PROGRESS create a fresh dialog.
				pd = null;
			}
			break;
		case MSG_ALERT_DIALOG:
			MessageBox.showAlertDialog();
			break;
		case MSG_MESSAGE_BOX:
			// MessageBox takes its content from the message's Bundle, not from msg.obj.
			MessageBox.show(msg.getData());
			break;
		case MSG_OPEN_USER_MSG:
			showMsg(MSG_OPEN_USER_MSG);
			break;
		case MSG_OPEN_USER_CENTER:
			showMsg(MSG_OPEN_USER_CENTER);
			break;
		case MSG_CENTER_AD:
			showMsg(MSG_CENTER_AD);
			break;
		case MSG_BAIDU_TEXT:
			showMsg(MSG_BAIDU_TEXT);
			break;
		case MSG_TEXT:
			// MSG_TEXT carries no payload; dialog reads the static text and callback stored by
			// setText.
			dialog();
			break;
		default:
			return false;
		}
		return true;
	}
	/**
	 * 将消息转交给当前Activity处理
	 */
	public static class HualeHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Because the class is static, it forwards to the activity held in $this; a message
			// arriving before setConfig would meet a null $this.
			$this.handleMessage(msg);
		}
	};
	/**
	 * Only queues the message on h; handleMessage runs later on the handler's thread, not inside
	 * this call.
	 */
	public void sendMessage(Message msg){
		h.sendMessage(msg);
	}
	
	public void sendEmptyMessage(int msg){
		h.sendEmptyMessage(msg);
	}
	public void showInterstitialAd(IAd.AD_POS poss){
		Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,poss);
	}
	public void hideInterstitialAd(){
		Facade.Instance().hideAd(IAd.AD_MODE.INTERSTITIAL);
	}
	public void showBannerAd(IAd.AD_POS poss) {
		Facade.Instance().showAd(IAd.AD_MODE.BANNER,poss);
	}
	
	public void closeBannerAd() {
		Facade.Instance().closeBanner();
	}
	public void moreGame(){
	}
	
	public void quit(){
	}
	
	@Override
	public void onPause() {
		isResume = false;
		super.onPause();
		// LocalDB is written on every pause, and if the game-running bit is set the pause form is
		// opened.
		LocalDB.serialize();
		if(HlgeHelper.has(HlgeHelper.STATE_GAME_RUNNING))
			HlgeHelper.SYSTEM_pause();
		HlgeHelper.has(HlgeHelper.STATE_SHOW_PAYMENT_AD);
		SoundManager.setMusicStop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		HlgeLauncher.isResume=false;
		SoundManager.resumeMusic();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		HlgeLauncher.isResume=false;
	}

	@Override
	public void onStop() {
		super.onStop();
		isResume = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void load() {
		// Skips the call when the listener is this activity itself, which would otherwise make
		// load call itself without end.
		if(listener!=this)
			listener.load();
	}
	@Override
	public void pause() {
		// Launcher pause callback that shows an interstitial at the GAME_PAUSE position.
		showInterstitialAd(IAd.AD_POS.GAME_PAUSE);
	}
	
	public void setConfig(Class<?> cgClass,Class<? extends Script> script,HlgeLauncher.ILauncherListener listener,boolean... useGL30){
		AndroidApplicationConfiguration vs=new AndroidApplicationConfiguration();
		// useGL30 is optional: when absent it means false, otherwise only the first value is used.
		vs.useGL30 = useGL30.length>0?useGL30[0]:false;
		setConfig(cgClass, script, listener,vs);
	}
	
	public void setConfig(Class<?> cgClass,Class<? extends Script> script,HlgeLauncher.ILauncherListener listener,AndroidApplicationConfiguration vs){
		// Calls super.onCreate itself with a null bundle, so this method performs the creation
		// step and must run once before the rest of the class is used.
		super.onCreate(null);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The statics are set before the launcher is built, because the handler, the IFile and the
		// static helpers reach the activity only through $this.
		$this = this;
		context=this;
		vg = new RelativeLayout(this);
		this.listener=listener;
		// Screen size is read once here from the default display; later changes do not update
		// ScreenW and ScreenH.
		ScreenW = getWindowManager().getDefaultDisplay().getWidth();
		ScreenH = getWindowManager().getDefaultDisplay().getHeight();
		HlgeLauncher a = new HlgeLauncher(cgClass, this);
		glv = (GLSurfaceView) initializeForView(a, vs);
		vg.addView(glv);
		try {
			// The Script is created by reflection with its no-arg constructor; if that throws, the
			// trace is printed and both HlgeHelper.script and HlgeHelper.file stay unset.
			HlgeHelper.script=script.newInstance();
			HlgeHelper.file=new IFile() {
				
				@Override
				public FileOutputStream write(String path) {
					try {
						// Files live in the app's private storage; any error while opening is
						// swallowed and null is returned, so callers must check for null.
						return $this.openFileOutput(path, Context.MODE_PRIVATE);
					} catch (Exception e) {
						
					}
					return null;
				}
				
				@Override
				public FileInputStream read(String path) {
					try {
						return $this.openFileInput(path);
					} catch (Exception e) {
						
					}
					return null;
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
		a.SYSTEM_initialize(this);
		this.setContentView(vg);
		// Payment callbacks and music settings are only taken from Facade while the payment bit is
		// set; with payment type 2, both music and sound follow isMusicOn.
		if (HlgeHelper.has(HlgeHelper.STATE_SHOW_PAYMENT_AD)) {
			Facade.Instance().setPaymentCallback(this);
			if (Facade.Instance().getPaymentType() == 2) {
				SoundManager.setMusicOn(Facade.Instance().isMusicOn());
				SoundManager.setSoundOn(Facade.Instance().isMusicOn());
			}
		}
	}
	@Override
	public void create() {
		if(listener!=this)
			listener.create();
		// ShortCutManager.createShortCut is called on each create while the shortcut bit is set.
		if(HlgeHelper.has(HlgeHelper.STATE_CREATE_SHORTCUT)){
			ShortCutManager.createShortCut(this);
		}
	}
	
	public boolean hasFreeCoin(){
		return Facade.Instance().hasFreeCoin();
	}
	
	@Override
	public void onBackPressed() {
		// Back presses go to UIManager instead of the default handling.
		UIManager.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When payment is enabled, Facade sees the result first; a true return means it consumed
		// the result and the default handling is skipped.
		if (HlgeHelper.has(HlgeHelper.STATE_SHOW_PAYMENT_AD)
				&&  Facade.Instance().onActivityResult(requestCode, resultCode, data))
			return;
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public static String text;

	 public static EditText e_t;

	 public static TweenCallback callback;
	
	public static void setMessage(String text,boolean b){
		// With b true, a new toast is dropped while an earlier one is still pending; with b false
		// it is always posted and restarts the pending state.
		if(b&&message)return;
		message=true;
			Message msg=new Message();
			msg.what=MSG_SHOW_TOAST;
			msg.obj=text;
			$this.sendMessage(msg);
		// message is cleared when the AlphaSkill tween, built with 0 and 2f on an empty Component,
		// fires its callback.
		AlphaSkill.addListener(new Component(null), 0, 2f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				message=false;
			}
		});
	}

	public static void setText(TweenCallback callback, String text) {
		// Stores the initial text and the callback in statics, then posts MSG_TEXT so the dialog
		// is built on the handler's thread; a second call before the dialog closes overwrites
		// both.
		HlgeActivity.text = text;
		HlgeActivity.callback = callback;
		Message msg=new Message();
		msg.what=MSG_TEXT;
		msg.obj=null;
		$this.sendMessage(msg);
	}

	public void dialog() {
		if (e_t != null)
			e_t = null;
		if (e_t == null)
			e_t = new EditText($this);

		// A new EditText is made for each dialog and filled with the current static text.
		e_t.setText(text);

		AlertDialog m_alertDialog = new AlertDialog.Builder($this)
				.setView(e_t == null ? new EditText($this) : e_t)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// OK copies the edited text back into the static text before
								// calling back with 0; cancel calls back with 1 and leaves text
								// unchanged.
								text=e_t.getText().toString();
								callback.onEvent(0, null);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onEvent(1, null);
					}
				}).create();
		
		m_alertDialog.setCanceledOnTouchOutside(false);
		// Neither a touch outside nor the back key closes the dialog, so it closes only through
		// one of its two buttons, and each of them calls back.
		m_alertDialog.setCancelable(false);
		m_alertDialog.show();
	}


}
