/*
 * Declares the contract each screen implements: per-frame logic and paint, loading by id, touch
 * input, an exit callback and disposal.
 */
package sc.lib.module;

import com.badlogic.gdx.utils.Disposable;

/**
 * 各界面承接该类，实现其生命周期方法
 */
public interface ICg extends Disposable {

    interface ICGCallback {
        void exit();
    }

    void logic();

    void paint();

    void load(int aid);

    void setCallback(ICGCallback callback);

    void onTouchDown(float x, float y);

    void onTouchMove(float x, float y);

    void onTouchUp(float x, float y);
}
