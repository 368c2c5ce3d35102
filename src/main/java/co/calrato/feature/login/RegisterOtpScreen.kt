/*
 * Serializable singleton named for a register OTP screen, with structural equality and toString.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data object RegisterOtpScreen
