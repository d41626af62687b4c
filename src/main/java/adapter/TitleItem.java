package adapter;

public final class TitleItem {
    public final String title;
    public final int icon;

    public TitleItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
