/*
 * Declares a message callback taking a drawable id, and a render hook.
 */
package sc.lib;

public interface ListenterMsg{
	  public void showMsg(int drawableId);
	  public void LauncherRender();
}
