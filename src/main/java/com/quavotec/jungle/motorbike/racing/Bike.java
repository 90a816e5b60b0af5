package com.quavotec.jungle.motorbike.racing;

/**
 * One entry of BikeRegistry. Only the lock state is read by the game; the level grid shows a
 * locked entry's tile as locked.
 */
public final class Bike {
    private boolean locked;

    public Bike(int index, int x, int y, int value, boolean locked) {
        this.locked = locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isUnlocked() {
        return !locked;
    }
}
