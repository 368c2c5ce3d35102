/*
 * Serializable singleton with no arguments; data object gives it a readable toString.
 */
package co.calrato.feature.digitalsignature

import kotlinx.serialization.Serializable

@Serializable
data object VideoEkycRoute
