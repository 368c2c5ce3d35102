package co.calrato.feature.forgetpassword

import kotlinx.serialization.Serializable

/**
 * nationalCode is the only value serialized with this screen and cannot be null.
 */
@Serializable
data class NewPasswordScreen(val nationalCode: String)
