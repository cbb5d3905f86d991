/*
 * Mutable holder for data gathered during registration or login: identity and name, email and
 * profession, phone details, account credentials such as username, PIN and public keys, and flow
 * flags. Every field is public and also has a getter and setter, so callers can change values
 * either way. equals and hashCode cover all fields and compare arrays by content, so two instances
 * with the same data are equal and hash alike.
 */
package com.lanvovo.android.registration.model;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public class RegUserInfo {
    public String uuid;
    public String authToken;
    public String firstName;
    public String lastName;
    public String email;
    /**
     * Primitive ints start at 0 on a new instance until a setter or direct write changes them.
     */
    public int profession;
    public int activeScreen;
    public boolean isLoginFlow;

    // Phone Information
    public String phoneNumber;
    /**
     * Boxed so it can stay null when no country code has been set; equals compares it with
     * Objects.equals.
     */
    public Integer countryCode;
    public String phoneCountry;
    /**
     * Primitive booleans start as false on a new instance.
     */
    public boolean hasVerificationCode;
    public boolean hasTabletLogin;

    // Account information
    public String username;
    /**
     * getPin and setPin hand over this same array reference, so a caller changing the returned
     * array changes the value held here.
     */
    public char[] pin;
    public byte[] publicKey;
    public byte[] publicSigningKey;
    public String registrationToken;


    // Auxiliary
    public String countryName;

    /**
     * Boxed Boolean, so besides true and false it can be null, and null is compared as its own
     * value in equals.
     */
    public Boolean secureNotifications;
    public boolean allowSkipPhone;

    public String headline;
    public boolean inTraining;

    public boolean isInTraining() {
        return inTraining;
    }

    public void setInTraining(final boolean _isInTraining) {
        this.inTraining = _isInTraining;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public boolean isAllowSkipPhone() {
        return allowSkipPhone;
    }

    public void setAllowSkipPhone(boolean allowSkipPhone) {
        this.allowSkipPhone = allowSkipPhone;
    }

    public Boolean getSecureNotifications() {
        return this.secureNotifications;
    }

    public void setSecureNotifications(Boolean secureNotifications) {
        this.secureNotifications = secureNotifications;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setHasVerificationCode(boolean hasVerificationCode) {
        this.hasVerificationCode = hasVerificationCode;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public char[] getPin() {
        return pin;
    }

    public void setPin(char[] pin) {
        this.pin = pin;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getPublicSigningKey() {
        return publicSigningKey;
    }

    public void setPublicSigningKey(byte[] publicSigningKey) {
        this.publicSigningKey = publicSigningKey;
    }

    public void setRegistrationToken(final String _registrationToken) {
        this.registrationToken = _registrationToken;
    }

    public String getRegistrationToken() {
        return this.registrationToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getActiveScreen() {
        return activeScreen;
    }

    public void setActiveScreen(int activeScreen) {
        this.activeScreen = activeScreen;
    }

    public boolean isLoginFlow() {
        return isLoginFlow;
    }

    public void setLoginFlow(boolean loginFlow) {
        isLoginFlow = loginFlow;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setHasTabletLogin(boolean hasTabletLogin) {
        this.hasTabletLogin = hasTabletLogin;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public boolean isHasVerificationCode() {
        return hasVerificationCode;
    }

    public boolean isHasTabletLogin() {
        return hasTabletLogin;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Both names must be non-null and non-empty; first name "Ann" with last name "" gives false.
     */
    public boolean isNameProvided() {
        return !TextUtils.isEmpty(this.firstName) && !TextUtils.isEmpty(this.lastName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means this returns false for any subclass instance, so equals stays
        // symmetric across types.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegUserInfo that = (RegUserInfo) o;
        // Primitives compare with ==, objects with Objects.equals (two nulls count as equal), and
        // arrays with Arrays.equals so their contents are compared rather than their references.
        return activeScreen == that.activeScreen &&
                profession == that.profession &&
                allowSkipPhone == that.allowSkipPhone &&
                inTraining == that.inTraining &&
                hasVerificationCode == that.hasVerificationCode &&
                hasTabletLogin == that.hasTabletLogin &&
                isLoginFlow == that.isLoginFlow &&
                Objects.equals(uuid, that.uuid) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(email, that.email) &&
                Objects.equals(phoneNumber, that.phoneNumber) &&
                Objects.equals(phoneCountry, that.phoneCountry) &&
                Objects.equals(countryName, that.countryName) &&
                Objects.equals(countryCode, that.countryCode) &&
                Objects.equals(secureNotifications, that.secureNotifications) &&
                Objects.equals(headline, that.headline) &&
                Objects.equals(username, that.username) &&
                Objects.equals(authToken, that.authToken) &&
                Objects.equals(registrationToken, that.registrationToken) &&
                Arrays.equals(publicKey, that.publicKey) &&
                Arrays.equals(publicSigningKey, that.publicSigningKey) &&
                Arrays.equals(pin, that.pin);
    }

    @Override
    public int hashCode() {
        // The arrays are left out of Objects.hash because an array's own hashCode depends on
        // identity, not content; they are folded in below with Arrays.hashCode.
        int result = Objects.hash(uuid, activeScreen, firstName, lastName, profession, email, phoneNumber, phoneCountry, countryName, countryCode, secureNotifications, allowSkipPhone, headline, inTraining, hasVerificationCode, hasTabletLogin, isLoginFlow, username, authToken, registrationToken);
        // Each step multiplies by 31 and adds, so order matters; a running result of 1 and an
        // array hash of 5 give 36.
        result = 31 * result + Arrays.hashCode(publicKey);
        result = 31 * result + Arrays.hashCode(publicSigningKey);
        result = 31 * result + Arrays.hashCode(pin);
        return result;
    }
}
