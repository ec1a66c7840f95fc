/*
 * Plain record of a bullet's shape, motion, offset, damage, lifetime and linked action, object and
 * effect ids; bulletGroups stores these records in groups.
 */
package sc.lib.scene;

public class BulletElement
{
	public static BulletElement[][] bulletGroups;
	public short type;
    public short Radius; 
    public short RadiusInc;
    public short Speed;
    public short A_x;
    public short S_Angle;
    public short OffsetX;    
    public short offsetY;
    public short Attack;
    public short liveTime;
    
    public short ObjectID;
    public short ActionID;
    public short effectID;
    public short Reserve1;
    
    public short Reserve2;
    public short Combine_data;
    public short Reserve3;
    public short Reserve4;
}
