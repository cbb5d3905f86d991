// Stands in for protobuf-kotlin's opt-in marker ExperimentalGeneratedApi, which no served
// protobuf-kotlin-lite holds; the generated DSL opts in to it.
package com.google.protobuf.kotlin

@RequiresOptIn
annotation class ExperimentalGeneratedApi
