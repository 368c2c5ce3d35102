/*
 * Registers three navigation graphs for promissory notes: the notes list with its more, detail and
 * delete sheets; the guarantee-info flow with its postal-code sheet; and the note-issuing flow. It
 * also defines `NavController` helpers that push each route, and a text-sharing helper. Every
 * destination fetches its ViewModel with the owning graph's back stack entry as
 * `viewModelStoreOwner`, so the screens and sheets of one graph share one instance and its state.
 * The sheets read `selectedPromissory` from that shared instance, so they show only what was
 * stored there before they opened. Moving between destinations is left to the caller's lambdas,
 * which usually call the helpers below.
 */
package co.calrato.feature.promissory

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import co.dalnono.core.utils.toRialFormat
import co.calrato.feature.promissory.addGuarantee.GuaranteeCompleteInfoScreen
import co.calrato.feature.promissory.addGuarantee.GuaranteePromissorySharedVM
import co.calrato.feature.promissory.addPromissory.ChooseReceiverScreen
import co.calrato.feature.promissory.addPromissory.CompleteInfoScreen
import co.calrato.feature.promissory.addPromissory.ConfirmationScreen
import co.calrato.feature.promissory.addPromissory.IssuePromissorySharedViewModel
import co.calrato.feature.promissory.addPromissory.RealPersonInfoScreen
import co.calrato.feature.promissory.list.MyPromissoryNotesScreen
import co.calrato.feature.promissory.list.MyPromissoryNotesViewModel
import co.calrato.feature.promissory.list.PromissoryStatusItem
import co.calrato.feature.promissory.sheet.PostalCodeSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.AreYouSureSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.detailBottomSheet.DetailBottomSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.ItemMoreSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreBottomSheetMenuAction
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreSheetMenuItem
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.sheet.BaseSheetLayout
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.core.AppBarConfig
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.ToolbarGradientKey

/**
 * Builds all three graphs on the receiver and returns nothing. Every destination calls
 * `onBackPressed` both as the toolbar back action and to close sheets after an action. The last
 * three lambdas default to no-ops, so a caller that omits them gets buttons that do nothing.
 * `contentPaddingValues` is passed through unchanged to each full-screen destination.
 */
fun NavGraphBuilder.promissoryGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    navController: NavController,
    onBackPressed: () -> Unit,
    onPublishClick: () -> Unit,
    onGuaranteeClick: () -> Unit,
    onSelectBankReceiver: () -> Unit,
    onSelectRealPersonReceiver: () -> Unit,
    onMoreClick: () -> Unit,
    onDetailClick: () -> Unit,
    onConfirmPersonInfo: () -> Unit,
    onShowSureDeleteSheet: () -> Unit,
    onConfirmCompleteInfo: () -> Unit,
    onCLickDateInputText: () -> Unit = {},
    onConfirmGuaranteeCompleteInfoClick: () -> Unit = {},
    onClickChangeGuaranteeAddress: () -> Unit = {},
) {
    // The list graph starts at the notes list. Its three sheets live in the same graph, so they
    // can reach the list's ViewModel through the graph entry.
    navigation<PromissoryGraph>(startDestination = MyPromissoryNotesRoute) {
        bottomSheet<PromissoryConfirmDeleteRoute> { backStackEntry ->
            val parent = remember(backStackEntry) {
                // `getBackStackEntry` throws if no `PromissoryGraph` entry is on the back stack,
                // so this sheet can only be opened while that graph is active. Keying `remember`
                // on `backStackEntry` does the lookup once per entry instead of on every
                // recomposition.
                navController.getBackStackEntry<PromissoryGraph>()
            }
            // Scoping to the graph entry returns the same `MyPromissoryNotesViewModel` the list
            // screen uses. Without this owner, Hilt would create a fresh instance scoped to the
            // sheet, with none of the list's state.
            val viewModel = hiltViewModel<MyPromissoryNotesViewModel>(viewModelStoreOwner = parent)
            BaseSheetLayout {
                // Confirm calls `deletePromissory` on the shared instance and then closes the
                // sheet, in that order. Dismiss only closes the sheet.
                AreYouSureSheet(
                    title = "آیا از حذف این مورد اطمینان دارید؟",
                    confirmButton = {
                        viewModel.deletePromissory()
                        onBackPressed()
                    },
                    dismissButton = onBackPressed
                )
            }
        }
        bottomSheet<PromissoryMoreRoute> { backStackEntry ->
            val context = LocalContext.current
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<PromissoryGraph>()
            }
            val viewModel = hiltViewModel<MyPromissoryNotesViewModel>(viewModelStoreOwner = parent)
            // Collects the shared UI state only while the lifecycle is at least STARTED, and
            // recomposes the sheet when it changes.
            val promissoryUiState by viewModel.uiState.collectAsStateWithLifecycle()
            BaseSheetLayout {
                ItemMoreSheet(
                    items = listOf(
                        MoreSheetMenuItem(
                            action = MoreBottomSheetMenuAction.SHARE,
                            title = "اشتراک\u200cگذاری شماره خزانه\u200cداری",
                            icon = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_copy
                        ),
                        MoreSheetMenuItem(
                            action = MoreBottomSheetMenuAction.DETAILS,
                            title = "جزئیات سفته", icon = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_more_solid
                        )
                    )
                ) {
                    // Only `SHARE` and `DETAILS` are offered in `items`. Any other action value
                    // falls into the empty `else` branch and does nothing.
                    when (it) {
                        MoreBottomSheetMenuAction.SHARE -> {
                            // With no selection, the shared text is the literal "---". This branch
                            // does not call `onBackPressed`, so the more sheet stays open behind
                            // the system chooser.
                            shareText(
                                context,
                                promissoryUiState.selectedPromissory?.promissoryId ?: "---"
                            )
                        }

                        // Only forwards to the caller. Whether this sheet closes before the detail
                        // sheet opens depends on that lambda.
                        MoreBottomSheetMenuAction.DETAILS -> {
                            onDetailClick()
                        }

                        else -> {}
                    }
                }
            }
        }
        bottomSheet<PromissoryDetailRoute> { backStackEntry ->
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<PromissoryGraph>()
            }
            val myPromissoryNotesViewModel =
                hiltViewModel<MyPromissoryNotesViewModel>(viewModelStoreOwner = parent)
            val promissoryUiState by myPromissoryNotesViewModel.uiState.collectAsStateWithLifecycle()
            // When `selectedPromissory` is null, the destination emits nothing, so the sheet has
            // no content.
            promissoryUiState.selectedPromissory?.let { item ->
                BaseSheetLayout {
                    DetailBottomSheet(
                        items = listOf(
                            DetailItemUiModel(
                                key = "مبلغ تعهد سفته",
                                value = item.amount.toRialFormat()
                            ),
                            DetailItemUiModel(
                                key = "شناسه خزانه داری",
                                value = item.promissoryId,
                                isCopyable = true

                            ),
                            DetailItemUiModel(
                                key = "تاریخ سررسید",
                                value = item.dueDate
                            ),
                            DetailItemUiModel(
                                key = "نام بانک عامل",
                                value = item.agentName
                            ),
                            DetailItemUiModel(
                                key = "نام ذینفع",
                                value = item.recipientFullName
                            ),
                            DetailItemUiModel(
                                key = "کدملی ذینفع",
                                value = item.recipientNationalCode
                            ),
                            DetailItemUiModel(
                                key = "شماره همراه ذینفع",
                                value = item.recipientMobileNumber
                            )
                        ),

                        header = {
                            Column {
                                // `SpaceBetween` pins the status chip to the start edge. The inner
                                // row fills the rest of the width.
                                Row(
                                    modifier = Modifier.Companion.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Companion.CenterVertically
                                ) {
                                    PromissoryStatusItem(
                                        state = item.promissoryStatus,
                                        title = item.statusTitle
                                    )
                                    // `weight(1f)` gives this row all width left after the status
                                    // item. `Arrangement.End` then pushes the id and the logo to
                                    // the far edge.
                                    Row(
                                        modifier = Modifier.Companion.weight(1f),
                                        horizontalArrangement = Arrangement.End,
                                        verticalAlignment = Alignment.Companion.CenterVertically
                                    ) {
                                        // Shows the same `promissoryId` that the list below also
                                        // shows as a copyable row.
                                        Bold14(item.promissoryId)
                                        // Coil loads a raw resource rather than a URL. A null
                                        // `contentDescription` marks the image as decorative for
                                        // accessibility services.
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(co.calrato.hamrahplus.ui.resouces.R.raw.sepah_logo)
                                                .build(),
                                            contentDescription = null,
                                            modifier = Modifier.Companion
                                                .padding(16.dp)
                                                .size(24.dp),
                                            filterQuality = FilterQuality.Medium,
                                        )
                                    }
                                }
                                // Draws a 1 dp full-width line that separates the header from the
                                // detail rows.
                                HorizontalDivider(
                                    modifier = Modifier.Companion
                                        .height(1.dp)
                                        .fillMaxWidth(),
                                    color = AppTheme.palette.tertiary3,
                                )
                            }
                        },
                    )
                }
            }
        }
        // The start destination of `PromissoryGraph` and the place where the shared
        // `MyPromissoryNotesViewModel` is first used.
        composable<MyPromissoryNotesRoute> { backStackEntry ->
            LocalAppChromeController.current.apply {
                // `LaunchedEffect(Unit)` runs `configure` once each time this destination enters
                // composition, not on every recomposition. The `onBackPressed` captured here is
                // the one passed in when the graph was built.
                LaunchedEffect(Unit) {
                    configure(
                        AppBarConfig(
                            titleText = "سفته های من",
                            showTitle = true,
                            showBack = true,
                            onBackClick = onBackPressed,
                            showProfile = false,
                            gradientKey = ToolbarGradientKey.Home
                        )
                    )
                }
            }
            // The same lookup as in the sheets. The list and its sheets therefore resolve to one
            // ViewModel instance for as long as the graph entry lives.
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<PromissoryGraph>()
            }
            // This instance holds the state, including `selectedPromissory`, that the more, detail
            // and delete sheets read.
            val viewModel = hiltViewModel<MyPromissoryNotesViewModel>(viewModelStoreOwner = parent)
            MyPromissoryNotesScreen(
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.fillMaxSize(),
                myPromissoryNotesViewModel = viewModel,
                onMoreClick = onMoreClick,
                onShowSureDeleteSheet = onShowSureDeleteSheet,
                onGuaranteeClick = onGuaranteeClick,
                onPublishClick = onPublishClick
            )
        }
    }
    // A sibling graph of `PromissoryGraph`, not nested inside it. Its
    // `GuaranteePromissorySharedVM` lives as long as the `AddGuaranteeGraph` entry, separate from
    // the list's ViewModel.
    navigation<AddGuaranteeGraph>(startDestination = GuaranteeCompleteInfoRoute) {
        composable<GuaranteeCompleteInfoRoute> { backStackEntry ->
            LocalAppChromeController.current.apply {
                LaunchedEffect(Unit) {
                    configure(
                        AppBarConfig(
                            titleText = "اطلاعات سفته تضمینی",
                            showTitle = true,
                            showBack = true,
                            onBackClick = onBackPressed,
                            showProfile = false,
                            gradientKey = ToolbarGradientKey.Home
                        )
                    )
                }
            }
            // Resolves the guarantee graph entry so this screen and the address sheet share one
            // `GuaranteePromissorySharedVM`.
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<AddGuaranteeGraph>()
            }
            val promissorySharedVM =
                hiltViewModel<GuaranteePromissorySharedVM>(viewModelStoreOwner = parent)
            // Confirm and change-address taps are forwarded to the caller's lambdas. Opening the
            // address sheet is done by whatever `onClickChangeGuaranteeAddress` does.
            GuaranteeCompleteInfoScreen(
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.fillMaxSize(),
                sharedViewModel = promissorySharedVM,
                onConfirmClick = onConfirmGuaranteeCompleteInfoClick,
                onClickChangeAddress = onClickChangeGuaranteeAddress
            )
        }
        bottomSheet<GuaranteeAddressSheetRoute> { backStackEntry ->
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<AddGuaranteeGraph>()
            }
            val promissorySharedVM =
                hiltViewModel<GuaranteePromissorySharedVM>(viewModelStoreOwner = parent)
            // Reads and writes `postalCodeState` on the shared instance. The guarantee screen
            // therefore sees the entered code after the sheet closes.
            PostalCodeSheet(
                postalCodeState = promissorySharedVM.postalCodeState,
                // This flow sends the postal code unchecked, so no error holds the button back.
                postalCodeError = null,
                onConfirm = {
                    promissorySharedVM.inquiryAddress()
                    onBackPressed()
                }
            )
        }
    }
    // The issuing flow starts at receiver choice. Its four destinations all share one
    // `IssuePromissorySharedViewModel` scoped to the `AddPromissoryGraph` entry, so values entered
    // on one step stay available on later steps.
    navigation<AddPromissoryGraph>(startDestination = ChooseReceiverRoute) {
        composable<ChooseReceiverRoute> { backStackEntry ->
            LocalAppChromeController.current.apply {
                // Unlike the list and guarantee screens, the issuing screens leave `showProfile`
                // unset, so `AppBarConfig`'s default applies.
                LaunchedEffect(Unit) {
                    configure(
                        AppBarConfig(
                            titleText = "صدور سفته",
                            showTitle = true,
                            showBack = true,
                            onBackClick = onBackPressed,
                            gradientKey = ToolbarGradientKey.Home
                        )
                    )
                }
            }
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<AddPromissoryGraph>()
            }
            val promissorySharedVM =
                hiltViewModel<IssuePromissorySharedViewModel>(viewModelStoreOwner = parent)
            // Choosing a receiver type only calls the caller's lambdas. Moving on, for example via
            // `navigateToCompleteInfoScreen`, is done there.
            ChooseReceiverScreen(
                modifier = Modifier.Companion.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onBankSelect = onSelectBankReceiver,
                onRealPersonSelect = onSelectRealPersonReceiver,
                sharedViewModel = promissorySharedVM
            )
        }
        composable<ConfirmPromissoryRoute> { backStackEntry ->
            LocalAppChromeController.current.apply {
                LaunchedEffect(Unit) {
                    configure(
                        AppBarConfig(
                            titleText = "صدور سفته",
                            showTitle = true,
                            showBack = true,
                            onBackClick = onBackPressed,
                            gradientKey = ToolbarGradientKey.Home
                        )
                    )
                }
            }
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<AddPromissoryGraph>()
            }
            val promissorySharedVM =
                hiltViewModel<IssuePromissorySharedViewModel>(viewModelStoreOwner = parent)
            // The confirmation step gets no callbacks here. It works only through the shared
            // ViewModel it is given.
            ConfirmationScreen(
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.Companion.fillMaxSize(),
                sharedViewModel = promissorySharedVM

            )
        }
        composable<CompleteInfoRoute> { backStackEntry ->
            LocalAppChromeController.current.apply {
                LaunchedEffect(Unit) {
                    configure(
                        AppBarConfig(
                            titleText = "صدور سفته",
                            showTitle = true,
                            showBack = true,
                            onBackClick = onBackPressed,
                            gradientKey = ToolbarGradientKey.Home
                        )
                    )
                }
            }
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<AddPromissoryGraph>()
            }
            val promissorySharedVM =
                hiltViewModel<IssuePromissorySharedViewModel>(viewModelStoreOwner = parent)
            // `toRoute` decodes the typed arguments stored in this entry. For example,
            // `navigateToCompleteInfoScreen(true)` pushes `CompleteInfoRoute(true)`, and here
            // `route.isRealReceiver` reads back `true`.
            val route = backStackEntry.toRoute<CompleteInfoRoute>()
            CompleteInfoScreen(
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.Companion.fillMaxSize(),
                isRealReceiver = route.isRealReceiver,
                sharedViewModel = promissorySharedVM,
                onConfirmCompleteInfo = {
                    onConfirmCompleteInfo()
                }
            )
        }
        // Registered with `composable`, not `bottomSheet`, so it opens full screen. It never calls
        // `configure`, so the toolbar keeps whatever the previous destination set.
        composable<PromissoryPersonInfoRoute> { backStackEntry ->
            val parent = remember(backStackEntry) {
                navController.getBackStackEntry<AddPromissoryGraph>()
            }
            val promissorySharedVM =
                hiltViewModel<IssuePromissorySharedViewModel>(viewModelStoreOwner = parent)
            RealPersonInfoScreen(
                onConfirm = onConfirmPersonInfo,
                sharedViewModel = promissorySharedVM,
                contentPaddingValues = contentPaddingValues
            )
        }
    }
}

/**
 * Each helper pushes one route object. The optional `builder` lets callers add nav options such as
 * `popUpTo` or `launchSingleTop`, and the empty default pushes with no extra options.
 */
fun NavController.navigateToPromissoryList(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(MyPromissoryNotesRoute, builder)
}

fun NavController.navigateToChooseReceiverScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(ChooseReceiverRoute, builder)
}

/**
 * Only this helper carries an argument. The Boolean is stored in the route and read back by the
 * `CompleteInfoRoute` destination above.
 */
fun NavController.navigateToCompleteInfoScreen(
    isRealReceiver: Boolean,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    navigate(CompleteInfoRoute(isRealReceiver), builder)
}

/**
 * Opens the more sheet. It shows useful content only when the list graph is on the back stack and
 * a note is selected in its ViewModel.
 */
fun NavController.navigateToPromissoryMoreBottomSheet(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(PromissoryMoreRoute, builder)
}

fun NavController.navigateToPromissoryDetailBottomSheet(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(PromissoryDetailRoute, builder)
}

/**
 * Opens the delete confirmation sheet. Confirming it calls `deletePromissory` on the list graph's
 * shared ViewModel.
 */
fun NavController.navigateToPromissorySureDeleteBottomSheet(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(PromissoryConfirmDeleteRoute, builder)
}

/**
 * Despite the helper's name, the target destination is a full-screen composable.
 */
fun NavController.navigateToPersonInfoSheet(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(PromissoryPersonInfoRoute, builder)
}

fun NavController.navigateToConfirmScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(ConfirmPromissoryRoute, builder)
}

/**
 * Opens the postal-code sheet, which works on the `AddGuaranteeGraph` ViewModel, so that graph's
 * entry must be on the back stack.
 */
fun NavController.navigateToGuaranteeAddressSheet(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(GuaranteeAddressSheetRoute, builder)
}

fun NavController.navigateToGuaranteeCompleteInfoScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(GuaranteeCompleteInfoRoute, builder)
}

/**
 * Wraps `text` in an `ACTION_SEND` intent and lets the user pick a target app. `title` is shown
 * only as the chooser's heading and is not sent with the text.
 */
fun shareText(context: Context, text: String, title: String = "شماره خزانه داری") {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // `createChooser` shows the app picker every time, even if the user set a default app for
    // sharing text.
    val processSelector = Intent.createChooser(sendIntent, title)
    context.startActivity(processSelector)

}
