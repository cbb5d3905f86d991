/*
 * Maps each CreateCaseTopic to its name as a CharSequence, for use wherever a label function is
 * expected.
 */
package com.lanvovo.android.cases.create.ui

import com.lanvovo.android.cases.data.model.CreateCaseTopic

object CreateCaseTopicNameSelector : (CreateCaseTopic) -> CharSequence {
    override fun invoke(topic: CreateCaseTopic): CharSequence = topic.name
}
