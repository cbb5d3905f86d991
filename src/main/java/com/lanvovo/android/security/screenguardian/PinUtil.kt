package com.lanvovo.android.security.screenguardian

object PinUtil {
    const val numbers = "0123456789"
    /**
     * A length of one is excluded, so a single digit is never flagged here.
     */
    fun allSame(s: String) = s.length > 1 && s.toCharArray().distinct().size == 1

    // True when the pin is a run of ascending or descending consecutive digits
    fun sequential(s: String) = numbers.contains(s) || numbers.reversed().contains(s)

    /**
     * For example "4567", "3210" and "1111" are rejected, while "1357" passes.
     */
    @JvmStatic
    fun pinValid(pin: String) =
        !sequential(pin) && !allSame(pin)
}
