package com.aldano.common.dialog.listener;

/**
 * Click callback of a dialog button; the dialog closes itself around the call.
 */
public interface DismissOnBtnClickL {
    void onBtnClick();
}
