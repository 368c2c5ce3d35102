/*
 * Immutable value holding one deposit's fields plus a title string resource id.
 */
package co.calrato.feature.dashboard.model

data class DepositPagerItem(
    val depositNumber: String,
    val balance: String,
    val accountTitleResId: Int,
    val iban: String,
    val isFavorite: Boolean
)
