/*
 * Plain record of one timed action entry at an offset; bombGroups holds such entries in groups.
 */
package sc.lib.scene;

public class BombElement
{
	public static BombElement[][] bombGroups;
	public short Time;
    public short ActionID;
    public short ObjectID;
    public short OffsetX;
    public short OffsetY;
}
