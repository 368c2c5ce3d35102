/*
 * Builds the digital-signature screen in Compose as a lazy column with a header item for the
 * current signature state, a history list under it, and an issue button that floats over the
 * bottom of the list. The screen reads everything from DigitalSignatureUiState and historyList,
 * and the only state it keeps is the list's scroll position. The two extension functions add their
 * items into the same LazyColumn, header first and then history. Callbacks that depend on payment
 * get uiState.isPaymentDone when they are wired, so the parent decides what a click leads to.
 */
package co.calrato.feature.digitalsignature

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.feature.digitalsignature.component.ActiveSignature
import co.calrato.feature.digitalsignature.component.SignStatusHeader
import co.calrato.feature.digitalsignature.component.WithoutSignature
import co.calrato.feature.digitalsignature.signatureList.SignatureStatus
import co.calrato.feature.digitalsignature.signatureList.SignatureUiItem
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.card.ItemInfoCard
import co.calrato.hamrahplus.designsystem.components.chip.Badge
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Every parameter has a default, so the preview can call this with no arguments and get a loading
 * header and an empty history.
 */
@Composable
fun DigitalSignatureScreen(
    modifier: Modifier = Modifier,
    onNewDigitalSign: (Boolean) -> Unit = {},
    onActiveCertClick: () -> Unit = {},
    uiState: DigitalSignatureUiState = DigitalSignatureUiState(),
    contentPaddingValues: PaddingValues = PaddingValues(),
    historyList: List<SignatureUiItem> = listOf(),
    onCompleteIssueRequest: () -> Unit = {},
    onEkycClick: (Boolean) -> Unit = {},
) {
    // Remembered so the scroll position survives recomposition when uiState or historyList
    // changes.
    val listState = rememberLazyListState()
    // A Box lets the button overlap the list, and contentPaddingValues insets both of them
    // together.
    Box(
        modifier = modifier
            .padding(contentPaddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = 150.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            signatureHeader(
                signatureState = uiState.currentSignatureState,
                isLoading = uiState.isLoadingCurrentSignatureState,
                onActiveCertClick = onActiveCertClick,
                onCompleteIssueRequest = onCompleteIssueRequest,
                onEkycClick = { onEkycClick.invoke(uiState.isPaymentDone) },
            )

            history(
                isLoadingHistory = uiState.isLoadingHistory,
                historyList = historyList
            )
        }

        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            visible = uiState.currentSignatureState !is SignatureState.InProgressRequest,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            PrimaryGradientButton(
                onClick = { onNewDigitalSign(uiState.isPaymentDone) },
                text = "صدور امضای دیجیتال +"
            )
        }
    }
}

/**
 * Adds a single item with the fixed key "Header", which keeps its identity when history items are
 * added or removed. Note that isLoading defaults to true here.
 */
fun LazyListScope.signatureHeader(
    signatureState: SignatureState,
    isLoading: Boolean = true,
    onActiveCertClick: () -> Unit,
    onCompleteIssueRequest: () -> Unit,
    onEkycClick: () -> Unit,
) = item(key = "Header") {

    // The lambda parameter shadows the outer isLoading, so each branch renders the state that
    // AnimatedContent is animating toward, not the latest argument.
    AnimatedContent(isLoading) { isLoading ->
        if (isLoading) {
            // While loading, an empty full-width card holds the header's place.
            CardContainer(Modifier.fillMaxWidth()) {
            }
        } else {
            when (signatureState) {
                SignatureState.NoActiveSignature -> {
                    WithoutSignature(
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                is SignatureState.HasActiveSignature -> {
                    // Only the active-signature card is clickable.
                    CardContainer(
                        onClick = onActiveCertClick
                    ) {
                        ActiveSignature(
                            modifier = Modifier.fillMaxWidth(),
                            expiryDate = signatureState.expiryDate,
                            monthUntilExpiry = signatureState.monthUntilExpiry,
                        )
                    }
                }

                is SignatureState.InProgressRequest -> {
                    CardContainer {
                        // The in-progress header gets both the eKYC and complete-request
                        // callbacks, and it uses status to decide what to show.
                        SignStatusHeader(
                            modifier = Modifier.fillMaxWidth(),
                            headerStatus = signatureState.status,
                            onEkycClick = onEkycClick,
                            onCompleteIssueRequest = onCompleteIssueRequest,
                        )
                    }
                }
            }
        }
    }
}

/**
 * While isLoadingHistory is true, this adds one skeleton item and returns early, so stale
 * historyList entries are not drawn. Otherwise it adds one card per entry.
 */
fun LazyListScope.history(
    isLoadingHistory: Boolean = false,
    historyList: List<SignatureUiItem>,
) {
    item {
    }
    if (isLoadingHistory) {
        item {
            HistorySkeletonLoading()
        }
        return
    }
    // Items are keyed by id, and animateItem uses those keys to animate moves. Two entries with
    // the same id, for example both with id 7, make LazyColumn throw, so ids must be unique within
    // the list.
    items(historyList, key = { it.id }) { item ->
        ItemInfoCard(
            modifier = Modifier.animateItem(),
            title = item.title,
            rightIconRes = R.drawable.ic_sepah_trimmed,
            showBottomActions = false,
            showMoreButton = false,
            twoSideItems = item.rows.map { Pair(it.first, it.second) },
            badge = {
                when (item.status) {
                    // Each badge uses one palette color twice, at 25% alpha for the background and
                    // at full strength for the text. Active uses success, canceled uses error, and
                    // expired uses label03.
                    SignatureStatus.ACTIVE -> {
                        Badge(
                            modifier = Modifier.padding(8.dp),
                            textModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                            text = stringResource(R.string.active),
                            color = AppTheme.palette.success.copy(alpha = 0.25f),
                            textColor = AppTheme.palette.success
                        )
                    }

                    SignatureStatus.CANCELED -> {
                        Badge(
                            modifier = Modifier.padding(8.dp),
                            textModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                            text = stringResource(R.string.signature_canceled),
                            color = AppTheme.palette.error.copy(alpha = 0.25f),
                            textColor = AppTheme.palette.error
                        )
                    }

                    SignatureStatus.EXPIRED -> {
                        Badge(
                            modifier = Modifier.padding(8.dp),
                            textModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                            text = stringResource(R.string.expired),
                            color = AppTheme.palette.label03.copy(alpha = 0.25f),
                            textColor = AppTheme.palette.label03
                        )
                    }
                }
            }
        )
    }
}

/**
 * Renders with the default state, which shows the loading header and no history.
 */
@Preview(showBackground = true)
@Composable
private fun DigitalSignatureScreenPreview() {
    HamrahPlusTheme {
        DigitalSignatureScreen()
    }
}

/** Holds the history's place while it loads: one empty full-width card, like the header's. */
@Composable
private fun HistorySkeletonLoading() {
    CardContainer(Modifier.fillMaxWidth()) {
    }
}
