package com.garvatec.shoppingguide.util.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard of an edit box.
 */
public class KeyboardUtil {

    public static void hideKeyboard(EditText editText) {
        hideKeyboard(editText, 0);
    }

    /**
     * flags go to InputMethodManager.hideSoftInputFromWindow.
     */
    public static void hideKeyboard(EditText editText, int flags) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), flags);
    }

    /**
     * mode 1 shows the keyboard for editText, any other value hides it.
     */
    public static void switchKeyboard(EditText editText, int mode) {
        if (mode == 1) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideKeyboard(editText, 0);
        }
    }
}
