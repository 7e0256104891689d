/*
 * Confirm button of MyGroupActivity's input dialog. It trims the EditText's text, passes it to the
 * InputCallback and then closes the dialog.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bridera.bf.schoolrk.utils.ClickUtils;

class InputDialogConfirm implements View.OnClickListener {
    final MyGroupActivity owner;
    final EditText input;
    final InputCallback callback;
    final Dialog dialog;

    InputDialogConfirm(MyGroupActivity owner, EditText input, InputCallback callback, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // A skipped fast click also leaves the dialog open.
        if (ClickUtils.isFastClick()) return;
        // 获取用户输入的内容
        String name = input.getText().toString().trim();
        // With a null callback the dialog just closes.
        if (callback != null) {
            callback.onConfirm(name);
        }
        // The dialog is dismissed after the callback returns, so the callback runs while the
        // dialog is still showing.
        dialog.dismiss();
    }
}
