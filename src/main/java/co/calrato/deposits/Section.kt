/*
 * Defines two serializable tab entries, Deposits and Cards, each giving a string resource for its
 * tab title.
 */
package co.calrato.deposits

import androidx.annotation.StringRes
import co.calrato.hamrahplus.designsystem.components.tabs.TabItem
import kotlinx.serialization.Serializable

@Serializable
public enum class Section(
  @StringRes override val titleRes: Int,
) : TabItem {
  Deposits(R.string.tab_deposits_title),
  Cards(R.string.tab_cards_title),
}
