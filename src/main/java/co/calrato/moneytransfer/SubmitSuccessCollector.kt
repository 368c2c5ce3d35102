package co.calrato.moneytransfer

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives a tracking number and opens the kartabl success screen.
 */
internal class SubmitSuccessCollector(
    private val approversList: List<NavAssignableUser>,
    private val executersList: List<NavAssignableUser>,
    private val navController: NavHostController,
    private val args: KartablAssignUsersRoute
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // One name per line; an empty list gives an empty string.
        val approverNames = approversList.joinToString("\n") { it.fullName }
        val executerNames = executersList.joinToString("\n") { it.fullName }

        // destinationOwner fills both recipientFullName and accountHolderName.
        navController.navigate(
            KartablSuccessRoute(
                kartablId = args.kartablId,
                trackingNumber = value,
                selectedSourceDeposit = args.sourceDeposit,
                selectedDestinationDeposit = args.destinationDeposit,
                recipientFullName = args.destinationOwner,
                transferType = args.transferType,
                amount = args.amount,
                accountHolderName = args.destinationOwner,
                approvers = approverNames,
                executers = executerNames,
                expirationDate = args.expirationDate
            )
        ) {
            // Removes KartablConfirmation and everything above it, so back never returns to the
            // submitted request.
            popUpTo(KartablConfirmation::class) { inclusive = true }
        }
    }
}
