/*
 * Pairs an object with a use count that starts at 1; dispose returns true when the count reaches
 * zero.
 */
package sc.lib.base;

public class HlgeCache<T> {
    public T obj;
    public int count;

    public HlgeCache(T obj) {
        this.obj = obj;
        count++;
    }

    public T reference() {
        count++;
        return obj;
    }

    public boolean dispose() {
        return --count == 0;
    }
}
