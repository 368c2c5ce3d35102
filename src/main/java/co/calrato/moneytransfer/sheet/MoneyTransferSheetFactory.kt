/*
 * Renders the money-transfer bottom sheets by casting each route to the sealed TransferSheetRoute
 * type and picking one sheet composable per subtype. Most route fields pass through unchanged, so
 * each sheet reports its result through the callback its route carries. Content relies on handles
 * having returned true for the route, because the cast is unchecked. Only the user-assignment
 * branch builds its own view model and wraps its callback so that the sheet closes after the
 * result is delivered.
 */
package co.calrato.moneytransfer.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.moneytransfer.sheet.assignUsers.AssignUserViewModel
import co.calrato.moneytransfer.sheet.assignUsers.AssignUsersSheet
import co.calrato.moneytransfer.sheet.dopay.DoPaySheet
import co.calrato.moneytransfer.sheet.reasons.ReasonsSheet
import co.calrato.moneytransfer.sheet.transfermethod.TransferTypeSheetContent
import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.api.SheetRoute
import co.calrato.sheet.compose.SheetFactory
import javax.inject.Inject

class MoneyTransferSheetFactory @Inject constructor() : SheetFactory {

    /**
     * Returns true for every subtype of the sealed interface and false for any other SheetRoute.
     */
    override fun handles(route: SheetRoute): Boolean = route is TransferSheetRoute

    @Composable
    override fun Content(route: SheetRoute, navigator: SheetNavigator) {
        // A route that handles would reject makes this cast throw ClassCastException; because the
        // interface is sealed, the when is exhaustive without an else branch.
        when (val route = route as TransferSheetRoute) {
            is TransferTypeRoute -> TransferTypeSheetContent(
                transferModels = route.transferModels,
                onSelectedType = route.onSelectedType
            )

            is TransferReasonsRoute -> ReasonsSheet(
                onSelectedReason = route.selectedReason,
                sheetNavigator = navigator
            )

            is DoPayRoute -> {
                // Uses the route's own ViewModelStoreOwner, whereas the assignment branch resolves
                // its view model from the composition's current owner.
                DoPaySheet(
                    transferType = route.transferType,
                    sheetNavigator = navigator,
                    amount = route.amount,
                    source = route.source,
                    destination = route.destination,
                    onTransferredSuccessfully = route.onTransferredSuccessfully,
                    viewModelStoreOwner = route.viewModelStoreOwner
                )
            }

            is AssignUsersSheetRoute -> {
                // One view model instance per role, keyed by the role name
                val assignUserViewModel = viewModel<AssignUserViewModel>(key = route.role.name)
                // remember keeps one lambda across recompositions and rebuilds it only when route
                // or navigator changes; route is a data class, so equal fields count as the same
                // key.
                AssignUsersSheet(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    onAssigned = remember(route, navigator) {
                        { assignedUsers: List<AssignableUser> ->
                            route.onAssignedUsers(assignedUsers)
                            // Dismissal follows the callback, so the caller receives the assigned
                            // users before the sheet closes.
                            navigator.dismiss()
                        }
                    },
                    role = route.role,
                    kartablId = route.kartablId,
                    viewModel = assignUserViewModel
                )
            }
        }
    }
}
