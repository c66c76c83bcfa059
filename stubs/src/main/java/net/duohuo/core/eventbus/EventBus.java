/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Events by name. A fired event reaches every listener of its name on the main thread and is kept
 * until a listener consumes it or clearEvents drops it, so a listener registered later receives it
 * too. A listener is known by its name and tag: registering the pair again replaces it.
 */
public class EventBus {
    private final Map<String, Map<String, OnEventListener>> listeners = new LinkedHashMap<String, Map<String, OnEventListener>>();
    private final Map<String, List<Event>> pending = new LinkedHashMap<String, List<Event>>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void fireEvent(String name, Object... params) {
        final Event event = new Event(name, params);
        synchronized (this) {
            List<Event> events = pending.get(name);
            if (events == null) {
                events = new ArrayList<Event>();
                pending.put(name, events);
            }
            events.add(event);
        }
        inUI(new Runnable() {
            @Override
            public void run() {
                for (OnEventListener listener : listenersOf(event)) {
                    deliver(event, listener);
                }
            }
        });
    }

    public void registerListener(final String name, String tag, final OnEventListener listener) {
        synchronized (this) {
            Map<String, OnEventListener> byTag = listeners.get(name);
            if (byTag == null) {
                byTag = new LinkedHashMap<String, OnEventListener>();
                listeners.put(name, byTag);
            }
            byTag.put(tag, listener);
        }
        inUI(new Runnable() {
            @Override
            public void run() {
                List<Event> events;
                synchronized (EventBus.this) {
                    events = pending.containsKey(name) ? new ArrayList<Event>(pending.get(name)) : new ArrayList<Event>();
                }
                for (Event event : events) {
                    deliver(event, listener);
                }
            }
        });
    }

    public synchronized void unregisterListener(String name, String tag) {
        Map<String, OnEventListener> byTag = listeners.get(name);
        if (byTag != null) {
            byTag.remove(tag);
        }
    }

    /** Drops the kept events of that name. */
    public synchronized void clearEvents(String name) {
        pending.remove(name);
    }

    /** Whether an event of that name is kept. */
    public synchronized boolean checkEvent(String name) {
        List<Event> events = pending.get(name);
        return events != null && !events.isEmpty();
    }

    private synchronized List<OnEventListener> listenersOf(Event event) {
        Map<String, OnEventListener> byTag = listeners.get(event.name);
        return byTag == null ? new ArrayList<OnEventListener>() : new ArrayList<OnEventListener>(byTag.values());
    }

    private void deliver(Event event, OnEventListener listener) {
        if (listener.doInUI(event)) {
            synchronized (this) {
                List<Event> events = pending.get(event.name);
                if (events != null) {
                    events.remove(event);
                }
            }
        }
    }

    private void inUI(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
