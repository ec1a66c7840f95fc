/*
 * Pools Spine objects by name so they can be reused instead of rebuilt. loadSpines stores the name
 * list, and initSpineMangerAll must run next to create the pool map with one instance per listed
 * name. getSpine takes an instance from a pool, dispose puts one back, and _dispose releases the
 * pools of names that are not kept.
 */
package sc.lib.animation;

import java.util.ArrayList;
import java.util.HashMap;

public class SpineManager {
    private static String[] spinename;
    public static boolean loadover;

    public static void loadSpines(String[] spine) {
        if (spine != null)
            spinename = spine;
    }
    private static HashMap mapSpine = new HashMap();

    private static HashMap<String, ArrayList<Spine>> spineManager;

    private static int INIT_SPINE_NUM = 3;
    private static boolean[] spineFlag;

    /**
     * A name listed twice gets two pooled instances, and each further call adds one more instance
     * per name.
     */
    public static void initSpineMangerAll() {
        if (spineManager == null) {
            spineManager = new HashMap<String, ArrayList<Spine>>();
        }
        int i = 0;
        for (i = 0; i < spinename.length; i++) {
            String n = spinename[i];
            ArrayList<Spine> al = null;
            if (spineManager.containsKey(n)) {
                al = spineManager.get(n);
            } else {
                al = new ArrayList<Spine>();
                spineManager.put(n, al);
            }
            al.add(new Spine(null, n));
        }
    }

    public static ArrayList<Spine> initSpineArray(String key, int length) {
        ArrayList<Spine> ai = new ArrayList<Spine>();
        int i = 0;
        for (i = 0; i < length; i++) {
            ai.add(new Spine(null, key));
        }
        return ai;
    }

    /**
     * Needs the map built by initSpineMangerAll. An empty pool yields a new instance, and an
     * unknown name yields a new instance plus an empty registered pool. The root rotation is reset
     * to 0 before returning.
     */
    public static Spine getSpine(String key) {
        Spine s = null;
        if (spineManager.containsKey(key)) {
            ArrayList<Spine> al = spineManager.get(key);
            if (al.size() <= 0) {
                s = new Spine(null, key);
            } else {
                s = al.get(0);
                al.remove(0);
            }
        } else {
            ArrayList<Spine> al = initSpineArray(key, 1);
            s = al.get(0);
            al.remove(0);
            spineManager.put(key, al);
        }
        s.setRotate(0);
        return s;
    }

    /**
     * Resets rotation to 0 and scale to 1 before pooling. For a name with no pool, the new pool
     * holds a fresh instance as well as this one.
     */
    public static void dispose(Spine spi) {
        String key = spi._name;
        spi.setRotate(0);
        spi.setScale(1);
        if (spineManager.containsKey(key)) {
            ArrayList<Spine> al = spineManager.get(key);
            al.add(spi);
        } else {
            ArrayList<Spine> al = initSpineArray(key, 1);
            al.add(spi);
            spineManager.put(key, al);
        }
    }

    /**
     * Only names from the loadSpines list are checked, and only pooled instances are released;
     * instances currently taken through getSpine are not touched.
     */
    public static void _dispose(String[] na) {
        if (spineManager == null)
            return;
        int i = 0;
        for (i = spinename.length - 1; i >= 0; i--) {
            if (!isContaint(spinename[i], na)) {
                ArrayList<Spine> al = spineManager.get(spinename[i]);
                if (al == null)
                    continue;
                spineManager.remove(spinename[i]);
                for (int j = al.size() - 1; j >= 0; j--) {
                    Spine spi = al.get(j);
                    spi._dispose();
                    al.remove(j);
                }
                al.clear();
            }
        }
    }

    private static boolean isContaint(String key, String[] name) {
        int i = 0;
        for (i = name.length - 1; i >= 0; i--) {
            if (key.equals(name[i])) {
                return true;
            }
        }
        return false;
    }
}
