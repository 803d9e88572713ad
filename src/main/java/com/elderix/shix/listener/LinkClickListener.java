package com.elderix.shix.listener;

/**
 * Link taps in LinkMovementMethodEx.
 */
public interface LinkClickListener {

    /**
     * @return true if the link was handled here and should not be opened
     */
    boolean onLinkClick(String url);
}
