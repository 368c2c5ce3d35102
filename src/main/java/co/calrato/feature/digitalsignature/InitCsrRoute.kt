/*
 * Serializable singleton with no properties, so it is encoded without any data.
 */
package co.calrato.feature.digitalsignature

import kotlinx.serialization.Serializable

@Serializable
data object InitCsrRoute
