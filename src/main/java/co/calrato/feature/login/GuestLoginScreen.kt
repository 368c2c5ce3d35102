/*
 * Field-less serializable singleton; data object supplies equality and a readable toString.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data object GuestLoginScreen
