/*
 * Holds the branch list, the selected branch and a map filter flag as state flows that screens can
 * share, and changes each only through its setter. getVisibleBranchesForMap does not read that
 * state; the caller passes in all three values and gets back either the selected branch alone or
 * the full list.
 */
package co.calrato.feature.branches

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BranchesSharedViewModel @Inject constructor() : ViewModel() {
    private val _branches = MutableStateFlow<List<BranchItemModel>>(emptyList())
    val branches: StateFlow<List<BranchItemModel>> = _branches.asStateFlow()

    private val _selectedBranch = MutableStateFlow<BranchItemModel?>(null)
    val selectedBranch: StateFlow<BranchItemModel?> = _selectedBranch.asStateFlow()

    /**
     * Defaults to true, so once a branch is selected the map shows only that branch.
     */
    private val _showSelectedBranchOnlyOnMap = MutableStateFlow(true)
    val showSelectedBranchOnlyOnMap: StateFlow<Boolean> = _showSelectedBranchOnlyOnMap.asStateFlow()

    fun setBranches(branches: List<BranchItemModel>) {
        _branches.value = branches
    }

    fun clearBranches() {
        _branches.value = emptyList()
    }

    fun selectBranch(branch: BranchItemModel) { _selectedBranch.value = branch }

    fun setShowSelectedBranchOnlyOnMap(enabled: Boolean) {
        _showSelectedBranchOnlyOnMap.value = enabled
    }

    fun getVisibleBranchesForMap(
        branches: List<BranchItemModel>,
        selectedBranch: BranchItemModel?,
        showSelectedBranchOnly: Boolean
    ): List<BranchItemModel> {
        return when {
            // With the flag on and nothing selected, or with the flag off, the full list passed in
            // is returned unchanged.
            showSelectedBranchOnly && selectedBranch != null -> listOf(selectedBranch)
            else -> branches
        }
    }
}
