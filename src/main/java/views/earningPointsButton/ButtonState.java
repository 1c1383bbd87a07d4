/*
 * Three display modes, each paired with the integer that XML attributes use.
 */
package views.earningPointsButton;

public enum ButtonState {
    ENABLED(0),
    DISABLED(1),
    WAIT(2);

    public final int value;

    ButtonState(int value) {
        this.value = value;
    }
}
