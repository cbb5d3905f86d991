/*
 * Immutable-typed, mutable-payload record of one analytics event: a numeric type code and a
 * creation timestamp fixed at construction, plus optional int, double, string and context values
 * set through chainable setters. Value equality and hashing cover all six fields, so code that
 * looks events up by equals (such as a cache removing sent events) matches only exact copies,
 * timestamp included.
 */
package com.lanvovo.android.analytics;

import com.lanvovo.protocol.AnalyticsProtos;

import java.util.Objects;

public class LanvovoEventData {

    /**
     * Stored as the raw protobuf number rather than the enum, so the object holds a plain int and
     * unknown codes survive; getType() converts back on demand.
     */
    public final int type;
    public final long ts;
    public long intParam;
    public double doubleParam;
    public String stringParam;
    public String analyticsContext;

    public LanvovoEventData(final int type) {
        this.type = type;
        // Taken at construction, not when the event is sent; because equals compares it, two
        // otherwise identical events created in different milliseconds are distinct.
        this.ts = System.currentTimeMillis();
    }

    public LanvovoEventData(final AnalyticsProtos.Analytics.UserAnalytic.Type type) {
        this(type.getNumber());
    }

    public LanvovoEventData setIntParam(final long intParam) {
        this.intParam = intParam;
        return this;
    }

    public LanvovoEventData setDoubleParam(final double doubleParam) {
        this.doubleParam = doubleParam;
        return this;
    }

    public LanvovoEventData setStringParam(final String stringParam) {
        this.stringParam = stringParam;
        return this;
    }

    public LanvovoEventData setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
        return this;
    }

    public AnalyticsProtos.Analytics.UserAnalytic.Type getType() {
        // Protobuf forNumber returns null for a number with no matching constant, so callers must
        // handle a null type.
        return AnalyticsProtos.Analytics.UserAnalytic.Type.forNumber(type);
    }

    public long getTs() {
        return ts;
    }

    public long getIntParam() {
        return intParam;
    }

    public double getDoubleParam() {
        return doubleParam;
    }

    public String getStringParam() {
        return stringParam;
    }

    public String getAnalyticsContext() {
        return analyticsContext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final LanvovoEventData that = (LanvovoEventData) o;
        // Double.compare is used instead of == so that NaN equals NaN, and 0.0 and -0.0 count as
        // different, keeping equals consistent with hashCode.
        return type == that.type &&
                ts == that.ts &&
                intParam == that.intParam &&
                Double.compare(that.doubleParam, doubleParam) == 0 &&
                Objects.equals(stringParam, that.stringParam) &&
                Objects.equals(analyticsContext, that.analyticsContext);
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields equals compares, as hash-based lookups require.
        return Objects.hash(type, ts, intParam, doubleParam, stringParam, analyticsContext);
    }

    @Override
    public String toString() {
        return "LanvovoEventData{" +
                "type=" + type +
                ", ts=" + ts +
                ", intParam=" + intParam +
                ", doubleParam=" + doubleParam +
                ", stringParam='" + stringParam + '\'' +
                ", analyticsContext='" + analyticsContext + '\'' +
                '}';
    }
}
