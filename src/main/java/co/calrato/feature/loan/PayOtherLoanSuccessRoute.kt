/*
 * Serializable singleton without fields, so every reference is the same instance.
 */
package co.calrato.feature.loan

import kotlinx.serialization.Serializable

@Serializable
internal data object PayOtherLoanSuccessRoute
