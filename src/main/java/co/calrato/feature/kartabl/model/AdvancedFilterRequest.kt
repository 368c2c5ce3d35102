/*
 * Holds the optional criteria of an advanced kartabl filter, all unset by default, and reports
 * whether none of them is given.
 */
package co.calrato.feature.kartabl.model

import co.calrato.domain.model.kartabl.ServiceType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class AdvancedFilterRequest(
    val kartablId: String? = null,
    val referenceId: String? = null,
    val fromDate: JalaliDate? = null,
    val toDate: JalaliDate? = null,
    val serviceType: ServiceType? = null
) {
    /**
     * Blank ids count as unset, so a whitespace-only kartablId with every other field null still
     * returns true.
     */
    fun isEmpty(): Boolean =
        kartablId.isNullOrBlank() &&
                referenceId.isNullOrBlank() &&
                fromDate == null &&
                toDate == null &&
                serviceType == null
}
