/*
 * Receives the trimmed text the user confirmed in MyGroupStaffActivity's input dialog.
 */
package com.bridera.schoolrk.activity;

public interface StaffInputCallback {
    void onConfirm(String name);
}
