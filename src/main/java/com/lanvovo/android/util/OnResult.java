package com.lanvovo.android.util;

/**
 * Callback that receives a single untyped result.
 */
public interface OnResult<T> {

    void onFinish(T obj);
}
