/*
 * Lets a screen decide, for each touch, whether KeyboardAwareActivity may hide the keyboard.
 */
package com.norveza.asklikeplus.base;

public interface TouchKeyboardCallback {
  boolean shouldHideKeyboard();
}
