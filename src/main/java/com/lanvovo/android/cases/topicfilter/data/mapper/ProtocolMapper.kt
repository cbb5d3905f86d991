/*
 * Converts a protocol topic record into the app's parcelable TopicInformation by copying its id
 * and name.
 */
package com.lanvovo.android.cases.topicfilter.data.mapper

import com.lanvovo.protocol.CasesProto

fun CasesProto.TopicInformation.convertTo() = run {
    com.lanvovo.android.cases.topicfilter.data.model.TopicInformation(topicId, name)
}
