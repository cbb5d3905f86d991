/*
 * Carries an error reported by the protocol as a code, a message and a map of string details, all
 * set through plain setters and compared by value. Numeric codes become enum constants through
 * ErrorCode.valueOf(int), which falls back to INTERNAL_SERVER_ERROR for numbers it does not list.
 */
package com.lanvovo.nucleus.android.model;

import java.util.Map;

public class ProtocolError {

    private ErrorCode code;
    private String message;
    private Map<String, String> details;

    public ErrorCode getCode() {
        return code;
    }

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    /**
     * Codes are compared by identity, which is exact for enum constants. Message and details use
     * null-aware equals, so two instances with every field null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProtocolError that = (ProtocolError) o;

        if (code != that.code) return false;
        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        return details != null ? details.equals(that.details) : that.details == null;

    }

    /**
     * The hash depends on all three mutable fields, so setting a field on an instance already
     * stored in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProtocolError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * Each constant carries an explicit number that lookups use in place of its ordinal.
     */
    public enum ErrorCode {

        INTERNAL_SERVER_ERROR(0),
        NOT_FOUND(1),
        BAD_REQUEST(2),
        AUTH_ERROR(3),
        CONTACT_OUT_OF_SYNC(4),
        INVALID_TIMESTAMP(5),
        FORBIDDEN(6),
        INVALID_SECURITY_KEY(7),
        RATE_LIMITTED(8);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Scans the constants in declaration order and returns the first whose number matches. Any
         * unlisted number, such as 42 or -1, maps to INTERNAL_SERVER_ERROR, the same result as 0,
         * so an unknown code and a real 0 look alike. This overloads the enum's generated
         * valueOf(String) and does not replace it.
         */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.getCode() == code) {
                    return errorCode;
                }
            }
            return INTERNAL_SERVER_ERROR;
        }


    }
}
