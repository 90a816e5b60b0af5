/*
 * Holds a fixed table of ten bikes in a static array and tracks which are unlocked. The array is
 * filled only when getInstance first runs, so getInstance must be called before the static
 * accessors, which otherwise find null slots.
 */
package com.quavotec.jungle.motorbike.racing.bike;

import com.quavotec.jungle.motorbike.racing.Bike;

public final class BikeRegistry {
    private static BikeRegistry instance = null;
    private static Bike[] bikes = new Bike[10];

    private BikeRegistry() {
        for (int i = 0; i < 10; i++) {
            bikes[i] = new Bike(i, 0, 0, 60 + (i*10), true);
        }
        // Only bike 0 starts unlocked.
        bikes[0].setLocked(false);
    }

    public static BikeRegistry getInstance() {
        if (instance == null) {
            instance = new BikeRegistry();
        }
        return instance;
    }

    public static Bike[] getBikes() {
        return bikes;
    }

    public static Bike getBike(int idx) {
        return bikes[idx];
    }

    public static void unlockBike(int idx) {
        // Indexes at or past the end are ignored; a negative one throws.
        if (idx < bikes.length) {
            bikes[idx].setLocked(false);
        }
    }

    public static boolean isUnlocked(int idx) {
        return bikes[idx].isUnlocked();
    }
}
