/*
 * Loads the branches for a chosen city through the injected use case and hands the mapped list to
 * a shared view model, while exposing a loading flag. Each call launches a coroutine in the view
 * model scope and sets loading to true. It then clears the shared branches for a null city or a
 * non-success response, or stores the mapped items. Loading always goes back to false when the
 * coroutine ends.
 */
package co.calrato.feature.branches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.branches.usecase.GetBranchesListUseCase
import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.CityItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BranchesListViewModel @Inject constructor(
    private val getBranchesListUseCase: GetBranchesListUseCase
) : ViewModel() {
    /**
     * Starts true, so observers see a loading state before the first loadBranches call finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun loadBranches(city: CityItem?, sharedViewModel: BranchesSharedViewModel) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                if (city == null) {
                    sharedViewModel.clearBranches()
                    return@launch
                }

                // A city code that doesn't parse as a whole number is sent as 0.
                val response = getBranchesListUseCase(
                    BranchesListRequest(
                        cityCode = city.code.toIntOrNull() ?: 0,
                        cityName = city.name,
                        provinceCode = city.stateId,
                        provinceName = city.stateName
                    )
                )
                if (response is DataResponse.Success) {
                    // A blank branch name falls back to the bank name, and a branch counts as open
                    // unless its active type equals 2.
                    sharedViewModel.setBranches(
                        branches = response.data.list.map { item ->
                            BranchItemModel(
                                branchName = item.branchName.ifBlank { item.nameBank },
                                branchCode = item.code,
                                branchAddress = item.address,
                                telephone = item.telephone,
                                statePrefixCode = item.statePrefixCode,
                                isOpen = item.branchActiveType != 2,
                                branchLongitude = item.branchLongitude,
                                branchLatitude = item.branchLatitude
                            )
                        }
                    )
                } else {
                    sharedViewModel.clearBranches()
                }
            } finally {
                // This also runs after the early return for a null city and when the call throws,
                // so the flag can't stay true.
                _isLoading.value = false
            }
        }
    }
}
