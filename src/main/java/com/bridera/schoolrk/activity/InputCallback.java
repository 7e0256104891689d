/*
 * Receives the trimmed text the user confirmed in MyGroupActivity's input dialog.
 */
package com.bridera.schoolrk.activity;

public interface InputCallback {
    void onConfirm(String name);
}
