/*
 * Pairs a STARTED or FINISHED phase with a case id string, and passes both to BaseEvent.
 */
package com.lanvovo.android.event;

/**
 * Posted when a patient case resync starts and finishes; the data is the patient case id.
 */
public class PatientCaseResyncEvent extends BaseEvent<PatientCaseResyncEvent.Type, String> {
    public enum Type {
        STARTED,
        FINISHED
    }

    public PatientCaseResyncEvent(Type type, String patientCaseId) {
        super(type, patientCaseId);
    }
}
