/*
 * Serializable singleton with no fields; every reference is one instance.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object PromissoryDetailRoute
