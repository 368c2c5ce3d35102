/*
 * Renders every sheet of the kartabl feature, choosing from the route which composable to show and
 * which view model backs it. The host asks handles() and then calls Content with the route and a
 * navigator. The detail sheet's action callback pushes either a confirm route or an edit route
 * onto that navigator, and the confirm branch asks detailOwner for a KartablDetailViewModel, the
 * same type and owner the detail branch uses. Outcomes come back as navigation: success dismisses
 * one sheet, an error dismisses all sheets and shows a snackbar, and the expiration picker hands
 * its date to the edit view model.
 */
package co.calrato.feature.kartabl.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreOwner
import co.calrato.feature.kartabl.sheet.detail.KartablAction
import co.calrato.feature.kartabl.sheet.detail.KartablDetail
import co.calrato.feature.kartabl.sheet.detail.KartablDetailEvent
import co.calrato.feature.kartabl.sheet.detail.KartablDetailViewModel
import co.calrato.feature.kartabl.sheet.detail.KartablDetailViewModelFactory
import co.calrato.feature.kartabl.sheet.edit.EditKartablViewModel
import co.calrato.feature.kartabl.sheet.edit.EditKartablViewModelFactory
import co.calrato.feature.kartabl.sheet.edit.EditSheet
import co.calrato.feature.kartabl.sheet.kartabltype.KartablTypesSheet
import co.calrato.feature.kartabl.timeline.KartablTimelineSheet
import co.calrato.feature.kartabl.timeline.KartablTimelineViewModel
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerContent
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.api.SheetRoute
import co.calrato.sheet.compose.SheetFactory
import javax.inject.Inject

/**
 * Has no injected dependencies; it only maps KartablSheetRoute subtypes to composables.
 */
class KartablSheetFactory @Inject constructor() : SheetFactory {
    /**
     * Content casts the route without checking it, so the caller must get true from this before
     * calling Content.
     */
    override fun handles(route: SheetRoute): Boolean = route is KartablSheetRoute

    @Composable
    override fun Content(
        route: SheetRoute,
        navigator: SheetNavigator,
    ) {
        // The detail and confirm sheets share one store; the edit sheet has its own.
        val detailOwner = rememberViewModelStoreOwner()
        // Both owners are remembered before the when, so they exist whichever branch runs, even
        // when that branch never uses them.
        val editOwner = rememberViewModelStoreOwner()
        // The cast throws ClassCastException for any other route type. Shadowing the parameter
        // lets each branch below smart-cast to its own subtype.
        val route = route as KartablSheetRoute
        when (route) {
            is KartablDetailRoute -> {
                // The creation callback passes kartablId to the assisted factory, so this instance
                // is built for that one item and is held by detailOwner.
                val viewModel =
                    hiltViewModel<KartablDetailViewModel, KartablDetailViewModelFactory>(
                        viewModelStoreOwner = detailOwner,
                        creationCallback = { factory -> factory.create(route.kartablId) },
                    )

                // Resolved during composition because the onKartablAction lambda below is not
                // composable and cannot call stringResource itself.
                val executeTitle = stringResource(R.string.confirm_execute_action)
                val denyTitle = stringResource(R.string.confirm_deny_action)
                val cancelTitle = stringResource(R.string.confirm_cancel_action)
                val approveTitle = stringResource(R.string.confirm_approve_action)

                KartablDetail(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 24.dp),
                    viewModel = viewModel,
                    onKartablAction = { action ->
                        when (action) {
                            // Each of the four state-changing actions opens a KartablConfirmAction
                            // carrying its localized title, the action and the id. The confirm
                            // branch later maps that action back to one of its two loading flags.
                            KartablAction.CANCEL -> {
                                navigator.show(
                                    KartablConfirmAction(
                                        title = cancelTitle,
                                        action = action,
                                        kartablId = route.kartablId,
                                    ),
                                )
                            }

                            KartablAction.DENY -> {
                                navigator.show(
                                    KartablConfirmAction(
                                        title = denyTitle,
                                        action = action,
                                        kartablId = route.kartablId,
                                    ),
                                )
                            }

                            KartablAction.APPROVE -> {
                                navigator.show(
                                    KartablConfirmAction(
                                        title = approveTitle,
                                        action = action,
                                        kartablId = route.kartablId,
                                    ),
                                )
                            }

                            KartablAction.EXECUTE -> {
                                navigator.show(
                                    KartablConfirmAction(
                                        title = executeTitle,
                                        action = action,
                                        kartablId = route.kartablId,
                                    ),
                                )
                            }

                            // Edit skips confirmation and opens the edit sheet for the same id.
                            KartablAction.EDIT -> {
                                navigator.show(
                                    KartablEditRoute(
                                        kartablId = route.kartablId,
                                    ),
                                )
                            }
                        }
                    },
                )
            }

            // Matched by equality rather than with is, so this route carries no parameters, and
            // this branch creates no view model.
            KartablTypeRoute -> {
                KartablTypesSheet(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 24.dp),
                )
            }

            is KartablEditRoute -> {
                // Held by editOwner, so this edit view model is separate from the detail and
                // confirm one.
                val viewModel =
                    hiltViewModel<EditKartablViewModel, EditKartablViewModelFactory>(
                        viewModelStoreOwner = editOwner,
                        creationCallback = { factory -> factory.create(route.kartablId) },
                    )
                // Lifecycle-aware collection. state.value is read on every recomposition and
                // passed down as a plain value.
                val state = viewModel.uiState.collectAsStateWithLifecycle()

                // The date picker opens as another sheet. Its callback writes the chosen date into
                // this same view model and then calls navigator.dismiss().
                EditSheet(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 24.dp),
                    expiryDate = viewModel.expirationInput,
                    transactionDesc = viewModel.descInput,
                    uiState = state.value,
                    onSubmit = viewModel::submitEdit,
                    onSelectExpirationDate = {
                        navigator.show(
                            ExpirationDateRoute(
                                onSelectedDate = {
                                    viewModel.setExpirationDate(it)
                                    navigator.dismiss()
                                },
                            ),
                        )
                    },
                )
            }

            is KartablConfirmAction -> {
                // Same view model type, owner and kartablId as the detail branch. The loading
                // flags read below and the events collected here come from whichever instance
                // detailOwner returns.
                val viewModel =
                    hiltViewModel<KartablDetailViewModel, KartablDetailViewModelFactory>(
                        viewModelStoreOwner = detailOwner,
                        creationCallback = { factory -> factory.create(route.kartablId) },
                    )

                val event = viewModel.events
                // Keyed on the flow instance, so collection restarts only if events returns a
                // different flow. It stops when this branch leaves composition.
                LaunchedEffect(event) {
                    event.collect {
                        when (it) {
                            KartablDetailEvent.ActionSuccess -> {
                                // Success dismisses just this confirm sheet through
                                // navigator.dismiss().
                                navigator.dismiss()
                            }

                            is KartablDetailEvent.ActionError -> {
                                // On error every sheet is closed before the error message is shown
                                // as a snackbar.
                                navigator.dismissAll()
                                SnackBarManager.showMessage(it.message, type = SnackType.ERROR)
                            }
                        }
                    }
                }

                val state = viewModel.uiState.collectAsStateWithLifecycle()

                // For example, APPROVE reads isLoadingPositiveAction and CANCEL reads
                // isLoadingNegativeAction. EDIT falls to else and yields false, although the
                // detail branch never opens a confirm sheet for EDIT.
                val isLoading =
                    when (route.action) {
                        KartablAction.EXECUTE, KartablAction.APPROVE -> state.value.isLoadingPositiveAction
                        KartablAction.DENY, KartablAction.CANCEL -> state.value.isLoadingNegativeAction
                        else -> false
                    }

                // onConfirm forwards the note text the sheet hands back, together with the route's
                // action and id. onDismiss closes only this sheet.
                ConfirmActionSheet(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 24.dp),
                    title = route.title,
                    onConfirm = {
                        viewModel.doKartablAction(
                            action = route.action,
                            kartablId = route.kartablId,
                            note = it,
                        )
                    },
                    onDismiss = navigator::dismiss,
                    isLoading = isLoading,
                )
            }

            is ExpirationDateRoute -> {
                // The range is given in Jalali calendar years. The done callback is the lambda
                // stored on the route by the edit branch.
                JalaliDatePickerContent(
                    onClickDone = route.onSelectedDate,
                    yearRange = 1400..1420,
                )
            }

            is KartablTimelineRoute -> {
                // No owner and no creation callback are given, so the id reaches this view model
                // only through loadTimeline.
                val viewModel = hiltViewModel<KartablTimelineViewModel>()
                val state = viewModel.uiState.collectAsStateWithLifecycle()
                // The load runs again whenever kartablId changes, and onRetry below calls the same
                // load by hand.
                LaunchedEffect(route.kartablId) {
                    viewModel.loadTimeline(route.kartablId)
                }

                KartablTimelineSheet(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                    uiState = state.value,
                    onRetry = { viewModel.loadTimeline(route.kartablId) },
                    onShareClick = {},
                )
            }
        }
    }
}
