/*
 * Holds one immutable snapshot of the kartabl list screen: loading and error status, visibility
 * flags for each bottom sheet, the selected item, date range and service type filters, the chosen
 * filter and the loaded items. As a data class, changes are made by copying it with new values.
 */
package co.calrato.feature.kartabl

import co.calrato.domain.model.kartabl.KartablFilter
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.ServiceType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

/**
 * Every field has a default, so a no-argument instance means not loading, no error, no sheets
 * open, no filters set, the ALL filter selected and an empty item list.
 */
data class KartablListUiState(
    val isLoading: Boolean = false,
    val listError: String? = null,

    val isShowToDatePickerSheet: Boolean = false,
    val isShowMoreSheet: Boolean = false,
    val isShowDetailsSheet: Boolean = false,
    val isShowTimelineSheet: Boolean = false,
    val isShowFromDatePickerSheet: Boolean = false,
    val isShowReqTypeSheet: Boolean = false,

    val selectedKartabl: KartablSearchItem? = null,

    // Filter-related state
    val toDate: JalaliDate? = null,
    val fromDate: JalaliDate? = null,
    val serviceType: ServiceType? = null,

    val selectedFilter: KartablFilter = KartablFilter.ALL,

    val kartablItems: List<KartablSearchItem> = emptyList(),

    val isRefreshing: Boolean = false
)
