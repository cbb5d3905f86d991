/*
 * Lists the registration screens, each tagged with a fixed numeric screen id that is set per
 * constant, not taken from its ordinal.
 */
package com.lanvovo.android.registration.model

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Registration steps
 */
enum class RegStep(val screenId: Int) {
    JOIN_OR_LOGIN(1),
    TERMS(3),
    /**
     * Declared after TERMS yet its id is 2, so declaration order and screenId order differ and
     * must not be mixed.
     */
    TABLET_LOGIN(2),
    NAMES(6),
    PROFESSION(7),
    HEADLINE(28),
    EMAIL(8),
    EMAIL_CONFIRMATION(9),
    COUNTRY_INPUT(20),
    PHONE_INPUT(10),
    BACKUP_AND_RESTORE(27),
    NOTIFICATION_METHOD(13),
    NOTIFICATION_POPUP(26),
    DEFINE_PIN(14),
    CONFIRM_PIN_CODE(15),
    VERIFICATION_CODE(11),
    DUPLICATED_PHONE(12),
    SECURITY_KEY(16),
    SECURITY_KEY_INFO(17),
    SECURITY_KEY_QR(18),
    SECURITY_KEY_INVALID(19),
    T_AND_C_DETAILS(4),
    MAX_THE_FAX(5),
    /**
     * No constant uses ids 21, 23, 24 or 25.
     */
    UNKNOWN_PHONE(22)
}
// ---------------------------------------------------------------------------------------------------------------------
