/*
 * Declares a field-less serializable singleton, so it carries no arguments and every reference is
 * equal.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object PromissoryPersonInfoRoute
