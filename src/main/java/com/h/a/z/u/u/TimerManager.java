/*
 * Runs a process-wide set of callback timers from one Handler, which re-posts a single
 * TimerManager runnable every 10 ms while the static stop flag is clear. addEventListener returns
 * a short id, which pause, resume, update, stop and removeEventListener use. All state is static,
 * and events live in a ConcurrentHashMap so they can change while a tick walks them. Each tick
 * fires every unpaused event that is due and drops those whose mode says they are done. Ticking
 * starts only once an event exists; stop, pause, clear, or removeEventListener leaving the map
 * empty set the flag, which ends re-posting after the current tick.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class TimerManager implements Runnable {
    
    public static final byte TIMER_MODE_ONCE = 1;
    
    public static final byte TIMER_MODE_LOOP = 2;
    
    public static final byte TIMER_MODE_COUNT_DOWN = 3;
    
    private static Handler _h;
    
    private static Activity _context;
    
    private static TimerManager _tm;
    
    private static ConcurrentHashMap<Short, TimerEvent> events = new ConcurrentHashMap<Short, TimerEvent>();
    
    private static boolean stop = true;
    
    private static short timer_count = 0;
    
    /**
     * Init only stores the activity used to create the Handler. start returns early while no event
     * exists, so in that case the Handler is created at the first addEventListener.
     */
    public static void Init(Activity contextObject) {
        _context = contextObject;
        TimerManager.start();
    }
    
  //判断是否正在运行
    public static boolean isRunning(){
    	return !stop;
    }
    
    public static void start() {
        if(events.isEmpty()) {
            Log.w("TimerManager", "there exists none timer event, resume is aborting");
            stop = true;
            return;
        }
        stop = false;
        // The Handler and the runnable are created once. Without an activity, the Runnable runs
        // inline on the caller's thread but binds the Handler to the main Looper; with one,
        // runOnUiThread creates them on the UI thread. Later starts just re-post the existing
        // runnable after 10 ms.
        if(_h == null) {
            if(_context == null) {
                new Runnable() {
                    public void run() {
                        TimerManager._h = new Handler(Looper.getMainLooper());
                        TimerManager._tm = new TimerManager();
                        TimerManager._h.postDelayed(_tm, 10L);
                    }
                }.run();
            }
            else {
                _context.runOnUiThread(new Runnable() {
                    public void run() {
            	    	TimerManager._h = new Handler();
            	        TimerManager._tm = new TimerManager();
            	        TimerManager._h.postDelayed(_tm, 10L);
                    }
                });
            }
        }
        else {
            TimerManager._h.postDelayed(TimerManager._tm, 10L);
        }
    }
    
    public static short addEventListener(ITimerCallback handler, int interval, byte timer_mode, int args, Object param) {
        // Ids come from a short counter that is incremented first, so the first id is 1. Being a
        // short, it wraps to negative values after 32767 registrations. The first firing is due
        // interval ms from now, and args is the countdown count passed to each callback.
        timer_count ++;
        TimerEvent newEvent = new TimerEvent(timer_count, handler, System.currentTimeMillis() + interval, interval, timer_mode, args, param);
        events.put(timer_count, newEvent);
        if(stop) {
            TimerManager.start();
        }
        return timer_count;
    }
    
    /**
     * Negative ids are skipped. Unlike stop(int), this method sets the stop flag once the map
     * becomes empty.
     */
    public static void removeEventListener(short... uid) {
    	for(short i=0; i<uid.length; i++) {
            if(uid[i] >= 0) {
            	events.remove(uid[i]);
            }
        }
        if(events.isEmpty()) {
            Log.i("TimerManager", "there exists no timer event any more, timer is stopping now");
            TimerManager.stop();
        }
    }
    
    public static void clear() {
        events.clear();
        TimerManager.stop();
    }
    
    public static void stop(int id) {
        // Removes one event but leaves the stop flag alone, so ticking goes on even if the map is
        // now empty.
        events.remove(Short.valueOf((short) id));
    }
    
    public static void pause(int id) {
        TimerEvent evt = events.get(Short.valueOf((short) id));
        if(evt != null) {
            // A paused event keeps its old due time, so after resume an overdue event fires on the
            // next tick.
            evt.paused = true;
        }
    }
    
    public static void resume(int id) {
        TimerEvent evt = events.get(Short.valueOf((short) id));
        if(evt != null) {
            evt.paused = false;
        }
    }
    
    public static void update(int id, ITimerCallback handler, int interval) {
        TimerEvent evt = events.get(Short.valueOf((short) id));
        if(evt != null) {
            // A null handler keeps the old callback and an interval of 0 keeps the schedule. Any
            // other interval restarts timing at now plus interval.
            if(handler != null) {
                evt.target = handler;
            }
            if(interval != 0) {
                evt.millis = System.currentTimeMillis() + interval;
                evt.step = interval;
            }
        }
    }
    
    public static void pause() {
        // Like stop(), this only sets the flag, so a tick that is already pending still runs once.
        stop = true;
    }
    
    public static void stop() {
        stop = true;
    }

    public void run() {
        Collection<TimerEvent> evlist = events.values();
        Iterator<TimerEvent> irt = evlist.iterator();
        // One timestamp serves the whole pass, so all events fired in one tick see the same time.
        long checktime = System.currentTimeMillis();
        while(irt.hasNext()) {
            TimerEvent evt = (TimerEvent) irt.next();
            if(!evt.paused && evt.millis <= checktime) {
                if(!evt.update()) {
                    irt.remove();
                    evlist.remove(evt);
                }
                else {
                    // The next due time counts from this tick, not from the old due time, so
                    // lateness is never caught up: with step 1000, a check at 5003 schedules the
                    // next firing for 6003.
                    evt.millis = evt.step + checktime;
                }
            }
        }
        // The flag is read after firing, so a callback that calls stop or pause ends the loop on
        // this tick.
        if(stop) return;
        _h.postDelayed(this, 10L);
    }

    private static class TimerEvent {
        public ITimerCallback target;
        private byte _mode;
        private int _count;
        public short id;
        public Object param;
        public boolean paused;
        public long millis;
        public int step;

        public TimerEvent(short Id, ITimerCallback Listener, long millis, int interval, byte timer_mode, int args, Object param) {
            this.id = Id;
            this.target = Listener;
            this._mode = timer_mode;
            this.param = param;
            this.millis = millis;
            this.step = interval;
            this._count = args;
            this.paused = false;
        }

        public boolean update() {
            // The callback always runs first and gets the count before it is decremented.
            // Countdown with args 3 fires with 3, 2 and 1 and is removed after the third call;
            // args of 1 or less fires once. An unknown mode behaves like once.
            this.target.onTimesUp(this.id, this.param, this._count);
            switch(this._mode) {
            case TIMER_MODE_ONCE:
                return false;
            case TIMER_MODE_LOOP:
                return true;
            case TIMER_MODE_COUNT_DOWN:
                return --this._count > 0;
            default:
                return false;
            }
        }
        
    }
}
