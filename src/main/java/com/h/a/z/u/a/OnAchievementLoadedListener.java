package com.h.a.z.u.a;

/**
 * Listener handed to loadAchievements. No service in this build loads achievements, so nothing is
 * ever reported to it and it declares no callback.
 */
public interface OnAchievementLoadedListener {
}
