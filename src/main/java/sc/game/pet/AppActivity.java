/*
 * Main activity of the pet game: it registers Config and AppScript with the engine, loads script
 * and save data, starts the payment, update and ad SDKs, and draws shared overlays each frame. It
 * implements PaymentCb, and the AdmobSdk pay callback also calls PaymentResult directly, which
 * hands the code and the integer in the first parameter to PaymentLib.paymentBack. Game state is
 * shared through static fields here and in ScriptLib, and instance is set in onCreate so other
 * code can reach the activity.
 */
package sc.game.pet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import sc.game.function.CallBack2;
import sc.game.pay.PaymentCb;
import sc.game.pay.PaymentJoy;
import sc.game.pay.PaymentParam;
import sc.game.pay.PaymentResultCode;
import sc.game.pet.ani.LoadingAni;
import sc.game.pet.ani.SpineManagerAni;
import sc.game.pet.ani.WordAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.AppScript;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.level_model.GameStart;
import sc.google.admob.AdmobSdk;
import sc.lib.HlgeActivity;
import sc.lib.HlgeHelper;
import sc.lib.loader.LoaderJPG;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.tool.SoundManager;
import sc.update.AppUpdate;

public class AppActivity extends HlgeActivity implements PaymentCb {

	/**
	 * Null until onCreate has run; afterwards it refers to the most recently created activity.
	 */
	public static AppActivity instance;
	/**
	 * Gates the result log in PaymentResult.
	 */
	public static boolean isShowLog = false;
	public static boolean isFirstInter = false;
	public static int appID;

	public static Sound timesound = null;

	public static LoadingAni loadingani;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Registers the AdmobSdk pay callback on the UI thread. Each outcome builds four entries
	 * (objects[0] as a string, a random digit 0-9, two blanks) and reports them on the UI thread
	 * as PAYMENT_SUCCESS or PAYMENT_FAILED; objects[0] must be a String holding an integer, or the
	 * cast or the later Integer.parseInt throws.
	 */
	public static void InitGooglePay(final AppActivity _app)
	{
		_app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdmobSdk.SetPayCallBack(new CallBack2() {
					@Override
					public void OnSuccess(Object... objects) {
						final String[] result = new String[]{String.valueOf((String)objects[0]), "" + new Random().nextInt(10), "", ""};
						_app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_app.PaymentResult(PaymentResultCode.PAYMENT_SUCCESS, result);
							}
						});
					}

					@Override
					public void Onfail(Object... objects) {
						final String[] result = new String[]{String.valueOf((String)objects[0]), "" + new Random().nextInt(10), "", ""};
						_app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_app.PaymentResult(PaymentResultCode.PAYMENT_FAILED, result);
							}
						});
					}
				});
			}
		});
	}


	@Override
	protected void initializeBannerAd() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Engine setup comes right after super.onCreate, before the instance and script data are
		// set up.
		setConfig(Config.class, AppScript.class, new LauncherListener());
		AppActivity.instance = this;
		ScriptLib.loadData();

		// PaymentJoy is created before isMusicon and isCT are queried below.
		PaymentJoy.onCreate(this);
		boolean musicon = PaymentJoy.isMusicon() ;
		// A single flag drives music, sound effects and ScriptLib.isShowMusic alike; false turns
		// off music and sound and sets isShowMusic false.
		SoundManager.musicOn = musicon ;
		SoundManager.soundOn = musicon ;
		if ( musicon )
		{
			ScriptLib.isShowMusic = true ;
		}
		else ScriptLib.isShowMusic = false ;
		// isCT selects SMS payment index 1; otherwise the index is 0.
		if ( PaymentJoy.isCT() )
		{
			PaymentLib.payment_SMS_Index = 1 ;
		}
		else PaymentLib.payment_SMS_Index = 0 ;

		isResume = true;
		isFirstInter = true;

		// Save data is initialised only after the sound and payment flags are set.
		SaveData.init();

		LoaderJPG.loadJPG(_Constant.name_JPG);

		AppUpdate.CheckUpdate(this, "http://update-host.example/Soft/pet/update.txt", "20210608");

		AdmobSdk.Init(this, "");
	}

	public void onDestory() {
		super.onDestroy();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PaymentJoy.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		PaymentJoy.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		PaymentJoy.onStop();

		// In gamePatten 0, the current gameForm is saved when one exists, so progress is written
		// whenever the activity stops.
		if (ScriptLib.gamePatten == 0) {
			if (ScriptLib.gameForm != null) {
				ScriptLib.gameForm.save();
			}
		} else if(ScriptLib.gamePatten == 1){
			GameStart _gamestart = ScriptLib.gamestart ;
		}
	}

	@Override
	public void showMsg(int what) {

	}

	/**
	 * Wraps the type in a PaymentParam and starts a charge through the shared PaymentJoy instance.
	 */
	public void setPayment(int type) {
		PaymentParam paymentParam = new PaymentParam(type);
		PaymentJoy.getInstance(this).startCharge(paymentParam);
	}

	public void setPayment(int type, boolean event) {
		PaymentParam paymentParam = new PaymentParam(type);
		PaymentJoy.getInstance(this).startCharge(paymentParam);
	}

	@Override
	public void PaymentResult(int result, String pramas[]) {

		if (isShowLog) {
			Log.e("MainActivity", "result + " + result );
		}
		// pramas[0] must parse as an int; an empty array or a non-numeric first entry throws
		// before PaymentLib is reached.
		PaymentLib.paymentBack(result, Integer.parseInt(pramas[0]));
	}

	/**
	 * Returns true as soon as any network reported by the ConnectivityManager is CONNECTED, and
	 * false when there is no service, no network or none connected; each entry's state and type is
	 * printed to stdout while scanning.
	 */
	public boolean isNetworkAvailable(Activity activity) {
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

			if (networkInfo != null && networkInfo.length > 0) {
				for (int i = 0; i < networkInfo.length; i++) {
					System.out.println(i + "==="+"状态"+"==="
							+ networkInfo[i].getState());
					System.out.println(i + "==="+"类型"+"==="
							+ networkInfo[i].getTypeName());

					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onResult(int type) {

	}

	@Override
	public void onSuccess(int type, Object[] params)
	{

	}

	@Override
	public void onFailure(int type, Object[] errms) {

	}

	@Override
	public void onTimesOut(int type, Object[] params)
	{

	}

	@Override
	public void onCancel(int type, Object... params)
	{

	}



	@Override
	public void LauncherRender() {
		if (ScriptLib.myplayer != null){
			ScriptLib.myplayer.updateEnergy();
		}
		ParticleManagerPool.Paint(HlgeHelper.batch);
		SpineManagerAni.Paint(HlgeHelper.batch);

		WordAni.Paint(HlgeHelper.batch);
		if ( isshowfps )
			showFps( HlgeHelper.batch );
	}

	/**
	 * Starts false, so showFps does not run.
	 */
	boolean isshowfps = false;
	public CFPSMaker fpsMaker;

	void showFps(SpriteBatch sgl) {
		// The FPS maker is created on first use and seeded with the current nanoTime, giving the
		// first measurement a starting point.
		if ( fpsMaker == null)
		{
			fpsMaker = new CFPSMaker();
			fpsMaker.setNowFPS(System.nanoTime());
		}
		fpsMaker.makeFPS();
		fpsMaker.drawFps(null,null, sgl);
	}
}
