/*
 * Shows the details of a cheque for the user to confirm, then sends a request to block it.
 * BlockChequeConfirmScreen reads the cheque fields from ChequeBookSharedViewModel and observes
 * BlockChequeConfirmViewModel for loading state and effects. It passes plain strings, a flag and a
 * callback to BlockChequeConfirmScreenStateLess, which only lays them out. A tap on the button
 * runs that callback, which calls sendBlockChequeData, and the screen answers the view model's
 * effects by calling onSuccess.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.chequeBooks.ChequeBookSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun BlockChequeConfirmScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    blockChequeConfirmViewModel: BlockChequeConfirmViewModel,
    chequeBookSharedViewModel: ChequeBookSharedViewModel,
    onSuccess: () -> Unit,
) {
    // The state is collected only while the lifecycle is at least started. Only isLoading is read
    // from it here.
    val uiState by blockChequeConfirmViewModel.uiState.collectAsStateWithLifecycle()
    // Every effect emitted by the view model means the block request succeeded
    LaunchedEffect(Unit) {
        // The Unit key means the effect is not restarted on recomposition, so the collector keeps
        // the onSuccess it captured first. Because the collector is launched in the effect's
        // scope, it is cancelled when the screen leaves composition.
        blockChequeConfirmViewModel.effect.onEach { onSuccess() }.launchIn(this)
    }
    // Each shared field is read when this function composes, and null becomes "---" for display.
    // The amount shown comes from balance.
    BlockChequeConfirmScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        depositNumber = chequeBookSharedViewModel.depositNumber ?: "---",
        seriesNumber = chequeBookSharedViewModel.seriesNumber ?: "---",
        serialNumber = chequeBookSharedViewModel.serialNumber ?: "---",
        registerChequeDate = chequeBookSharedViewModel.registerChequeDate ?: "---",
        description = chequeBookSharedViewModel.description ?: "---",
        amount = chequeBookSharedViewModel.balance ?: "---",
        onSendBlockData = {
            blockChequeConfirmViewModel.sendBlockChequeData(
                chequeBookSharedViewModel.blockTypeState.text.toString(),
                chequeBookSharedViewModel.serialNumber,
                chequeBookSharedViewModel.depositNumber,
            )
        },
        isLoading = uiState.isLoading,
    )
}

/**
 * Every text parameter has a "---" default, so this layout can render with no arguments.
 */
@Composable
fun BlockChequeConfirmScreenStateLess(
    modifier: Modifier = Modifier,
    depositNumber: String = "---",
    seriesNumber: String = "---",
    serialNumber: String = "---",
    registerChequeDate: String = "---",
    description: String = "---",
    amount: String = "---",
    onSendBlockData: () -> Unit = {},
    isLoading: Boolean = false,
) {
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Modifier order matters here. The 16dp padding comes before background, so it forms a
        // margin outside the rounded card. The imePadding comes after background, so the keyboard
        // inset is added inside the card and the card colour fills it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp),
                )
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because size comes before padding, the 24dp top padding is taken from the 55dp box.
            // That leaves the painter a 55dp by 31dp area (55 − 24), and clip then applies
            // CircleShape to that inner area.
            Image(
                painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light),
                contentDescription = "Cheque Logo",
                modifier = Modifier
                    .size(55.dp)
                    .padding(top = 24.dp)
                    .clip(CircleShape),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Regular11(text = ":نوع چک", color = AppTheme.palette.tertiary4)
            Spacer(modifier = Modifier.height(5.dp))
            // The cheque type label is a fixed literal, so it does not change with the cheque
            // being shown.
            Bold14("چک صیادی (ریالی)", color = AppTheme.palette.tertiary4)
            Spacer(modifier = Modifier.height(12.dp))
            // The amount is passed through toRialFormat before it is shown, using the primary
            // palette colour.
            Regular11(
                text = amount.toRialFormat(),
                color = AppTheme.palette.primary,
            )
            Spacer(modifier = Modifier.height(25.dp))
            // Alignment.Start overrides the parent's centring, so the detail rows line up at the
            // start edge instead of the centre.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The first four rows share the same modifier, 16dp of top padding plus 21dp on
                // each side, and pass showSpacer = true. Two labels are literals and three come
                // from string resources.
                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = "شماره سپرده",
                    value = depositNumber,
                    showSpacer = true,
                )
                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = stringResource(id = R.string.cheque_series_number),
                    value = seriesNumber,
                    showSpacer = true,
                )
                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = stringResource(id = R.string.serial_number),
                    value = serialNumber,
                    showSpacer = true,
                )
                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = stringResource(id = R.string.sarresid_date),
                    value = registerChequeDate,
                    showSpacer = true,
                )
                // The last row takes 16dp at both top and bottom instead of top only, and it is
                // the only row that passes showSpacer = false.
                ItemInfo(
                    modifier = Modifier
                        .padding(horizontal = 21.dp, vertical = 16.dp),
                    key = "شرح",
                    value = description,
                    showSpacer = false,
                )
            }
            // This keeps a 16dp gap between the last row and the bottom edge of the card.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The button sits after the card, at the bottom of the screen or below the card when the
        // card is taller. While a block request is in flight it shows loading and takes no tap.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp),
            onClick = {
                onSendBlockData()
            },
            text = "ثبت نهایی",
            isLoading = isLoading,
        )
    }
}
