/*
 * Serializable value whose only state is isRealReceiver; equality compares that flag.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object ConfirmPromissoryRoute
