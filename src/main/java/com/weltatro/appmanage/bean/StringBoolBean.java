/*
 * A name with an isOpen flag; the name is fixed, the flag can change.
 */
package com.weltatro.appmanage.bean;

public final class StringBoolBean {
    public final String name;
    public boolean isOpen;

    public StringBoolBean(String name, boolean isOpen) {
        this.name = name;
        this.isOpen = isOpen;
    }
}
