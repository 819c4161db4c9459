/*
 * Callback interface with a single method that takes one string, so a lambda can implement it.
 */
package com.aldevan.phoneasus.customview;

public interface StringCallback {
    void accept(String s);
}
