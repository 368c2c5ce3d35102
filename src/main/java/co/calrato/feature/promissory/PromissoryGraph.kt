/*
 * Serializable data object without properties, printed and compared by type alone.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object PromissoryGraph
