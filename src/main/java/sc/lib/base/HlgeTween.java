/*
 * Static tween helpers built on the Universal Tween Engine. Loading the class initializes
 * tweenManager by calling Instance. Instance caps waypoints at 10 and registers accessors that map
 * the four TWEEN_MODE values onto Component and HlgeTexture properties. Each helper builds
 * Tween.to for the target with one mode, sets its end values and starts it on the shared manager.
 * These tweens advance only when tweenManager.update is called, and the time unit of duration is
 * whatever delta is passed to update.
 */
package sc.lib.base;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenManager;

public class HlgeTween {
    private static TweenManager Instance() {
        // Each tween may use at most 10 waypoints.
        Tween.setWaypointsLimit(10);

        // For Component, position is read through x() and y() and alpha through getAlpha(). New
        // values are written back through its setters.
        Tween.registerAccessor(Component.class, new TweenAccessor<Component>() {
            @Override
            public int getValues(Component target, int tweenType, float[] returnValues) {
                switch (tweenType) {
                    case TWEEN_MODE_TRANS:
                        returnValues[0] = target.x();
                        returnValues[1] = target.y();
                        // The return value tells the engine how many array slots are in use: 2 for
                        // position or scale, 1 for rotation or alpha, and 0 for an unknown mode.
                        return 2;
                    case TWEEN_MODE_SCALE:
                        returnValues[0] = target.scalex;
                        returnValues[1] = target.scaley;
                        return 2;
                    case TWEEN_MODE_ROTATE:
                        returnValues[0] = target.rotate;
                        return 1;
                    case TWEEN_MODE_ALPHA:
                        returnValues[0] = target.getAlpha();
                        return 1;
                }
                return 0;
            }

            @Override
            public void setValues(Component target, int tweenType, float[] newValues) {
                switch (tweenType) {
                    case TWEEN_MODE_TRANS:
                        target.setPosition(newValues[0], newValues[1]);
                        break;
                    case TWEEN_MODE_SCALE:
                        target.setScale(newValues[0], newValues[1]);
                        break;
                    case TWEEN_MODE_ROTATE:
                        target.setRotate(newValues[0]);
                        break;
                    case TWEEN_MODE_ALPHA:
                        target.setAlpha(newValues[0]);
                        break;
                }

            }
        });

        // HlgeTexture fields are read directly, but writes go through the setters, so overrides in
        // subclasses apply.
        Tween.registerAccessor(HlgeTexture.class, new TweenAccessor<HlgeTexture>() {
            @Override
            public int getValues(HlgeTexture target, int tweenType, float[] returnValues) {
                switch (tweenType) {
                    case TWEEN_MODE_TRANS:
                        returnValues[0] = target.x;
                        returnValues[1] = target.y;
                        return 2;
                    case TWEEN_MODE_SCALE:
                        returnValues[0] = target.scalex;
                        returnValues[1] = target.scaley;
                        return 2;
                    case TWEEN_MODE_ROTATE:
                        returnValues[0] = target.rotate;
                        return 1;
                    case TWEEN_MODE_ALPHA:
                        returnValues[0] = target.alpha;
                        return 1;
                }
                return 0;
            }

            @Override
            public void setValues(HlgeTexture target, int tweenType, float[] newValues) {
                // For the base class, setAlpha also updates color.a, which changes the color used
                // when drawing.
                switch (tweenType) {
                    case TWEEN_MODE_TRANS:
                        target.setPostion(newValues[0], newValues[1]);
                        break;
                    case TWEEN_MODE_SCALE:
                        target.setScale(newValues[0], newValues[1]);
                        break;
                    case TWEEN_MODE_ROTATE:
                        target.setRotate(newValues[0]);
                        break;
                    case TWEEN_MODE_ALPHA:
                        target.setAlpha(newValues[0]);
                        break;
                }

            }
        });
        // This manager is separate from the one in HlgeTweenManager.
        return new TweenManager();
    }

    /**
     * Values 0 to 3 match the case labels in both accessors. Being compile-time constants is what
     * allows them to be used as case labels there.
     */
    public static final byte TWEEN_MODE_TRANS = 0;
    public static final byte TWEEN_MODE_SCALE = TWEEN_MODE_TRANS + 1;
    public static final byte TWEEN_MODE_ROTATE = TWEEN_MODE_SCALE + 1;
    public static final byte TWEEN_MODE_ALPHA = TWEEN_MODE_ROTATE + 1;

    /**
     * Initialized when the class is first used, which is also when the accessors are registered.
     */
    public static TweenManager tweenManager = Instance();

    public static Tween Translate(Object target, float xto, float yto, float duration) {
        // Example: Translate(c, 100, 50, 0.5f) moves c from its current position to (100, 50) over
        // 0.5 units of update time, using the engine's default easing.
        return Tween.to(target, TWEEN_MODE_TRANS, duration).target(xto, yto).start(tweenManager);
    }

    public static Tween Translate(Object target, float xto, float yto, float duration, TweenEquation easeMode) {
        // Same as Translate above, except the easing given applies to this tween.
        return Tween.to(target, TWEEN_MODE_TRANS, duration).ease(easeMode).target(xto, yto).start(tweenManager);
    }

    public static Tween Scale(Object target, float xto, float yto, float duration) {
        return Tween.to(target, TWEEN_MODE_SCALE, duration).target(xto, yto).start(tweenManager);
    }

    public static Tween Rotate(Object target, float to, float duration) {
        return Tween.to(target, TWEEN_MODE_ROTATE, duration).target(to).start(tweenManager);
    }

    public static Tween Alpha(Object target, float to, float duration) {
        return Tween.to(target, TWEEN_MODE_ALPHA, duration).target(to).start(tweenManager);
    }
}
