/*
 * Holds the search filters, bottom-sheet flags and result list for a kartabl list screen, and
 * loads matching items through KartablSearchUseCase. Free-text filters live in TextFieldState
 * fields. Chosen dates, service type, sheet visibility, items, loading and error flags live in one
 * MutableStateFlow, exposed read-only as uiState. Setters and remove functions change both places
 * and then call getKartablItems, which builds a request from both sources, runs the use case in
 * viewModelScope and writes the outcome back to the state. refreshKartablList sends the same
 * request with the selected status filter, and init starts the first load.
 */
package co.calrato.feature.kartabl

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.useCase.KartablSearchUseCase
import co.calrato.domain.model.kartabl.KartablFilter
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablSearchRequest
import co.calrato.domain.model.kartabl.ServiceType
import co.calrato.feature.kartabl.model.AdvancedFilterRequest
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlin.time.Instant

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KartablSharedViewModel @Inject constructor(private val getKartablsUseCase: KartablSearchUseCase) :
    ViewModel() {

    /**
     * Every change goes through update with copy, so each change is an atomic read-modify-write of
     * the whole state object.
     */
    private val _uiState = MutableStateFlow(KartablListUiState())
    val uiState: StateFlow<KartablListUiState>
        get() = _uiState.asStateFlow()

    /**
     * A request reads kartablId and referenceId straight from these fields. The date and service
     * type fields only hold display text, because the request takes the typed values kept in
     * uiState.
     */
    val kartablIdState = TextFieldState()
    val fromDateState = TextFieldState()
    val toDateState = TextFieldState()
    val serviceType = TextFieldState()
    val referenceId = TextFieldState()

    fun showToDatePickerSheet() {
        _uiState.update {
            it.copy(isShowToDatePickerSheet = true)
        }
    }

    fun hideToDatePickerSheet() {
        _uiState.update {
            it.copy(isShowToDatePickerSheet = false)
        }
    }

    fun showFromDatePickerSheet() {
        _uiState.update {
            it.copy(isShowFromDatePickerSheet = true)
        }
    }

    fun hideFromDatePickerSheet() {
        _uiState.update {
            it.copy(isShowFromDatePickerSheet = false)
        }
    }

    fun showReqTypeSheet() {
        _uiState.update {
            it.copy(isShowReqTypeSheet = true)
        }
    }

    fun hideReqTypeSheet() {
        _uiState.update {
            it.copy(isShowReqTypeSheet = false)
        }
    }

    /**
     * Clearing selectedKartabl together with the flag means a selected item is held only while the
     * more sheet is open.
     */
    fun hideMoreSheet() {
        _uiState.update {
            it.copy(selectedKartabl = null, isShowMoreSheet = false)
        }
    }

    /**
     * The item can be null, in which case the sheet opens with nothing selected.
     */
    fun showMoreSheet(selected: KartablSearchItem?) {
        _uiState.update {
            it.copy(selectedKartabl = selected, isShowMoreSheet = true)
        }
    }

    fun setToDateValue(date: JalaliDate) {
        _uiState.update {
            it.copy(toDate = date)
        }
    }

    fun setFromDateValue(date: JalaliDate) {
        _uiState.update {
            it.copy(fromDate = date)
        }
    }

    fun setServiceTypeValue(type: ServiceType) {
        _uiState.update {
            it.copy(serviceType = type)
        }
    }

    // Copies the given filters into the search fields and reloads the list.
    fun applyAdvancedFilters(filters: AdvancedFilterRequest) {
        // Only non-null fields are applied, so a null leaves the current filter in place and this
        // function cannot clear a filter. replace(0, length, …) swaps the whole field text.
        filters.kartablId?.let {
            kartablIdState.edit { replace(0, length, it) }

        }
        filters.referenceId?.let {
            referenceId.edit { replace(0, length, it) }
        }
        // The typed date goes into uiState for the request, while its toString form goes into the
        // text field for display.
        filters.fromDate?.let {
            setFromDateValue(it)
            fromDateState.edit {
                replace(
                    0,
                    length,
                    it.toString()
                )
            }
        }
        filters.toDate?.let {
            setToDateValue(it)
            toDateState.edit {
                replace(
                    0,
                    length,
                    it.toString()
                )
            }
        }

        filters.serviceType?.let {
            setServiceTypeValue(it)
            // The field shows persianTitle, but the request uses the ServiceType value stored in
            // uiState.
            serviceType.edit { replace(0, length, it.persianTitle) }
        }
        // This reloads with the default ALL status, not uiState.selectedFilter.
        getKartablItems()

    }

    /**
     * The search runs with the ALL status.
     */
    fun confirmSearch() {
        getKartablItems()
    }

    /**
     * Text and typed values are cleared together so the fields and the next request agree. No
     * reload happens here, so the current list stays until the next search.
     */
    fun clearSearchFields() {
        kartablIdState.clearText()
        fromDateState.clearText()
        serviceType.clearText()
        toDateState.clearText()
        referenceId.clearText()

        _uiState.update {
            it.copy(
                toDate = null,
                fromDate = null,
                serviceType = null
            )
        }
    }

    /**
     * Keeps the running load so a later call can cancel it. Jobs started by refreshKartablList are
     * not stored here and are not cancelled by it.
     */
    var loadKartablsJob: Job? = null
    fun getKartablItems(filter: KartablFilter = KartablFilter.ALL) {
        // Only one search runs at a time; a new one replaces the running one.
        if (loadKartablsJob?.isActive == true) {
            loadKartablsJob?.cancel()
            loadKartablsJob = null
        }
        // isLoading is raised and any old error is cleared before the request is sent.
        loadKartablsJob = viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true, listError = null)
            }
            // A blank field becomes null so it adds no filter. Page 0 with pageSize 100 asks for
            // only the first 100 matches.
            val request = KartablSearchRequest(
                kartablId = kartablIdState.text.toString().ifBlank { null },
                referenceId = referenceId.text.toString().ifBlank { null },
                from = uiState.value.fromDate?.asRequestInstant(),
                to = uiState.value.toDate?.asRequestInstant(),
                statusFilter = filter,
                serviceType = uiState.value.serviceType,
                page = 0,
                pageSize = 100,
                description = null,
                dateFilterType = null,
                actions = null
            )
            when (val result = getKartablsUseCase(request)) {
                is DataResponse.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            listError = result.message
                        )
                    }
                    // On error, kartablItems keeps its previous value and the message also appears
                    // as an error snackbar.
                    SnackBarManager.showMessage(UiText.DynamicString(result.message), SnackType.ERROR)

                }

                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            listError = null,
                            kartablItems = result.data
                        )
                    }
                }
            }
        }
    }

    /**
     * Each remove function clears the field and any matching typed value in uiState, then reloads
     * with ALL.
     */
    fun removeServiceTypeFilter() {
        serviceType.clearText()
        _uiState.update {
            it.copy(serviceType = null)
        }
        getKartablItems()
    }

    /**
     * The kartabl id lives only in the text field, so clearing the text is enough before the
     * reload.
     */
    fun removeKartablIdFilter() {
        kartablIdState.clearText()
        getKartablItems()
    }

    fun removeReferenceIdFilter() {
        referenceId.clearText()
        getKartablItems()
    }

    fun removeFromDateFilter() {
        fromDateState.clearText()
        _uiState.update {
            it.copy(fromDate = null)
        }
        getKartablItems()
    }

    fun removeToDateFilter() {
        toDateState.clearText()
        _uiState.update {
            it.copy(toDate = null)
        }
        getKartablItems()
    }

    fun updateSelectedFilter(filter: KartablFilter) {
        _uiState.update {
            it.copy(selectedFilter = filter)
        }
    }

    /**
     * Converts the date to epoch milliseconds through asPersianDate().time and formats it as an
     * ISO-8601 instant string. If asPersianDate returns null, 0 is used, giving
     * 1970-01-01T00:00:00Z.
     */
    private fun JalaliDate.asRequestInstant(): String =
        Instant.fromEpochMilliseconds(asPersianDate()?.time ?: 0).toString()

    /**
     * Uses isRefreshing instead of isLoading, so a pull-to-refresh indicator can differ from the
     * main loading state. The job is not tracked, so a refresh can run alongside a getKartablItems
     * load.
     */
    fun refreshKartablList() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(listError = null, isRefreshing = true)
            }
            // As in getKartablItems, the dates are converted instants; unlike it, the status is the
            // selected filter rather than ALL.
            val request = KartablSearchRequest(
                kartablId = kartablIdState.text.toString().ifBlank { null },
                referenceId = referenceId.text.toString().ifBlank { null },
                from = uiState.value.fromDate?.asRequestInstant(),
                to = uiState.value.toDate?.asRequestInstant(),
                statusFilter = uiState.value.selectedFilter,
                serviceType = uiState.value.serviceType,
                page = 0,
                pageSize = 100,
                description = null,
                dateFilterType = null,
                actions = null
            )
            when (val result = getKartablsUseCase(request)) {
                is DataResponse.Error -> {
                    _uiState.update {
                        it.copy(
                            listError = result.message,
                            isRefreshing = false
                        )
                    }
                    // As with the main load, a failed refresh keeps the old items and shows the
                    // message as an error snackbar.
                    SnackBarManager.showMessage(UiText.DynamicString(result.message), SnackType.ERROR)
                }

                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            listError = null,
                            kartablItems = result.data,
                            isRefreshing = false
                        )
                    }
                }
            }
        }
    }

    /**
     * The first load uses the ALL status and empty filters, because nothing has been entered yet.
     */
    init {
        getKartablItems()
    }
}
