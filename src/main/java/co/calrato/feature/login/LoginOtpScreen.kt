package co.calrato.feature.login

import kotlinx.serialization.Serializable

/**
 * No properties, so serializing it yields only its type, no arguments.
 */
@Serializable
data object LoginOtpScreen
