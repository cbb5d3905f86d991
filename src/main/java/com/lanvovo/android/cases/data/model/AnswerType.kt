package com.lanvovo.android.cases.data.model

/**
 * The kinds of answer, each with a number; UNRECOGNIZED uses -1.
 */
enum class AnswerType(val number: Int) {
    DIRECT(0),
    MULTI_SELECT(1),
    UNRECOGNIZED(-1),
}
