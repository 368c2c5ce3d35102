/*
 * Property-free serializable singleton; its serialized form carries no field values.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object GuaranteeCompleteInfoRoute
