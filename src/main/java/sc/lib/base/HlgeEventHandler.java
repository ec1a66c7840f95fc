/*
 * Static table from event id to a HlgeEvent, which addEventListener creates the first time an id
 * is used.
 */
package sc.lib.base;

import java.util.concurrent.ConcurrentHashMap;

import sc.lib.base.HlgeEvent.IEventDispatcher;
import sc.lib.base.HlgeEvent.IEventListener;

public class HlgeEventHandler {
    private static ConcurrentHashMap<Integer, HlgeEvent> events = new ConcurrentHashMap<Integer, HlgeEvent>();

    public static final void addEventListener(int type, IEventDispatcher sender, IEventListener listener) {
        if (!events.containsKey(type)) {
            events.put(type, new HlgeEvent(type));
        }
        HlgeEvent hlgeevent = events.get(type);
        hlgeevent.addEventListener(sender, listener);
    }

    public static final void rmEventListener(int type, IEventDispatcher sender, IEventListener listener) {
        if (events.containsKey(type)) {
            events.get(type).rmEventListener(sender, listener);
        }
    }

    /**
     * An id that was never registered counts as having no listeners, so it returns true like
     * HlgeEvent.execute does for an empty list.
     */
    public static final boolean execute(IEventDispatcher sender, int type, Object... o) {
        if (events.containsKey(type)) {
            return events.get(type).execute(sender, o);
        } else {
            return true;
        }
    }
}
