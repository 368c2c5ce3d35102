/*
 * Serializable singleton with no properties, so it serializes without data.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data object GuestGraph
