/*
 * Serializable singleton without properties, so its serialized form carries no data.
 */
package co.calrato.feature.dashboard

import kotlinx.serialization.Serializable

@Serializable
object NotifScreen
