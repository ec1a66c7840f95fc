/*
 * A single constant with no state or behaviour.
 */
package sc.lib.tool;

public class dConfig {
	/**
	 * Scene logic frame rate in frames per second; SceneManager copies it.
	 */
	public static final long FPS_RATE = 30;
}
