/*
 * Holds five composable lambda instances as shared singleton values. Each one wraps the matching
 * numbered ComposableSingletonsPatientCaseDetailsContent object, so callers reuse one stored
 * instance instead of building a new lambda at every use.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsPatientCaseDetailsContentKt {
    internal val lambda_1 = composableLambdaInstance(1114177515, false, ComposableSingletonsPatientCaseDetailsContent1)

    internal val lambda_2 = composableLambdaInstance(602683646, false, ComposableSingletonsPatientCaseDetailsContent2)

    internal val lambda_3 = composableLambdaInstance(-1007790344, false, ComposableSingletonsPatientCaseDetailsContent3)

    internal val lambda_4 = composableLambdaInstance(-709850807, false, ComposableSingletonsPatientCaseDetailsContent4)

    internal val lambda_5 = composableLambdaInstance(-2023680693, false, ComposableSingletonsPatientCaseDetailsContent5)
}
