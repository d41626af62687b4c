/*
 * Receives the index of the option picked in a choice dialog.
 */
package ha;

public interface ChoiceListener {
    void onOptionChosen(int which);
}
