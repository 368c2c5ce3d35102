/*
 * Field-less serializable singleton; as a plain object, not a data object, it keeps the default
 * identity toString.
 */
package co.calrato.feature.profile

import kotlinx.serialization.Serializable

@Serializable
object ProfileGraph
