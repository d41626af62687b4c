package com.autolink.app.vehiclemanager.data;

/**
 * Stand-in for the mapping types of the JieT vehicle SDK, which only that head unit's system
 * holds: a mapping of a steering-wheel key.
 */
public enum JieTKeymapType {
    MAP_TYPE_KEY(1);

    private final int value;

    JieTKeymapType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
