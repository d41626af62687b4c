/*
 * Gives app list items the same focus scaling as ModeItemListener, adding nothing.
 */
package uiaction;

public final class AppItemListener extends ModeItemListener {
}
