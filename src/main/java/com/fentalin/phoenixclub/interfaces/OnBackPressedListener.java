/*
 * Declares one no-argument onBackPressed callback for implementers to handle back presses.
 */
package com.fentalin.phoenixclub.interfaces;

public interface OnBackPressedListener {
    public void onBackPressed();
}
