/*
 * Serializable singleton with no fields, so its type alone identifies this route.
 */
package co.calrato.feature.ekyc2.navigation

import kotlinx.serialization.Serializable

@Serializable
object Ekyc2IdSerialCardScreen
