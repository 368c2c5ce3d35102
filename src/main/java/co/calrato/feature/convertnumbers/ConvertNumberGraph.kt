/*
 * Serializable route that carries the optional number into the conversion graph.
 */
package co.calrato.feature.convertnumbers

import kotlinx.serialization.Serializable

@Serializable
data class ConvertNumberGraph(val number: String? = null)
