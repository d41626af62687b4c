/*
 * A text with an int id and a checked flag; only the flag can change after construction.
 */
package com.weltatro.appmanage.bean;

public final class StrIntBoolBean {
    public final String text;
    public final int id;
    public boolean checked;

    public StrIntBoolBean(String text, int id, boolean checked) {
        this.text = text;
        this.id = id;
        this.checked = checked;
    }
}
