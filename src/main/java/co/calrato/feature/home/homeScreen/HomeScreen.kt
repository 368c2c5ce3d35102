/*
 * Shows the home screen: a scrollable column with a banner pager and one row per service category,
 * plus a bottom sheet for converting numbers. HomeScreen reads the view model's two state flows
 * and its shared text field state, then passes plain values and callbacks to the stateless
 * HomeScreenContent. A tap on the ConvertIban service opens the sheet instead of going to the
 * caller. The sheet's visibility, loading state and error all come from HomeUiState. Closing or
 * submitting the sheet hides it through the view model and then clears the entered number.
 */
package co.calrato.feature.home.homeScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.home.homeScreen.bottomsheets.ConvertNumbersSheet
import co.calrato.hamrahplus.designsystem.components.banner.BannerPager
import co.calrato.hamrahplus.designsystem.components.categoryItem.CategoryItem
import co.calrato.hamrahplus.designsystem.model.ServiceCategoryUi
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onclickService: (DomainServiceItemProvider) -> Unit = {},
    onConvertNumbers: (String) -> Unit = {},
    viewModel: HomeViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This is a plain TextFieldState, not a flow, so text typed in the sheet is written straight
    // into the view model's state object.
    val convertNumberState = viewModel.convertNumberState
    // On submit, the string given by the sheet goes to onConvertNumbers before removeSheetNumber
    // runs, so the caller gets the value before the field is cleared. Dismissing hides the sheet
    // and clears the field without calling the caller.
    HomeScreenContent(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        onclickService = onclickService,
        onConvertNumbers = onConvertNumbers,
        categoryItems = categories,
        uiState = uiState,
        numberState = convertNumberState,
        onShowConvertNumbersSheet = viewModel::showConvertNumbersSheet,
        onHideConvertNumbersSheet = {
            viewModel.hideConvertNumbersSheet()
            viewModel.removeSheetNumber()

        },
        onConvertNumberSheetSubmit = {
            viewModel.hideConvertNumbersSheet()
            onConvertNumbers(it)
            viewModel.removeSheetNumber()
        },
    )
}

/**
 * Every parameter has a default, so the preview can call this without a view model. The only state
 * held here is the sheet and scroll state.
 */
@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onclickService: (DomainServiceItemProvider) -> Unit = {},
    onConvertNumbers: (String) -> Unit = {},
    categoryItems: List<ServiceCategoryUi> = emptyList(),
    uiState: HomeUiState = HomeUiState(),
    numberState: TextFieldState = rememberTextFieldState(),
    onShowConvertNumbersSheet: () -> Unit = {},
    onHideConvertNumbersSheet: () -> Unit = {},
    onConvertNumberSheetSubmit: (String) -> Unit = {},
) {
    // The sheet state is only passed down; whether the sheet shows is decided by
    // uiState.isVisibleConvertNumbersSheet.
    val sheetState: SheetState = rememberModalBottomSheetState()
    val scrollState = rememberScrollState()
    // Only the top inset is applied to the Box, so the sheet and the column both start below it.
    // The bottom inset is added inside the scrolling column instead.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = contentPaddingValues.calculateTopPadding()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding comes after verticalScroll, so it is part of the scrolled content. The last
        // item can therefore scroll clear of the bottom inset, which is 16dp plus
        // calculateBottomPadding().
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    top = 16.dp,
                    bottom = 16.dp + contentPaddingValues.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The banners are a fixed list of three drawables, and a banner click does nothing.
            BannerPager(
                modifier = Modifier.fillMaxWidth(),
                pagerItems = listOf(
                    R.drawable.banner1,
                    R.drawable.banner2,
                    R.drawable.banner3,
                ),
                onclickBanner = {},
            )
            // Categories are drawn in list order with no lazy loading, so every item is composed
            // at once.
            categoryItems.forEach { item ->
                CategoryItem(
                    modifier = Modifier.fillMaxWidth(),
                    serviceCategory = item,
                    onclickService = {
                        if (it == DomainServiceItemProvider.ConvertIban) {
                            // ConvertIban is handled here and never reaches onclickService.
                            onShowConvertNumbersSheet()
                        } else {
                            // All other services go to the caller unchanged.
                            onclickService(it)
                        }
                    },
                )
            }
        }
        // The sheet sits in the Box outside the Column, so it does not scroll with the content. It
        // is always composed and shown only when isVisible is true.
        ConvertNumbersSheet(
            sheetState = sheetState,
            isVisible = uiState.isVisibleConvertNumbersSheet,
            onDismissed = onHideConvertNumbersSheet,
            numberState = numberState,
            onClickConvert = {
                onConvertNumberSheetSubmit(it)
            },
            isLoading = uiState.isLoadingConvertNumberSheet,
            numberError = uiState.convertNumberError,
        )
    }
}

/**
 * The preview uses the default callbacks, so taps do nothing. It shows one category holding a
 * single MoneyTransfer item.
 */
@Preview
@Composable
private fun HomeScreenPreview() {
    HomeScreenContent(
        modifier = Modifier.fillMaxSize(),
        categoryItems = listOf(
            ServiceCategoryUi(
                17039370,
                17301561,
                listOf(
                    ServiceItemUi(
                        DomainServiceItemProvider.MoneyTransfer,
                        17039370,
                        17301561,
                        true,
                    ),
                ),
            ),
        ),
        uiState = HomeUiState(),
        numberState = rememberTextFieldState(),
    )
}
