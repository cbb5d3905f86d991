/*
 * Declares no members, so any class can implement it as a marker type.
 */
package com.brisatra.core.filters

interface BrisatraDocumentFilter {
}
