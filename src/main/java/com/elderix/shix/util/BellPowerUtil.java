/*
 * Maps a battery percentage to one of five display levels (20, 40, 60, 80, 100) with hysteresis.
 * calculatePowerUpdateInterval keeps the current level while the new reading stays within
 * POWER_JUMP_NUM of that level's range. Otherwise it falls back to the plain mapping in
 * calculatePowerNormalInterval.
 */
package com.elderix.shix.util;

public final class BellPowerUtil {

    private static final int POWER_JUMP_NUM = 4;

    private static final int[] POWER_20_INTERVAL = {0, 20};
    private static final int[] POWER_40_INTERVAL = {21, 40};
    private static final int[] POWER_60_INTERVAL = {41, 60};
    private static final int[] POWER_80_INTERVAL = {61, 80};
    private static final int[] POWER_100_INTERVAL = {81, 100};

    /**
     * Example: current 35 is level 40, whose widened range is 17 to 44, so a new 43 stays at 40
     * and 45 moves to 60. The lowest level has no lower edge, so 24 stays at 20 and 25 becomes 40.
     * A current value above 100 returns 20.
     */
    public static int calculatePowerUpdateInterval(final int currentPower, final int newPower) {
        if (currentPower <= POWER_20_INTERVAL[1]) {
            if (newPower <= POWER_20_INTERVAL[1] + POWER_JUMP_NUM) {
                return 20;
            } else {
                return calculatePowerNormalInterval(newPower);
            }
        } else if (currentPower <= POWER_40_INTERVAL[1]) {
            if (newPower >= POWER_40_INTERVAL[0] - POWER_JUMP_NUM
                    && newPower <= POWER_40_INTERVAL[1] + POWER_JUMP_NUM) {
                return 40;
            } else {
                return calculatePowerNormalInterval(newPower);
            }
        } else if (currentPower <= POWER_60_INTERVAL[1]) {
            if (newPower >= POWER_60_INTERVAL[0] - POWER_JUMP_NUM
                    && newPower <= POWER_60_INTERVAL[1] + POWER_JUMP_NUM) {
                return 60;
            } else {
                return calculatePowerNormalInterval(newPower);
            }
        } else if (currentPower <= POWER_80_INTERVAL[1]) {
            if (newPower >= POWER_80_INTERVAL[0] - POWER_JUMP_NUM
                    && newPower <= POWER_80_INTERVAL[1] + POWER_JUMP_NUM) {
                return 80;
            } else {
                return calculatePowerNormalInterval(newPower);
            }
        } else if (currentPower <= POWER_100_INTERVAL[1]) {
            // The top level is kept for 77 or more. Anything lower gets the normal mapping.
            if (newPower >= POWER_100_INTERVAL[0] - POWER_JUMP_NUM) {
                return 100;
            } else {
                return calculatePowerNormalInterval(newPower);
            }
        }
        return 20;
    }

    /**
     * Plain bucket lookup without hysteresis. Values above 100 map to 20, and so do negatives
     * through the first branch.
     */
    public static int calculatePowerNormalInterval(final int newPower) {
        if (newPower <= POWER_20_INTERVAL[1]) {
            return 20;
        } else if (newPower <= POWER_40_INTERVAL[1]) {
            return 40;
        } else if (newPower <= POWER_60_INTERVAL[1]) {
            return 60;
        } else if (newPower <= POWER_80_INTERVAL[1]) {
            return 80;
        } else if (newPower <= POWER_100_INTERVAL[1]) {
            return 100;
        } else {
            return 20;
        }
    }

}
