/*
 * Keeps a map from event type to an ordered list of listeners and delivers a JSONObject to the
 * listeners of a type in the order they were added. on and off change the map under the instance
 * lock, while trigger walks a snapshot of the list, so listeners can add or remove themselves
 * during dispatch. A listener can stop delivery to later listeners by returning true from
 * onMessageWithControl. once wraps a listener so that it removes itself after its first message.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EventEmitter {
    private final Map<String, List<MessageListener>> mListeners = new HashMap();

    /**
     * Dispatch runs onMessageImplementation, then onMessageWithControl, then onMessage. A subclass
     * overrides onMessage to always continue, or onMessageWithControl to decide. If it overrides
     * neither, delivery throws a RuntimeException.
     */
    public static abstract class MessageListener {
        public void onMessage(JSONObject message) {
            throw new RuntimeException("#onMessage() or #onMessageWithControl() should be overridden");
        }

        protected boolean onMessageImplementation(JSONObject message) {
            return onMessageWithControl(message);
        }

        public boolean onMessageWithControl(JSONObject message) {
            onMessage(message);
            return false;
        }
    }

    /**
     * Removes every listener of the type at once.
     */
    public synchronized void off(String eventType) {
        this.mListeners.remove(eventType);
    }

    public synchronized void on(String eventType, MessageListener listener) {
        List<MessageListener> listeners = this.mListeners.get(eventType);
        if (listeners == null) {
            listeners = new ArrayList<>();
            this.mListeners.put(eventType, listeners);
        }
        // Duplicates are not checked, so a listener added twice to a type is called twice for each
        // trigger.
        listeners.add(listener);
    }

    public void once(final String eventType, final MessageListener listener) {
        // The wrapper is what gets registered, so off(eventType, listener) with the original
        // listener will not find it. The wrapper returns false, so later listeners still receive
        // the message.
        on(eventType, new MessageListener() {
            @Override
            public void onMessage(JSONObject message) {
                listener.onMessage(message);
                EventEmitter eventEmitter = EventEmitter.this;
                eventEmitter.off(eventType, this);
            }
        });
    }

    public void trigger(String eventType) {
        trigger(eventType, new JSONObject());
    }

    public void trigger(String eventType, JSONObject message) {
        // Event types with no listeners are ignored.
        List<MessageListener> listeners = this.mListeners.get(eventType);
        if (listeners != null) {
            // A listener returning true stops further propagation.
            for (MessageListener listener : new LinkedList<>(listeners)) {
                if (listener.onMessageImplementation(message)) {
                    return;
                }
            }
        }
    }

    public synchronized void off(MessageListener listener) {
        // Keys are copied before iterating. Types whose lists become empty are removed from the map.
        Iterator<String> it = new HashSet<>(this.mListeners.keySet()).iterator();
        while (it.hasNext()) {
            off(it.next(), listener);
        }
    }

    public synchronized void off(String eventType, MessageListener listener) {
        List<MessageListener> listeners = this.mListeners.get(eventType);
        if (listeners != null) {
            // List.remove drops only the first occurrence of a duplicated listener. Emptied lists
            // are removed so the map holds no empty entries.
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                this.mListeners.remove(eventType);
            }
        }
    }
}
