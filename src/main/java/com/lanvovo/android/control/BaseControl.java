/*
 * An empty base class with only a public no-argument constructor and no state.
 */
package com.lanvovo.android.control;

public class BaseControl {

    public BaseControl() {
    }
}
