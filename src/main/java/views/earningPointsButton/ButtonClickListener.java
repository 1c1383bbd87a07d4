/*
 * Callback handed the button and its current state on each tap release.
 */
package views.earningPointsButton;

public interface ButtonClickListener {

    boolean onButtonClick(ProgressButton button, ButtonState state);
}
