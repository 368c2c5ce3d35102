/*
 * Serializable data-free singleton; being a data object, its toString is just its name.
 */
package co.calrato.feature.contact

import kotlinx.serialization.Serializable

@Serializable
data object ContactListScreen
