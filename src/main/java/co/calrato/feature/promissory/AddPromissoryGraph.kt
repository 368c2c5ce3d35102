/*
 * Serializable singleton without properties, so every serialized copy is identical.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object AddPromissoryGraph
