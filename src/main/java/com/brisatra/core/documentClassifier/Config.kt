/*
 * Holds an optional list of label strings, which stays null until assigned.
 */
package com.brisatra.core.documentClassifier

internal class Config {
    internal var labels: List<String>? = null
        set(list) {
            field = list
        }

}
