/*
 * A name, a package and a system flag for one app; all three are fixed at construction.
 */
package com.weltatro.appmanage.db;

public final class AppBean {
    public final String name;
    public final String pack;
    public final boolean isSystem;

    public AppBean(String name, String pack, boolean isSystem) {
        this.name = name;
        this.pack = pack;
        this.isSystem = isSystem;
    }
}
