package com.autolink.app.vehiclemanager.data;

/** Stand-in for the JieT vehicle SDK's mapping types. */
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
