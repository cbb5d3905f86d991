/*
 * Holds one analytics event as a mutable record whose type and wall-clock timestamp are fixed in
 * the constructor, while the chainable setters fill in the optional parameters. asUserAnalytic
 * copies the fields into an AnalyticsProtos message. log instead resolves the Client through a
 * Hilt entry point and hands it a copy built from a differently packaged LanvovoEventData.
 * Equality and hashing cover all six fields, including the timestamp, so two events created in
 * different milliseconds never match.
 */
package com.lanvovo.nucleus.android.analytics;

import android.content.Context;

import com.lanvovo.android.injection.entrypoints.LanvovoEventDataEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.protocol.nano.AnalyticsProtos;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Objects;

/**
 * Data which should be captured in relation to an analytics event.
 */
public class LanvovoEventData {

    public int type;
    /**
     * Epoch milliseconds from System.currentTimeMillis(), set once at construction; it takes part
     * in equals and hashCode.
     */
    public long ts;
    public long intParam;
    public double doubleParam;
    public String stringParam;
    public String context;

    /**
     * Only the type is required; the numeric parameters start at 0 and the string fields at null
     * until a setter runs.
     */
    public LanvovoEventData(int type) {
        this.type = type;
        this.ts = System.currentTimeMillis();
    }

    public LanvovoEventData setIntParam(long intParam) {
        this.intParam = intParam;
        return this;
    }

    public LanvovoEventData setDoubleParam(double doubleParam) {
        this.doubleParam = doubleParam;
        return this;
    }

    public LanvovoEventData setStringParam(String stringParam) {
        this.stringParam = stringParam;
        return this;
    }

    public LanvovoEventData setContext(String context) {
        this.context = context;
        return this;
    }

    public String getStringParam() {
        return stringParam;
    }

    /**
     * Builds a new message on each call. A null context or stringParam is skipped, so that field
     * keeps whatever value the new message starts with; the numeric fields, ts and type are always
     * copied.
     */
    public AnalyticsProtos.Analytics.UserAnalytic asUserAnalytic() {
        AnalyticsProtos.Analytics.UserAnalytic analytic = new AnalyticsProtos.Analytics.UserAnalytic();

        if (this.context != null)
            analytic.context = this.context;

        analytic.doubleParam = this.doubleParam;
        analytic.intParam = this.intParam;

        if (this.stringParam != null)
            analytic.stringParam = this.stringParam;

        analytic.ts = this.ts;
        analytic.type = this.type;

        return analytic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so an instance of a subclass never equals a LanvovoEventData.
        if (o == null || LanvovoEventData.class != o.getClass()) return false;
        LanvovoEventData that = (LanvovoEventData) o;
        return type == that.type &&
                ts == that.ts &&
                intParam == that.intParam &&
                Double.compare(that.doubleParam, doubleParam) == 0 &&
                Objects.equals(stringParam, that.stringParam) &&
                Objects.equals(context, that.context);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, ts, intParam, doubleParam, stringParam, context);
    }

    /**
     * The copy's constructor receives only the type, so ts is not passed along; the remaining four
     * fields go through that class's setters, with context mapped to setAnalyticsContext.
     */
    public void log(Context context) {
        LanvovoEventDataEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(context, LanvovoEventDataEntryPoint.class);
        Client client = hiltEntryPoint.client();
        client.logEvent(new com.lanvovo.android.analytics.LanvovoEventData(type).setIntParam(intParam)
                .setDoubleParam(doubleParam).setStringParam(stringParam).setAnalyticsContext(this.context));
    }

    @Override
    public String toString() {
        return "LanvovoEventData{" +
                "type=" + type +
                ", ts=" + ts +
                ", intParam=" + intParam +
                ", doubleParam=" + doubleParam +
                ", stringParam='" + stringParam + '\'' +
                ", context='" + context + '\'' +
                '}';
    }

}
