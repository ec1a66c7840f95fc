/*
 * Placement of one module within a building: module id, flip value and x, y offset.
 */
package sc.lib.scene;

public class RPGModuleData {

	public byte moduleId;
	public byte flip;
	public short x;
	public short y;


	public void _SYSTEM_scale() {

	}
}
