/*
 * Lists every screen key passed to showFragment and addBack. Removing or renaming a constant
 * breaks every transition that names it.
 */
package com.brisatra.core.flow.controller

/**
 * The screens of the scan flow, by the names the coordinators give them; INSTRUCTIONS is the
 * configured instruction screen and FLOW_FINISHED the end of a flow.
 */
enum class FragmentDefinition {
    FRONT_SIDE, FLOW_FINISHED, INSTRUCTIONS,
    A1, A2, A3, A3_2, A4, A5, A6, A6_1, A6_2, A6_3, A6_4, A6_5, A7, A7_3, A8, A9, A10, A11, A11_2, A13,
    B1, B2, B3, C1, C3, C4, CX, D1, D2, D3, E1, E2, E3, E3_2, F1, G1, G2, H1, H2, J, J1,
    K, K1, K2, K3, K4, K5, MO1, MO2,
}
