/*
 * Mutable holder for registration and login state: names, contact and country details, tokens, key
 * bytes and a PIN, all in public fields with two setters. equals and hashCode cover every field
 * and compare the byte and char arrays by content. toString prints only part of the fields.
 */
package com.lanvovo.android.registration.data.model;

import java.util.Arrays;
import java.util.Objects;

public class RegUserInfo {

    public String uuid;
    public int activeScreen;
    public String firstName;
    public String lastName;
    public int profession;
    public String incomingLink;
    public String email;
    public String phoneNumber;
    public String phoneCountry;
    public String countryName;
    /**
     * Unlike the primitive fields, countryCode and secureNotifications are boxed and may be null;
     * equals handles that through Objects.equals.
     */
    public Integer countryCode;
    public Boolean secureNotifications;
    public boolean allowSkipPhone;
    public String headline;
    public boolean inTraining;
    public boolean hasVerificationCode;
    public boolean hasTabletLogin;
    public boolean isLoginFlow;

    public String username;
    public String authToken;
    public String registrationToken;

    /**
     * Arrays are compared and hashed by content, so two distinct arrays holding the same bytes
     * make objects equal.
     */
    public byte[] publicKey;
    public byte[] publicSigningKey;
    public char[] pin;


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    /**
     * Primitives are compared first. Object fields go through Objects.equals, where two nulls
     * match, and arrays through Arrays.equals, where two nulls or equal contents match. getClass()
     * rather than instanceof means a subclass instance never equals a RegUserInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RegUserInfo that = (RegUserInfo) o;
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
                Objects.equals(incomingLink, that.incomingLink) &&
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
        // Objects.hash covers every non-array field. Each array's content hash is then folded in
        // with multiplier 31, keeping hashCode consistent with equals. For example, with all three
        // arrays null, Arrays.hashCode returns 0 for each, so the result is base × 31 × 31 × 31 =
        // 29791 × base, wrapping on int overflow.
        int result = Objects.hash(uuid, activeScreen, firstName, lastName, profession, incomingLink, email, phoneNumber, phoneCountry, countryName, countryCode, secureNotifications, allowSkipPhone, headline, inTraining, hasVerificationCode, hasTabletLogin, isLoginFlow, username, authToken, registrationToken);
        result = 31 * result + Arrays.hashCode(publicKey);
        result = 31 * result + Arrays.hashCode(publicSigningKey);
        result = 31 * result + Arrays.hashCode(pin);
        return result;
    }

    @Override
    public String toString() {
        // Username, authToken, registrationToken, both key arrays, pin and hasVerificationCode are
        // not printed, so two unequal objects can produce the same string.
        return "RegUserInfo{" +
                "uuid='" + uuid + '\'' +
                ", activeScreen=" + activeScreen +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", profession=" + profession +
                ", incomingLink='" + incomingLink + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", phoneCountry='" + phoneCountry + '\'' +
                ", countryName='" + countryName + '\'' +
                ", countryCode=" + countryCode +
                ", secureNotifications=" + secureNotifications +
                ", allowSkipPhone=" + allowSkipPhone +
                ", headline='" + headline + '\'' +
                ", inTraining=" + inTraining +
                ", hasTabletLogin=" + hasTabletLogin +
                ", isLoginFlow=" + isLoginFlow +
                '}';
    }
}
