/*
 * Declares a field-free serializable singleton, so encoding it carries no arguments.
 */
package co.calrato.feature.bill

import kotlinx.serialization.Serializable

@Serializable
data object BillListScreenRoute
