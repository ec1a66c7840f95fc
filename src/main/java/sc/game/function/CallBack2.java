/*
 * Variant of the success/failure callback whose methods receive any number of untyped payload
 * values.
 */
package sc.game.function;

public interface CallBack2 {

    /**
     * 成功操作回调
     */
    public void OnSuccess(Object... objects);

    /**
     * 失败操作回调
     */
    public void Onfail(Object... objects);
}
