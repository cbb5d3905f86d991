package com.lanvovo.android.util;

/**
 * Callback that receives a single result.
 */
public interface OnResult<T> {

    void onFinish(T result);
}
