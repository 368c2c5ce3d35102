/*
 * Serializable singleton named for a register graph, with structural equality and toString.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data object RegisterGraph
