/*
 * Shows the user's promissory notes list. A stateful wrapper collects the view model's UI state
 * and passes plain values and callbacks to a stateless layout. That layout draws a right-to-left
 * row of role filter chips, then a loading indicator, the note rows or a centered message, with a
 * publish button pinned at the bottom. Publishing asks the view model to open a bottom sheet
 * offering issue or guarantee, and either choice runs the caller's callback and then hides the
 * sheet.
 */
package co.calrato.feature.promissory.list

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.list.Role
import co.calrato.feature.promissory.R
import co.calrato.feature.promissory.sheet.IssueOrGuaranteeSheet
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun MyPromissoryNotesScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues,
    myPromissoryNotesViewModel: MyPromissoryNotesViewModel,
    onMoreClick: () -> Unit = {},
    onShowSureDeleteSheet: () -> Unit,
    onGuaranteeClick: () -> Unit,
    onPublishClick: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so every
    // field read below comes from this one snapshot and recomposes when the view model emits.
    val uiState by myPromissoryNotesViewModel
        .uiState
        .collectAsStateWithLifecycle()
    // Both actions call the caller's navigation callback first and then clear the sheet flag in
    // the view model, so the sheet closes whichever option is picked.
    val issueOrGuarantee: @Composable (ColumnScope.() -> Unit) = {
        IssueOrGuaranteeSheet(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            onIssueClick = {
                onPublishClick()
                myPromissoryNotesViewModel.hideIssueOrGuaranteeSheet()
            },
            onGuaranteeClick = {
                onGuaranteeClick()
                myPromissoryNotesViewModel.hideIssueOrGuaranteeSheet()
            }
        )
    }

    // The content padding from the caller is applied here, so the stateless layout and its
    // bottom-aligned button sit inside the host's insets.
    MyPromissoryNotesScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        selectedRole = uiState.selectedRole,
        onSelectRole = myPromissoryNotesViewModel::updateRole,
        promissoryList = uiState.promissoryList,
        onPublishClick = myPromissoryNotesViewModel::showIssueOrGuaranteeSheet,
        listErrorMessage = uiState.getListError,
        onMoreClick = {
            myPromissoryNotesViewModel.setSelectedPromissory(it)
            onMoreClick()
        },
        onShowSureDeleteSheet = onShowSureDeleteSheet,
        isLoading = uiState.isLoadingGetList

    )

    // Visibility comes only from uiState.showIssueOrGuaranteeSheet. Dismissing routes through the
    // view model, so the sheet and the state stay in step.
    Sheet(
        onClose = myPromissoryNotesViewModel::hideIssueOrGuaranteeSheet,
        showSheet = uiState.showIssueOrGuaranteeSheet,
        content = issueOrGuarantee
    )


}

/**
 * Renders purely from its parameters. The list area shows exactly one of three states: loading,
 * items, or a message.
 */
@Composable
fun MyPromissoryNotesScreenStateLess(
    modifier: Modifier = Modifier,
    selectedRole: Role? = Role.ALL,
    onSelectRole: (Role) -> Unit = {},
    promissoryList: PromissoryListResponse,
    onPublishClick: () -> Unit = {},
    listErrorMessage: String? = null,
    onMoreClick: (PromissoryListResponse.PromissoryItem) -> Unit = {},
    onShowSureDeleteSheet: () -> Unit,
    isLoading: Boolean = false,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(bottom = 90.dp)
        ) {
            item {
                // Role chips are laid out right to left
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One chip is drawn per Role entry, in declaration order. A chip is
                        // selected when it equals selectedRole, so a null selectedRole leaves
                        // every chip unselected.
                        Role.entries.forEach { roleItem ->
                            StrokeChip(
                                selected = selectedRole == roleItem,
                                onClick = {
                                    onSelectRole(roleItem)
                                },
                                {
                                    Regular14(
                                        roleItem.persianName,
                                        color = Color.Unspecified
                                    )
                                }
                            )
                        }
                    }

                }
            }

            // Loading takes precedence, so existing items are hidden while a reload runs.
            if (isLoading) {
                // fillParentMaxSize makes the indicator fill the list's viewport rather than
                // wrapping its own size.
                item { AppLoading(modifier = Modifier.fillParentMaxSize()) }
            } else if (promissoryList.items.isNotEmpty()) {
                // PromissoryItemContent receives the whole list and returns content that is
                // invoked with this item scope and the row index. For three items it runs with
                // indices 0, 1 and 2.
                items(promissoryList.items.size) { index ->
                    PromissoryItemContent(
                        items = promissoryList.items,
                        onMoreClick = onMoreClick,
                        onShowSureDeleteSheet = onShowSureDeleteSheet
                    )(this, index)
                }
            } else {
                // This branch is reached only when not loading and the list is empty. A
                // listErrorMessage that arrives alongside a non-empty list is therefore never
                // shown.
                item {
                    Box(
                        modifier = Modifier
                            .fillParentMaxSize()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null error message falls back to the shared no_data string, so an
                        // empty result always shows some text.
                        Bold14(
                            text = listErrorMessage
                                ?: stringResource(co.calrato.hamrahplus.ui.resouces.R.string.no_data),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // The button is aligned to the bottom of the Box, drawn above the list. The trailing empty
        // lambda fills the component's last positional parameter.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .align(Alignment.BottomCenter),
            onClick = onPublishClick,
            text = stringResource(R.string.publish_promissory),
            {}
        )
    }


}

@Preview
@Composable
fun MyPromissoryNotesScreenPreview() {
    HamrahPlusTheme {

    }
}
