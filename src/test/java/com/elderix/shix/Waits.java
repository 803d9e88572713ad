package com.elderix.shix;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import standin.host.AppHost;

/** Waiting for what the app does on its threads and the stand-ins do on theirs. */
public final class Waits {

    private Waits() {
    }

    /**
     * Lets app time pass until the condition holds. It gives up only once both the app's clock and
     * the real clock have run for the given span, so a loaded machine gets the same chance.
     */
    public static void until(BooleanSupplier condition, long maxMillis) {
        long start = System.currentTimeMillis();
        for (long t = 0; !condition.getAsBoolean(); t += 100) {
            if (t >= maxMillis && System.currentTimeMillis() - start >= maxMillis) {
                break;
            }
            AppHost.run(100);
        }
        assertTrue("not reached in " + maxMillis + " ms", condition.getAsBoolean());
    }
}
