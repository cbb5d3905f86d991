package com.lanvovo.android.util;

/**
 * Callback that receives a single untyped result.
 */
public interface OnResult {

    void onFinish(Object obj);
}
