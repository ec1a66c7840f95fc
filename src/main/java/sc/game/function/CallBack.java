/*
 * Callback with two argument-free outcomes, one method for success and one for failure.
 */
package sc.game.function;

public interface CallBack {
    /**
     * 成功操作回调
     */
    public void OnSuccess();
    /**
     * 失败操作回调
     */
    public void Onfail();

}
