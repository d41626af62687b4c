package com.weltatro.appmanage.bean;

public final class NameIcoTypeBean {
    public final int icon;
    public final String name;
    public final int type;

    public NameIcoTypeBean(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
