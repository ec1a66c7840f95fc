package sc.lib.base;

/**
 * Marker type for bitmap textures; Component.clone only tests for it.
 */
public abstract class BitmapTexture extends HlgeTexture {
}
