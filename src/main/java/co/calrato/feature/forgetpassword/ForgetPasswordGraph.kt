/*
 * A field-free serializable singleton; decoding always yields this one instance.
 */
package co.calrato.feature.forgetpassword

import kotlinx.serialization.Serializable

@Serializable
data object ForgetPasswordGraph
