/*
 * Holds its own static TweenManager. Instance caps waypoints at 10, registers a Component accessor
 * with raw tween types 0 to 3 that map the same way as HlgeTween's modes, and returns that
 * manager. The registration is for the same Component class HlgeTween registers. It happens again
 * every time Instance is called, and the same manager is returned each time.
 */
package sc.lib.base;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

public class HlgeTweenManager {

    /**
     * Created when the class loads and separate from HlgeTween.tweenManager. Tweens started on one
     * manager are not advanced by updating the other.
     */
    public static TweenManager tweenManager = new TweenManager();

    public static TweenManager Instance() {
        Tween.setWaypointsLimit(10);

        Tween.registerAccessor(Component.class, new TweenAccessor<Component>() {
            @Override
            public int getValues(Component target, int tweenType, float[] returnValues) {
                switch (tweenType) {
                    // 0 is position, 1 is scale, 2 is rotation and 3 is alpha, the same numbers as
                    // HlgeTween.TWEEN_MODE_TRANS through TWEEN_MODE_ALPHA.
                    case 0:
                        returnValues[0] = target.x();
                        returnValues[1] = target.y();
                        return 2;
                    case 1:
                        returnValues[0] = target.scalex;
                        returnValues[1] = target.scaley;
                        return 2;
                    case 2:
                        returnValues[0] = target.rotate;
                        return 1;
                    case 3:
                        returnValues[0] = target.getAlpha();
                        return 1;
                }
                return 0;
            }

            @Override
            public void setValues(Component target, int tweenType, float[] newValues) {
                switch (tweenType) {
                    case 0:
                        target.setPosition(newValues[0], newValues[1]);
                        break;
                    case 1:
                        target.setScale(newValues[0], newValues[1]);
                        break;
                    case 2:
                        target.setRotate(newValues[0]);
                        break;
                    case 3:
                        target.setAlpha(newValues[0]);
                        break;
                }
            }
        });
        return tweenManager;
    }
}
