/*
 * Links the final confirmation view model's submitSuccess stream to navigation by collecting it
 * with a SubmitSuccessCollector built from the assigned users and route arguments.
 */
package co.calrato.moneytransfer

import androidx.navigation.NavHostController
import co.calrato.moneytransfer.kartabl.KartablFinalConfirmationViewModel

internal suspend fun collectSubmitSuccess(
    finalViewModel: KartablFinalConfirmationViewModel,
    approversList: List<NavAssignableUser>,
    executersList: List<NavAssignableUser>,
    navController: NavHostController,
    args: KartablAssignUsersRoute
) {
    // Suspends while collecting, and each emitted value leads to one navigation to the success
    // screen.
    finalViewModel.submitSuccess.collect(
        SubmitSuccessCollector(
            approversList = approversList,
            executersList = executersList,
            navController = navController,
            args = args
        )
    )
}
