package ha;

/** Takes the chosen option of a list. */
public interface ChoiceListener {
    void onOptionChosen(int which);
}
