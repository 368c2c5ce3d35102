/*
 * Serializable singleton with no data; every reference is the same instance.
 */
package co.calrato.feature.contact

import kotlinx.serialization.Serializable

@Serializable
data object ContactGraph
