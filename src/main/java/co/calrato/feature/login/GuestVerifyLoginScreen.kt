/*
 * Serializable data object with no state; every reference is the same instance.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data object GuestVerifyLoginScreen
