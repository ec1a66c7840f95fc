/*
 * Describes one placed sprite of a frame: its module, offset, flip and per-sprite mapping index.
 */
package sc.lib.animation;

public class SpriteData {
    public short moduleID;
    public short deltaX;
    public short deltaY;
    public short effectId;
    public byte flip;
    public short particalId;
    public short rotateMappingIndex;
    public short skeletonId;//无用属性
}// end of class SpriteData
