/*
 * Implements ICloudService for sign-in, leaderboards, achievements and cloud saves without
 * contacting any service from this class. init records the activity, hasAuthorised reports true
 * and Init reports false. The achievement loaders do nothing, and the remaining calls only show a
 * toast through CommonUtil naming the action and its argument.
 */
package com.h.a.z.u.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.h.a.z.u.ICloudService;
import com.h.a.z.u.a.OnAchievementLoadedListener;
import com.h.a.z.u.u.CommonUtil;

public class GoogleService implements ICloudService {
    private static final String TAG = "GoogleService";

    String mInvitationId;

    /**
     * Parent Activity handle
     */
    public static Activity mParentActivity;
    public static Activity mDummyActivity;
    /**
     * Returns false without storing the activity; the lower-case init is the overload that sets
     * the shared references.
     */
    public boolean Init(Activity ctx) {
        return false;
    }

    /**
     * A null activity is only logged; it is still stored in CommonUtil.context and
     * mParentActivity, so later readers of those statics can get null.
     */
    public boolean init(Activity ctx) {
        CommonUtil.Toast("Initialize Google Service",true);
        if(ctx == null)
            Log.d(TAG,"ParentActivity handle required");
        CommonUtil.context=ctx;
        mParentActivity=ctx;

        return true;
    }

    /**
     * Always true, so callers that check authorisation go straight on to the toast-only methods.
     */
    public boolean hasAuthorised() {
        return true;
    }

    public void showAchievements() {

    }

	public void incrementAchievement(String achievementid, int step) {
		
	}

	public void loadAchievements(OnAchievementLoadedListener mOnAchievementLoadedListener) {
		
	}

	public void revealAchievement(String achievementid) {
		
	}

    public void showLeaderBoards(String id) {
        CommonUtil.Toast("Show Google LeaderBoards : "+id,true);
    }

    public void showAllLeaderBoards() {
        CommonUtil.Toast("Show Google All LeaderBoards",true);
    }

    public void submitScore(String key, long score) {
        CommonUtil.Toast("Submit Google Score : "+score,true);
    }

    public void unlockAchievement(String key) {
        CommonUtil.Toast("Unlock Google LeaderBoards : "+key,true);
    }

    public void saveToCloud(int slot, String value) {
        CommonUtil.Toast("Save to Google cloud : "+value,true);
    }

    public void loadFromCloud(int slot) {
        CommonUtil.Toast("Load from Google cloud : "+slot,true);
    }

    public void signOut() {
        CommonUtil.Toast("SignOut Google account",true);
    }

    public void signIn() {
        CommonUtil.Toast("SignIn Google account",true);
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        
        CommonUtil.Toast("Sample Google Service startResolutionForResult...",true);
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        
        CommonUtil.Toast("Sample Google Service onActivityResult...",true);
    }
}
