/*
 * Source rectangle x, y, w, h inside the image chosen by imageId.
 */
package sc.lib.scene;

public class ModuleData {

	public byte imageId;
	public short x;
	public short y;
	public short w;
	public short h;
}
