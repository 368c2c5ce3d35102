/*
 * Serializable singleton without properties; as a data object, its toString is just its name.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object AddGuaranteeGraph
