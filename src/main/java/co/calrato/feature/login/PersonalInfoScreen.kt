/*
 * Serializable singleton named for a personal info screen, with structural equality and toString.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data object PersonalInfoScreen
