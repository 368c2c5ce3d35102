/*
 * Loads provinces and the cities of a chosen province through two use cases and exposes them, the
 * selected province code and two loading flags as read-only state flows. loadProvinces publishes
 * the province list on success and an empty list on any other result. selectProvince puts the
 * province name into the province text field, empties the city field and list, stores the code and
 * then starts loadCities. A counter stamps each cities request so that only the newest one
 * publishes results or clears the cities loading flag.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.branches.usecase.GetCitiesOfProvinceUseCase
import co.calrato.domain.branches.usecase.GetProvincesListUseCase
import co.calrato.domain.model.branches.CitiesListRequest
import co.calrato.domain.model.branches.CityItem
import co.calrato.domain.model.branches.ProvinceItem
import co.calrato.domain.model.branches.ProvincesListRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BranchesSelectionViewModel @Inject constructor(
    private val getProvincesListUseCase: GetProvincesListUseCase,
    private val getCitiesOfProvinceUseCase: GetCitiesOfProvinceUseCase
) : ViewModel() {

    private val _provinces = MutableStateFlow<List<ProvinceItem>>(emptyList())
    val provinces: StateFlow<List<ProvinceItem>> = _provinces.asStateFlow()

    private val _selectedProvinceCode = MutableStateFlow<String?>(null)
    val selectedProvinceCode: StateFlow<String?> = _selectedProvinceCode.asStateFlow()

    private val _cities = MutableStateFlow<List<CityItem>>(emptyList())
    val cities: StateFlow<List<CityItem>> = _cities.asStateFlow()

    /**
     * Starts true, so the UI reports loading before the first loadProvinces call finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Raised by each loadCities call; a request whose stamp no longer matches this counter has
     * been superseded.
     */
    private var citiesRequestId = 0

    private val _isCitiesLoading = MutableStateFlow(false)
    val isCitiesLoading: StateFlow<Boolean> = _isCitiesLoading.asStateFlow()

    val provinceState = TextFieldState()
    val cityState = TextFieldState()

    fun loadProvinces(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val response = getProvincesListUseCase.invoke(ProvincesListRequest(0, 1000))
                when (response) {
                    is DataResponse.Success -> _provinces.value = response.data.list
                    else -> _provinces.value = emptyList()
                }
            } finally {
                // Runs in finally, so the flag is cleared even when the use case throws.
                _isLoading.value = false
            }
        }
    }

    fun selectProvince(province: ProvinceItem) {
        // Replacing the whole range from 0 to the current length overwrites any text the user
        // typed.
        provinceState.edit { replace(0, length, province.name) }
        cityState.edit { replace(0, length, "") }
        _selectedProvinceCode.value = province.code
        _cities.value = emptyList()
        loadCities(province.code)
    }

    fun loadCities(provinceCode: String, forceRefresh: Boolean = false) {
        // The counter is incremented before the coroutine launches, so call order sets the stamps
        // even if coroutines finish out of order.
        val requestId = ++citiesRequestId
        viewModelScope.launch {
            _isCitiesLoading.value = true
            try {
                // The request takes a numeric code; a non-numeric code yields no cities
                val provinceCodeInt = provinceCode.toIntOrNull()
                if (provinceCodeInt != null) {
                    val request = CitiesListRequest(provinceCodeInt)
                    val response = getCitiesOfProvinceUseCase.invoke(request)
                    // If request 1 returns after request 2 has started, 1 differs from 2 and its
                    // response is dropped.
                    if (requestId == citiesRequestId) {
                        when (response) {
                            is DataResponse.Success -> _cities.value = response.data.list
                            else -> _cities.value = emptyList()
                        }
                    }
                } else {
                    _cities.value = emptyList()
                }
            } finally {
                // A superseded request leaves the flag set, so loading stays on until the newest
                // request finishes.
                if (requestId == citiesRequestId) _isCitiesLoading.value = false
            }
        }
    }
}
