package co.calrato.feature.convertnumbers

import kotlinx.serialization.Serializable

/**
 * Serializable with no fields, so it encodes as an empty object and needs no arguments.
 */
@Serializable
internal data object ConvertResultScreen
