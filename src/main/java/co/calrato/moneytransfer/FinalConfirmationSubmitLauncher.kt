/*
 * Starts two coroutines in the caller's scope so the final confirmation view model's submit
 * success and submit error outcomes are handled in parallel.
 */
package co.calrato.moneytransfer

import androidx.navigation.NavHostController
import co.calrato.moneytransfer.kartabl.KartablFinalConfirmationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchFinalConfirmationSubmit(
    scope: CoroutineScope,
    finalViewModel: KartablFinalConfirmationViewModel,
    approversList: List<NavAssignableUser>,
    executersList: List<NavAssignableUser>,
    navController: NavHostController,
    args: KartablAssignUsersRoute,
) {
    scope.launch {
        collectSubmitSuccess(finalViewModel, approversList, executersList, navController, args)
    }

    // Errors get their own coroutine, so they are collected alongside the success handling instead
    // of waiting for it to finish.
    scope.launch {
        finalViewModel.submitError.collect(SubmitErrorCollector)
    }
}
