/*
 * Field-less serializable singleton; as a data object, its equals and toString depend only on its
 * type.
 */
package co.calrato.feature.profile

import kotlinx.serialization.Serializable

@Serializable
data object ChangelogTimelineRoute
