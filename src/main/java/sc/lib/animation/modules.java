/*
 * Source rectangle and image id of one module; resize() rewrites y through Tools.coordinateTrans.
 */
package sc.lib.animation;

import sc.lib.tool.Tools;

public class modules {
    public int imageId;
    public short x;
    public short y;
    public short w;
    public short h;

    public void resize() {
        y = (short) Tools.coordinateTrans(y, h);
    }
}
