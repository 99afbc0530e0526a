/*
 * Dispatches JSON messages to listeners registered per event-type string. on, once and the off
 * overloads edit the listener map under the object's lock. trigger looks up the list for a type,
 * copies it, and calls each listener in registration order until one asks to stop. When no
 * listener exists, onMessageListenerNotFound is called so subclasses can react.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EventEmitter {

    /**
     * Maps each event type to its listeners in registration order; a listener added twice is
     * called twice and needs two off calls to remove.
     */
    private final Map<String, List<MessageListener>> mListeners = new HashMap<>();

    protected void onMessageListenerNotFound(String eventType) {
        // empty
    }

    public synchronized void on(String eventType, MessageListener messageListener) {
        List<MessageListener> list = mListeners.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            mListeners.put(eventType, list);
        }
        list.add(messageListener);
    }

    /**
     * Wraps the listener so it removes itself after its first message. Only the wrapper is
     * registered, so passing the original listener to off(eventType, listener) does not remove it.
     */
    public void once(final String eventType, MessageListener messageListener) {
        on(eventType, new MessageListener() {
            @Override
            public void onMessage(JSONObject data) {
                messageListener.onMessage(data);
                off(eventType, this);
            }
        });
    }

    public synchronized void off(String eventType, MessageListener messageListener) {
        List<MessageListener> list = mListeners.get(eventType);
        if (list != null) {
            list.remove(messageListener);
        }
    }

    public synchronized void off(String eventType) {
        mListeners.remove(eventType);
    }


    /**
     * Removes given {@code messageListener} from all subscribed event names
     *
     * @param messageListener listener to remove
     */
    public synchronized void off(MessageListener messageListener) {
        // Iterates over a copy of the keys so the map can change meanwhile; event types whose
        // lists end up empty stay in the map.
        for (String eventType : new HashSet<>(mListeners.keySet())) {
            off(eventType, messageListener);
        }
    }

    public void trigger(String eventType) {
        trigger(eventType, new JSONObject());
    }

    public void trigger(String eventType, JSONObject data) {
        List<MessageListener> list = mListeners.get(eventType);
        if (list == null || list.isEmpty()) {
            onMessageListenerNotFound(eventType);
            return;
        }
        // Copying lets listeners, such as once wrappers, unregister during dispatch without
        // disturbing the loop.
        list = new LinkedList<>(list);
        for (MessageListener messageListener : list) {
            if (messageListener.onMessageImplementation(data)) {
                break;
            }
        }
    }

    /**
     * Subclasses override onMessage, or override onMessageWithControl and return true to stop
     * later listeners.
     */
    public abstract static class MessageListener {

        public void onMessage(JSONObject data) {
            throw new RuntimeException("#onMessage() or #onMessageWithControl() should be overridden");
        }

        protected boolean onMessageImplementation(JSONObject data) {
            return onMessageWithControl(data);
        }

        /**
         * Воспроизведение поведения {@link MessageListener#onMessage(JSONObject)}
         * с возможностью управления исполнением последующих слушателей
         *
         * @param data data
         * @return stop propogation flag
         */
        public boolean onMessageWithControl(JSONObject data) {
            onMessage(data);
            return false;
        }
    }
}
