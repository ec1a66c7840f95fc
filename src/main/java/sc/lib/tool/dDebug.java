/*
 * Holds global mutable flags that turn hero collision off and show debug, error and script-load
 * messages.
 */
package sc.lib.tool;

public class dDebug {
	public static boolean isHeroNoCollision = true;//hero的碰撞是否设置为0,方便测试
	public static boolean showDebugInfo = false;//显示调试信息
	public static boolean showErrorInfo = false;//显示错误信息
	public static boolean showScripLoadInfo = true;//显示脚本加载失败的错误信息
}
