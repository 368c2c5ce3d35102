/*
 * Shows a searchable list of branches for a selected city. BranchesListScreen asks
 * BranchesListViewModel to load branches when a city is set and the shared list is still empty. It
 * reads the list from BranchesSharedViewModel and the loading flag from the local view model. On a
 * click it records the selection in the shared model before forwarding it.
 * BranchesListScreenContent keeps a text field synced both ways with the caller's searchText and
 * filters the list locally on normalized name, code and address.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.branches.CityItem
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.components.search.SearchBox
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun BranchesListScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(0.dp),
    searchText: String = "",
    onSearchTextChanged: (String) -> Unit = {},
    onBranchClicked: (BranchItemModel) -> Unit = {},
    selectedCity: CityItem? = null,
    sharedViewModel: BranchesSharedViewModel
) {
    // The list comes from sharedViewModel.branches, not from this view model, which only supplies
    // the loading flag.
    val viewModel: BranchesListViewModel = hiltViewModel()
    val branches by sharedViewModel.branches.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // Load branches when a city is selected and none are loaded yet
    LaunchedEffect(selectedCity, branches) {
        // When the shared model already holds branches, no reload happens. Once a load makes the
        // list non-empty, the restarted effect skips the call.
        if (selectedCity != null && branches.isEmpty()) {
            viewModel.loadBranches(selectedCity, sharedViewModel)
        }
    }

    BranchesListScreenContent(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        searchText = searchText,
        onSearchTextChanged = onSearchTextChanged,
        branches = branches,
        onBranchClicked = { branch ->
            sharedViewModel.selectBranch(branch)
            onBranchClicked(branch)
        },
        isLoading = isLoading
    )
}

@Composable
fun BranchesListScreenContent(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(0.dp),
    searchText: String = "",
    onSearchTextChanged: (String) -> Unit = {},
    branches: List<BranchItemModel> = emptyList(),
    onBranchClicked: (BranchItemModel) -> Unit = {},
    isLoading: Boolean = false
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxSize()
            .padding(contentPaddingValues)
    ) {
        // Show loading indicator
        if (isLoading) {
            AppLoading(modifier = Modifier.fillMaxSize())
            // While loading, neither the search box nor the list is composed, so its text field
            // state is dropped. After loading it is recreated from searchText.
            return@Box
        }

        // searchText only seeds the initial value; later outside changes reach the field through
        // the effect below.
        val state = rememberTextFieldState(searchText)

        // Sync state with external searchText if changed
        LaunchedEffect(searchText) {
            // The comparison stops a value that the field itself just reported upward from being
            // written back into it.
            if (searchText != state.text.toString()) {
                state.edit {
                    // This replaces the whole content, from index 0 to the current length, rather
                    // than appending.
                    replace(0, length, searchText)
                }
            }
        }

        LaunchedEffect(state.text) {
            val currentText = state.text.toString()
            // Edits are reported upward only when they differ from the parent's value, which skips
            // text that arrived through the sync above.
            if (currentText != searchText) {
                onSearchTextChanged(currentText)
            }
        }

        // Filter branches locally based on search text (normalize Arabic/Persian chars + digits)
        val filteredBranches = remember(branches, state.text) {
            val query = state.text
                .toString()
                .normalizeBranchSearch()
                .trim()

            if (query.isBlank()) branches
            else {
                branches.filter {
                    it.branchName.normalizeBranchSearch().contains(query, ignoreCase = true) ||
                        it.branchCode.normalizeBranchSearch().contains(query, ignoreCase = true) ||
                        it.branchAddress.normalizeBranchSearch().contains(query, ignoreCase = true)
                }
            }
        }

        SearchBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            state = state
        ) {
            // This is the placeholder label shown inside the empty search box.
            Regular14(text = "جستجو")
        }
        // If no branches match
        if (filteredBranches.isEmpty()) {
            // The message is centered over the whole Box. The LazyColumn below is still composed,
            // but with no rows.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Regular14(
                    text = "شعبه‌ای یافت نشد",
                    color = AppTheme.palette.tertiary3,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Box stacks its children, so the 60.dp top padding places the list below the search box
        // instead of under it.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 16.dp)) {
            item {
            }
            items(
                filteredBranches,
                key = { "${it.branchCode}-${it.branchName}" }
            ) { branch ->
                val canSelect = branch.branchLatitude != null && branch.branchLongitude != null
                BranchItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    branchName = branch.branchName,
                    branchCode = branch.branchCode,
                    branchAddress = branch.branchAddress,
                    isOpen = branch.isOpen,
                    hasCoordinates = canSelect,
                    onClick = { onBranchClicked(branch) }
                )
            }
        }
    }
}


@Composable
fun BranchesListScreenPreview() {
    HamrahPlusTheme {

    }
}

private fun String.normalizeBranchSearch(): String {
    // Every input char yields exactly one output char, so the capacity equals the final length and
    // character positions line up with the source string.
    return buildString(length) {
        for (ch in this@normalizeBranchSearch) {
            append(
                when (ch) {
                    '\u064A' -> '\u06CC'
                    '\u0643' -> '\u06A9'
                    '\u06F0', '\u0660' -> '0'
                    '\u06F1', '\u0661' -> '1'
                    '\u06F2', '\u0662' -> '2'
                    '\u06F3', '\u0663' -> '3'
                    '\u06F4', '\u0664' -> '4'
                    '\u06F5', '\u0665' -> '5'
                    '\u06F6', '\u0666' -> '6'
                    '\u06F7', '\u0667' -> '7'
                    '\u06F8', '\u0668' -> '8'
                    '\u06F9', '\u0669' -> '9'
                    else -> ch
                }
            )
        }
    }
}
