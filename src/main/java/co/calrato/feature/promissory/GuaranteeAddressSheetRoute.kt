/*
 * Serializable singleton carrying no arguments; one shared instance exists.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object GuaranteeAddressSheetRoute
