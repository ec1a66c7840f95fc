/*
 * Contract for a games-service backend: init binds it to an Activity, after which sign-in state,
 * achievements, leaderboards and slot-numbered cloud saves are reached through it. Sign-in
 * resolution starts with startResolutionForResult, and the host Activity's results come back in
 * through onActivityResult.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.a.OnAchievementLoadedListener;

/**
 * Cloud games service (sign-in, achievements, leaderboards, cloud save) as GoogleService offers it.
 */
public interface ICloudService {
	boolean init(Activity ctx);

	boolean hasAuthorised();

	void showAchievements();

	void incrementAchievement(String achievementid, int step);

	void loadAchievements(OnAchievementLoadedListener listener);

	void revealAchievement(String achievementid);

	void showLeaderBoards(String id);

	void showAllLeaderBoards();

	void submitScore(String key, long score);

	void unlockAchievement(String key);

	void saveToCloud(int slot, String value);

	void loadFromCloud(int slot);

	void signOut();

	void signIn();

	void startResolutionForResult(Activity activity, int requestCode);

	void onActivityResult(int requestCode, int responseCode, Intent intent);
}
