/*
 * Renders the success screen for a submitted kartabl transfer request by building a two-card
 * SuccessScreenConfig and handing it to ModularSuccessScreen. The stateful KartablSuccessScreen
 * reads only the share-sheet visibility flag from its view model's uiState and forwards everything
 * else unchanged to KartablSuccessScreenStateLess, which holds no state of its own. Share and hide
 * actions go back up as references to the view model's showShareBottomSheet and
 * hideShareBottomSheet, so the sheet's visibility lives in the view model. Returning to all
 * services is left to the caller's callback. The preview calls the stateless variant directly,
 * with no view model.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.hamrahplus.designsystem.components.successScreen.ModularSuccessScreen
import co.calrato.hamrahplus.designsystem.components.successScreen.SuccessScreenCard
import co.calrato.hamrahplus.designsystem.components.successScreen.SuccessScreenConfig
import co.calrato.hamrahplus.designsystem.components.successScreen.SuccessScreenItem
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.moneytransfer.R
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

/**
 * Most transfer details arrive as ready-to-show strings. Only amount and transferType are turned
 * into text later, in the stateless layer. viewModel defaults to a Hilt-provided instance; passing
 * one explicitly replaces it.
 */
@Composable
fun KartablSuccessScreen(
    modifier: Modifier = Modifier,
    kartablId:String,
    creator:String,
    approvers:String,
    executor:String,
    transferType: TransferType,
    sourceAccount:String,
    destinationAccount:String,
    dateAndTime:String,
    amount:Long,
    viewModel: KartablSuccessScreenViewModel = hiltViewModel(),
    expirationDateAndTime:String,
    onReturnToAllServices:()->Unit

) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState changes recompose the screen only while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // No other field of uiState is used in this function.
    val showShareSheet = uiState.isShowShareSheet
    // Arguments are passed by name, so the two functions' different parameter orders do not
    // matter. A share or hide click calls the view model, which updates uiState, and the new flag
    // comes back here as showShareSheet.
    KartablSuccessScreenStateLess(
        kartablId = kartablId,
        creator = creator,
        approvers = approvers,
        executor = executor,
        transferType = transferType,
        sourceAccount = sourceAccount,
        destinationAccount = destinationAccount,
        dateAndTime = dateAndTime,
        expirationDateAndTime = expirationDateAndTime,
        amount = amount,
        showShareSheet = showShareSheet,
        modifier = modifier,
        onClickShare =viewModel::showShareBottomSheet,
        onHideSHareSheet = viewModel::hideShareBottomSheet,
        onReturnToAllServices = onReturnToAllServices
    )
}
/**
 * Everything shown comes from parameters, so this can be previewed or tested without a view model.
 * onClickShare defaults to a no-op, but onHideSHareSheet and onReturnToAllServices have no default
 * and must be supplied. The transfer type row shows the string behind transferType.titleRes, and
 * firstCardTopText is read from resources. The success message, row labels and button text are
 * hard-coded literals. Both account rows use the same drawable, whatever account they show.
 */
@Composable
fun KartablSuccessScreenStateLess(
    kartablId:String,
    transferType: TransferType,
    modifier:Modifier = Modifier,
    onClickShare:()->Unit = {},
    sourceAccount:String,
    destinationAccount:String,
    dateAndTime:String,
    amount:Long,
    creator:String,
    approvers:String,
    executor:String,
    expirationDateAndTime:String,
    showShareSheet:Boolean,
    onHideSHareSheet:()->Unit,
    onReturnToAllServices:()->Unit

) {
    // Two cards are shown. In each card, every item but the last draws a spacer below it. The amount is passed in as a Long and formatted
    // with toRialFormat only here.
    ModularSuccessScreen(
        config = SuccessScreenConfig(
            successMessage = "درخواست شما به کارپوشه تایید کنندگان ارسال شد",
            cards = listOf(
                SuccessScreenCard(
                    items = listOf(
                        SuccessScreenItem(
                            key = "شناسه کارپوشه",
                            value = kartablId,
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "حساب مبدا",
                            value = sourceAccount,
                            imageRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_sepah_trimmed,
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "حساب مقصد",
                            value = destinationAccount,
                            imageRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_sepah_trimmed,
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "نوع انتقال",
                            value = stringResource(transferType.titleRes),
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "تاریخ و ساعت",
                            value = dateAndTime,
                            showSpacer = false
                        )
                    )),
                SuccessScreenCard(
                    items = listOf(
                        SuccessScreenItem(
                            key = "ثبت کننده",
                            value = creator,
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "مبلغ",
                            value = amount.toRialFormat(),
                            showSpacer = true

                        ),
                        SuccessScreenItem(
                            key = "تایید کنندگان",
                            value = approvers,
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "اجرا کننده",
                            value = executor,
                            showSpacer = true
                        ),
                        SuccessScreenItem(
                            key = "تاریخ انقضاء",
                            value = expirationDateAndTime,
                            showSpacer = false
                        )
                    ),
                )
            ),
            returnButtonText = "بازگشت به صفحه همه خدمات",
            onReturnClick = onReturnToAllServices
        ),
        showShareSheet = showShareSheet,
        onShowShareSheet = onClickShare,
        firstCardTopText = stringResource(R.string.kartablFirstCardTopText),
        onHideShareSheet = onHideSHareSheet
    )
}

/**
 * Passes fixed literal values with showShareSheet set to false, so no Hilt view model is needed to
 * draw the screen.
 */
@Preview
@Composable
private fun KartablSuccessScreenPreview(){
    HamrahPlusTheme {
        // The amount 900000000L is formatted by toRialFormat inside the stateless function, so the
        // preview shows that formatted text, not the raw digits.
        KartablSuccessScreenStateLess(
            kartablId = "123456",
            creator = "کاربر نمونه",
            approvers = "کاربر نمونه، کاربر دوم، کاربر سوم",
            executor = "کاربر نمونه",
            transferType = TransferType.DIRECT,
            sourceAccount = "5894214520364558",
            destinationAccount = "5894214520364558",
            dateAndTime = "1403/11/02 - 19:00",
            amount = 900000000L,
            expirationDateAndTime = "1403/11/02 - 19:00",
            showShareSheet = false,
            onHideSHareSheet = {},
            onClickShare = {},
            onReturnToAllServices = {},
        )
    }
}
