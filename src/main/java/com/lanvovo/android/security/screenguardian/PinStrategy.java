/*
 * Contract for checking, setting and detecting a PIN, each reporting success as a boolean.
 */
package com.lanvovo.android.security.screenguardian;

public interface PinStrategy {

    boolean isPinValid(char[] pin);

    boolean setPin(char[] oldPin, char[] newPin);

    boolean isPinAvailable();

}
