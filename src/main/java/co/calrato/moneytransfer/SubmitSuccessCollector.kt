/*
 * Turns a successful submission into navigation: each emitted string becomes the success route's
 * dateAndTime. Other fields are copied from the assign-users route args, with the approver and
 * executer names added.
 */
package co.calrato.moneytransfer

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the submission date and opens the kartabl success screen.
 */
internal class SubmitSuccessCollector(
    private val approversList: List<NavAssignableUser>,
    private val executersList: List<NavAssignableUser>,
    private val navController: NavHostController,
    private val args: KartablAssignUsersRoute
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Joins the names one per line, so approvers "A" and "B" become "A\nB". An empty list
        // gives an empty string.
        val approverNames = approversList.joinToString("\n") { it.fullName }
        val executerNames = executersList.joinToString("\n") { it.fullName }

        // destinationOwner fills both destinationOwner and creator.
        navController.navigate(
            KartablSuccessRoute(
                kartablId = args.kartablId,
                dateAndTime = value,
                sourceDeposit = args.sourceDeposit,
                destinationDeposit = args.destinationDeposit,
                destinationOwner = args.destinationOwner,
                transferType = args.transferType,
                amount = args.amount,
                creator = args.destinationOwner,
                approvers = approverNames,
                executor = executerNames,
                expirationDateAndTime = args.expirationDate
            )
        ) {
            // Removes KartablConfirmation and every entry above it from the back stack, so Back
            // from the success screen does not return to the confirmation flow.
            popUpTo(KartablConfirmation::class) { inclusive = true }
        }
    }
}
