package com.evtenor.lib.ui.loader;

/**
 * Loader indicator styles, named after the AVLoadingIndicatorView indicators.
 */
public enum LoaderStyle {
    BallSpinFadeLoaderIndicator
}
