/*
 * A field-less serializable singleton, usable as a type-safe navigation key.
 */
package co.calrato.feature.cheque.inquiryChequeChain

import kotlinx.serialization.Serializable

@Serializable
data object InquiryChequeChainGraph
