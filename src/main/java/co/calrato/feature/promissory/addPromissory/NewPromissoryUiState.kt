/*
 * Holds the state of the new-promissory form as one immutable snapshot: loading flags for
 * publishing and address, the chosen due-date type, which sheet is open, and one error message per
 * field.
 */
package co.calrato.feature.promissory.addPromissory

import co.calrato.domain.model.promissory.DueDateType

/**
 * Each error field defaults to an empty string, not null, and dueDateType starts as ON_DEMAND.
 */
data class NewPromissoryUiState(
    val isRealReceiver: Boolean = false,
    val isLoadingPublish: Boolean = false,
    val isLoadingAddress: Boolean = false,
    val dueDateType: DueDateType = DueDateType.ON_DEMAND,
    val showAddressSheet: Boolean = false,
    val showDueDateSheet: Boolean = false,
    val showDatePickerSheet: Boolean = false,
    val detailError: String? = "",
    val postalCodeError: String? = "",
    val nameError: String? = "",
    val mobileError: String? = "",
    val nationalCodeError: String? = "",
)
