/*
 * Registry for one event id, mapping each dispatcher to its list of listeners, with all access
 * synchronized on that map. execute runs the dispatcher's listeners and removes each one that
 * returns true. When none are left, it deletes the entry, calls the dispatcher back with
 * addEventListener(id, null) and returns true. The type constants are distinct powers of two.
 */
package sc.lib.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HlgeEvent {

    public interface IEventDispatcher {
        public abstract void addEventListener(int type, IEventListener ihlgeEvent, Object... o);

    }

    public interface IEventListener {
        public abstract boolean onRecvEvent(int type, IEventDispatcher sender, Object... o);
    }

    /**
     * 一次性技能播放完
     */
    public static final int SKILL_COMPLETE = 1;
    /**
     * 动画播放完
     */
    public static final int ANIMATION_OVER = 2;
    /**
     * 死亡事件
     */
    public static final int DYING = 4;
    public static final int INIT = 8;
    public static final int ENTER_WORLD = 32;
    // 特效播放完
    public static final int PARTICLE_OVER = 16;
    public static final int SLEEP = 64;
    // 苏醒
    public static final int REVIVE = 128;

    public static final int CREATE = 256;

    public static final int CLICKED = CREATE << 1;

    public static final int PAGE_CHANGED = CLICKED << 1;

    public static final int LOADING_PRODUCE_FONT = PAGE_CHANGED << 1;

    /**
     * Keyed by dispatcher. HashMap accepts a null key, so listeners can be registered without a
     * sender.
     */
    private Map<IEventDispatcher, ArrayList<IEventListener>> objs;
    public int id;

    public HlgeEvent(int id) {
        this.id = id;
        this.objs = new HashMap<IEventDispatcher, ArrayList<IEventListener>>();
    }

    public void addEventListener(IEventDispatcher sender, IEventListener listener) {
        synchronized (objs) {
            if (!objs.containsKey(sender)) {
                objs.put(sender, new ArrayList<IEventListener>());
            }
            ArrayList<IEventListener> obj = objs.get(sender);
            obj.add(listener);
        }
    }

    /**
     * Removes every listener of the sender; the listener argument is not used.
     */
    public void rmEventListener(IEventDispatcher sender, IEventListener listener) {
        synchronized (objs) {
            if (objs.containsKey(sender)) {
                objs.remove(sender);
            }
        }
    }

    public boolean execute(IEventDispatcher dispatcher, Object... o) {
        synchronized (objs) {
            // With no entry, the dispatcher still gets the addEventListener(id, null) callback and
            // the method returns true. This callback and the one after the last removal both need
            // a non-null dispatcher.
            if (!objs.containsKey(dispatcher)) {
                dispatcher.addEventListener(id, null);
                objs.remove(dispatcher);
                return true;
            }
            ArrayList<IEventListener> obj = objs.get(dispatcher);
            // Walking from the end means removing index i does not move the entries still to
            // visit. For listeners [A, B, C] where C returns true, C is removed first and then B
            // and A keep their indexes. The short index assumes fewer than 32768 listeners.
            for (short i = (short) (obj.size() - 1); i >= 0; i--) {
                IEventListener e = obj.get(i);
                if (e.onRecvEvent(id, dispatcher, o)) {
                    obj.remove(i);
                }
            }

            // A true result means this dispatcher has no listeners left for the event.
            if (obj.size() == 0) {
                // 清除自己监听自己的机制
                dispatcher.addEventListener(id, null);
                objs.remove(dispatcher);
                return true;
            } else {
                return false;
            }
        }
    }
}
