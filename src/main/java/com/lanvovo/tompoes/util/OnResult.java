package com.lanvovo.tompoes.util;

/**
 * Generic calback result
 * @param <T> The object type
 */
public interface OnResult<T> {

    /**
     * Receives the outcome of the operation.
     */
    void onFinish(T result);
}
