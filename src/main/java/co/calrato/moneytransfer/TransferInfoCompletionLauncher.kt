/*
 * Reacts to the transfer info completion view model's results. Each submitted request id opens the
 * assignable users screen, carrying over the destination owner and expiration date from the first
 * confirmation route. Each error message shows as an error snackbar.
 */
package co.calrato.moneytransfer

import androidx.navigation.NavHostController
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.moneytransfer.kartabl.KartablTransferInfoCompletionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchTransferInfoCompletion(
    scope: CoroutineScope,
    kartablViewModel: KartablTransferInfoCompletionViewModel,
    navController: NavHostController,
    args: KartablFirstConfirmationRoute,
) {
    scope.launch {
        kartablViewModel.submitResult.collect { requestId ->
            navController.navigate(
                AssignableUsersRoute(
                    kartablId = requestId,
                    destinationOwner = args.destinationOwner,
                    expirationDate = args.expirationDate,
                ),
            ) {
                // Drop the confirmation screen from the back stack
                popUpTo<KartablConfirmation> { inclusive = true }
            }
        }
    }

    // This is a separate launch because the result collect above suspends its coroutine, so an
    // error collector placed after it would not run.
    scope.launch {
        kartablViewModel.submitError.collect { errorMessage ->
            SnackBarManager.showMessage(UiText.DynamicString(errorMessage), SnackType.ERROR)
        }
    }
}
