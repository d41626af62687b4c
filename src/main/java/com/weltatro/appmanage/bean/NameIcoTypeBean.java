/*
 * Pairs an int icon with a name; both are final after construction.
 */
package com.weltatro.appmanage.bean;

public final class NameIcoTypeBean {
    public final int icon;
    public final String name;

    public NameIcoTypeBean(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
    }
}
