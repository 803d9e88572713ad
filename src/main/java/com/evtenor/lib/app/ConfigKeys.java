package com.evtenor.lib.app;

/**
 * Keys of the Configurator store.
 */
public enum ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    HANDLER,
    INTERCEPTORS,
    ACTIVITY,
    STRING_BUILDER
}
