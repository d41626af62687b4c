package uiaction;

/** The focused app of the grid is shown larger. */
public final class AppItemListener extends ModeItemListener {
}
