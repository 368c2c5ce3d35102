/*
 * Argument-free serializable singleton; data object supplies toString, equals and hashCode.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object PromissoryConfirmDeleteRoute
