/*
 * Pairs a key code with its name; both are fixed once made.
 */
package com.weltatro.appmanage.bean;

public final class KeyCodeBean {
    public final int keyCode;
    public final String name;

    public KeyCodeBean(int keyCode, String name) {
        this.keyCode = keyCode;
        this.name = name;
    }
}
