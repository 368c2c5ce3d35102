/*
 * Serializable two-entry tab set; each entry passes its title string resource to the tab
 * component.
 */
package co.calrato.feature.cheque.chequeInquiry

import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.tabs.TabItem
import kotlinx.serialization.Serializable

@Serializable
enum class Section(override val titleRes: Int) : TabItem {
    Holder(R.string.holder),
    Issuer(R.string.issuer)
}
