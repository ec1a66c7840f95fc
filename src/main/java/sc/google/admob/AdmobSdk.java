/*
 * Drives Google Mobile Ads for the game: Init sets up the SDK, starts loading an interstitial and
 * attaches a bottom banner, while Pay turns watching the interstitial into a reward. All state is
 * static. Pay stores a product id and ShowInterstitialAd records the request time. The
 * interstitial's close event runs PaySuccess, which reports OnSuccess only when more than sixty
 * seconds have passed and otherwise reports Onfail("10000"). A boolean extra on the activity's
 * Intent guards the banner: ShowBannerAd sets it and StopBannerAd clears it.
 */
package sc.google.admob;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

import sc.game.function.CallBack2;
import sc.game.function.ThreadTool;
import sc.game.google.Tools;
import sc.game.pet.AppActivity;
import sc.update.AppUpdate;

public class AdmobSdk {

    /**
     * Set when a show is requested, not when the ad appears, and PaySuccess measures from this
     * value. Its initial 0 makes any close before the first request count as elapsed.
     */
    private static long preShowTime;

    private static String AdId = "";
    private static String PayProductId = "";
    private static int PayIndex = 0;
    private static com.google.android.gms.ads.InterstitialAd _mInterstitialAd;
    private static CallBack2 PayCallBack;

    /**
     * Returns true only when a directory named adtest exists at the root of external storage,
     * because a plain file of that name does not count. Test mode turns empty ad ids into fixed
     * test unit ids.
     */
    private static boolean isTestMode() {
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path + "/adtest");
        if (file.isDirectory() && file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 从Androidmanifest中获取信息
     * @param activity
     * @return
     */
    public static String getMetaData(Activity activity, String key)
    {
        // Reads the value from the manifest's application meta-data and returns null when the
        // package cannot be found.
        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            String rs = appInfo.metaData.get(key).toString();
            Log.d("getMetaData", key + " == " + rs);
            return rs;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String BannerAd_Id = "BANNER_AD_UNIT_ID_PLACEHOLDER"; //横幅广告
    private static String InterstitialAd_Id = "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"; //插页广告

    /*
    测试ID：
    横幅广告 ca-app-pub-3940256099942544/6300978111
    插页广告 ca-app-pub-3940256099942544/1033173712
     */
    public static void Init(final Activity activity, String AppId)
    {
        if(AppId==null || AppId.equals("")){
            AppId = getMetaData(activity, "com.google.android.gms.ads.APPLICATION_ID");
        }
        MobileAds.initialize(activity, AppId);

        // 提前加载广告
        if(!AppUpdate.interAdId.equals(""))
            AdId = AppUpdate.interAdId;
        if(AppUpdate.isTestAd)
            AdId = "";
        // The load is started with an empty id, so LoadInterstitialAd chooses the test or default
        // unit itself. Once loaded, its listener shows the ad right away.
        LoadInterstitialAd(activity, "");
        ModifyScreenSize(activity);

        // 展示横幅广告
        String bannerAdId;
        bannerAdId = "";
        if(!AppUpdate.bannerAdId.equals(""))
            bannerAdId = AppUpdate.bannerAdId;
        // With isTestAd set, the banner id is emptied, so ShowBannerAd picks the test unit when
        // isTestMode holds, or BannerAd_Id otherwise.
        if(AppUpdate.isTestAd)
            bannerAdId = "";
        ShowBannerAd(AppActivity.instance, bannerAdId);
    }

    /**
     * Builds and attaches views directly, so it must run on the UI thread. The banner-guard extra
     * is not checked here.
     */
    public static AdView ShowAdView0(final Activity activity, String adId, LinearLayout parent){
        if(adId==null || adId.equals("")) {
            adId = "ca-app-pub-3940256099942544/6300978111";//for test
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        parent.addView(adView);

        return adView;
    }

    //views
    static FrameLayout frameLayout_Banner;    // 底部横幅广告
    public static void ShowBannerAd(final Activity activity, String adId){
        ShowBannerAd(activity, adId,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0,0,0);
    }
    public static void ShowBannerAd(final Activity activity, final String bannerAdId,
                                    final int gravity,
                                    final float left,
                                    final float top,
                                    final float right,
                                    final float bottom
                                    ){
        // 防止重复Banner
        if(activity.getIntent().getBooleanExtra("bannerAd", false))
        {
            // A true bannerAd extra means a banner was already requested for this activity. The
            // flag is set before the UI work runs, so a second call made in between also returns.
            return;
        }else {
            activity.getIntent().putExtra("bannerAd", true);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String adId = bannerAdId;
                if(adId==null || adId.equals("")) {
                    if(isTestMode()) {
                        adId = "ca-app-pub-3940256099942544/6300978111";//for test
                    }else
                    {
                        adId = BannerAd_Id;
                    }
                }
                AdView adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(adId);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // Margins are given in dp and multiplied by density, so with density 2 a left of 8
                // becomes 16 pixels. The banner spans the full screen width at GetBannerHeight's
                // height.
                final float scale = activity.getResources().getDisplayMetrics().density;
                float barWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int barHeight = GetBannerHeight(activity);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)barWidth,barHeight);
                params.setMargins((int)(left * scale), (int)(top * scale), (int)(right * scale), (int)(bottom * scale));
                params.gravity = gravity;
                adView.setLayoutParams(params);

                // The banner sits inside a transparent full-screen FrameLayout added over the
                // content, so gravity places it relative to the whole window.
                FrameLayout fl = new FrameLayout(activity);
                fl.setBackgroundColor(Color.TRANSPARENT);
                fl.addView(adView);

                frameLayout_Banner = fl;
                activity.addContentView(frameLayout_Banner, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }


    public static void ModifyScreenSize(final Activity activity)
    {
        // 修改屏幕大小
        int barHeight = GetBannerHeight(activity);
        // This is the height left for the game, for example 1920 - 120 = 1800 pixels at density 2.
        int targetHeight = activity.getResources().getDisplayMetrics().heightPixels - barHeight;
        View content = activity.getCurrentFocus();
        if (content != null){
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = targetHeight;
            content.setLayoutParams(params);
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        activity.getWindow().setAttributes(lp);
    }
    public static void ModifyScreenSize0(final Activity activity)
    {
        // 修改屏幕大小
        int barHeight = GetBannerHeight(activity);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.height = activity.getResources().getDisplayMetrics().heightPixels - barHeight;
        lp.gravity = Gravity.TOP;
        activity.getWindow().setAttributes(lp);
    }

    public static int GetBannerHeight(Context context)
    {
        // Converts 60 dp to pixels. The compound assignment truncates, so density 2.75 gives 165
        // and density 1.33 gives 79.
        int barHeight = 60;
        float scale = context.getResources().getDisplayMetrics().density;
        barHeight *= scale;
        return barHeight;
    }

    public static void StopBannerAd(Activity activity)
    {
        // The extra is cleared before the null check, so a later ShowBannerAd can add a banner
        // even when none is showing now.
        activity.getIntent().putExtra("bannerAd", false);
        if(frameLayout_Banner==null)return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The wrapper stays attached to the activity, emptied and invisible, and only the
                // field is nulled.
                frameLayout_Banner.removeAllViews();
                frameLayout_Banner.setVisibility(View.INVISIBLE);
                frameLayout_Banner = null;
            }
        });

    }

    public static void ShowInterstitialAd(final Activity activity, final String adUnitId)
    {
        preShowTime = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(_mInterstitialAd!=null && _mInterstitialAd.isLoaded())
                {
                    _mInterstitialAd.show();
                }else
                {
                    // With no interstitial ready, the pay flow fails at once with code 10000, the
                    // same code PaySuccess uses.
                    Log.i("ShowInterstitialAd", "_mInterstitialAd Not Load !");
                    if (PayCallBack != null)
                    {
                        PayCallBack.Onfail("10000");
                    }
                }
            }
        });

    }

    public static void LoadInterstitialAd(Activity activity, String adUnitId)
    {
        // Only one interstitial object is ever created, so once the field is set, later calls
        // return immediately whatever id they pass.
        if(_mInterstitialAd!=null)return;
        if(adUnitId==null || adUnitId.equals("")) {
            if(isTestMode()) {
                adUnitId = "ca-app-pub-3940256099942544/1033173712";//for test
            }else
            {
                adUnitId = InterstitialAd_Id;
            }
        }

        final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        _mInterstitialAd = mInterstitialAd;
        mInterstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Every close, including the one after the automatic show on load, goes to PaySuccess. At
        // startup nothing is pending, so such a close returns without reward or failure.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
                PaySuccess();
            }
        });
    }

    public static final class AdGravity {
        public int H_L = Gravity.LEFT;
        public int H_C = Gravity.CENTER_HORIZONTAL;
        public int H_R = Gravity.RIGHT;
        public int V_T = Gravity.TOP;
        public int V_C = Gravity.CENTER_VERTICAL;
        public int V_B = Gravity.BOTTOM;
        /**
         * Adding gives the same result as OR-ing when aV is a vertical and aH a horizontal Gravity
         * value, because Android keeps the two in separate bits; for example, TOP (0x30) + LEFT
         * (0x03) = 0x33.
         */
        public static int getGravity(int aV, int aH) {
            return aV + aH;
        }
    }


    public static void SetPayCallBack(CallBack2 callBack)
    {
        PayCallBack = callBack;
    }

    /**
     * Always returns true, and the outcome arrives later through the callback. A second Pay before
     * the close replaces the stored product id.
     */
    public static boolean Pay(String productId){
        Tools.showToast(AppActivity.instance,
                "watch the advertisement for 60 seconds, get the props !\r\n(看广告60秒，得道具)");
        PayProductId = productId;
        ShowInterstitialAd(AppActivity.instance, "");
        return true;
    }

    private static void PaySuccess(){

        // A show requested at t and closed at t + 61 s counts as watched. The stored product is
        // reported once and then cleared, so a repeated close cannot pay twice.
        if(System.currentTimeMillis() - preShowTime > 60*1000L){
            if(PayProductId==null || PayProductId.equals("")) return;
            final String productId = PayProductId;
            PayProductId = "";
            ThreadTool.RunInMainThread(new ThreadTool.ThreadPram() {
                @Override
                public void Function() {
                    if(PayCallBack !=null)
                    {
                        PayCallBack.OnSuccess(productId);
                    }
                    Tools.showText("支付回调成功 productId -> " + productId);
                }
            });

        }
        else{

            // A close within sixty seconds drops the pending product with a toast. Onfail is sent
            // even when nothing was pending.
            if(PayProductId!=null && !PayProductId.equals("")) {
                PayProductId = "";
                Tools.showToast(AppActivity.instance,
                        "watch advertisement 60 second not Attach, no reward !\r\n(看广告60秒未完成，无奖励)");
            }
            if(PayCallBack!=null){
                PayCallBack.Onfail("10000");
            }
        }
        
    }

    /**
     * Starts a fresh task from the package's launch intent, with CLEAR_TASK removing the old
     * activities, and then ends this process.
     */
    public static void Restart(Context ctx) {
        String pkgName = ctx.getApplicationInfo().packageName;
        Intent i = ctx.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(pkgName);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(i);

        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(pkgName);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void Restart2(Context ctx)
    {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(ctx.getApplicationInfo().packageName);
    }

}
