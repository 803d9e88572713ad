package com.evtenor.lib.util.callback;

import java.util.HashMap;

/**
 * Callbacks registered by one screen and run by another, one per type.
 */
public final class CallbackManager {

    private static final HashMap<CallbackType, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Replaces any callback already registered for the type.
     */
    public void addCallback(CallbackType type, IGlobalCallback callback) {
        CALLBACKS.put(type, callback);
    }

    @SuppressWarnings("unchecked")
    public <T> IGlobalCallback<T> getCallback(CallbackType type) {
        return CALLBACKS.get(type);
    }

    public void removeCallback(CallbackType type) {
        CALLBACKS.remove(type);
    }

    public void clear() {
        CALLBACKS.clear();
    }
}
