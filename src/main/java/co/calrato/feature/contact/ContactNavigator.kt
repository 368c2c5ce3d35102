/*
 * Registers a nested navigation graph for the contact feature with three type-safe destinations
 * (the contact list, one contact's destinations, and adding a destination from a receipt), plus
 * NavController extensions that navigate to each. Each destination sets the shared top bar through
 * LocalAppChromeController, gets its view model from Hilt and passes the caller's padding and
 * callbacks to its screen. Moving between destinations is left to those callbacks; the graph
 * itself only wires the back arrow and completion to onBackPressed.
 */
package co.calrato.feature.contact

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import co.calrato.feature.contact.addDestinationFromReceipt.AddDestinationFromReceiptScreen
import co.calrato.feature.contact.addDestinationFromReceipt.AddDestinationFromReceiptVM
import co.calrato.feature.contact.contactDestinationsList.ContactDestinationsListScreen
import co.calrato.feature.contact.contactDestinationsList.ContactDestinationsListViewModel
import co.calrato.feature.contact.contactList.ContactListScreen
import co.calrato.feature.contact.contactList.ContactListViewModel
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * onclickContactDestinations defaults to a no-op, so tapping a contact does nothing unless the
 * caller supplies it; it takes contactId as a Long, while onClickAddDestinationToContact takes it
 * as a String.
 */
fun NavGraphBuilder.contactGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onclickContactDestinations : (contactId: Long, contactName:String) -> Unit = {_,_->},
    onBackPressed: () -> Unit,
    onClickAddDestinationToContact: (contactId: String, contactName: String) -> Unit,
) {
    // Navigating to ContactGraph opens ContactListScreen first, because it is the start
    // destination.
    navigation<ContactGraph>(
        startDestination = ContactListScreen
    ) {
        composable<ContactListScreen> {
            val appController = LocalAppChromeController.current
            // Keying on Unit runs the block once when the destination enters composition, not on
            // every recomposition, so it keeps the onBackPressed captured at that time.
            LaunchedEffect(Unit) {
                appController.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        "مخاطبین",
                        showBackArrow = true,
                        onclickBackArrow = onBackPressed
                    )
                )
            }
            val contactListViewModel = hiltViewModel<ContactListViewModel>()
            ContactListScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                contactListViewModel = contactListViewModel,
                onclickContact = onclickContactDestinations
            )
        }
        composable<ContactDestinationsListScreen> { backStackEntry ->
            val model: ContactDestinationsListViewModel = hiltViewModel<ContactDestinationsListViewModel>()
            val appController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appController.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        backStackEntry.toRoute<ContactDestinationsListScreen>().contactName,
                        showBackArrow = true,
                        onclickBackArrow = onBackPressed
                    )
                )
            }
            ContactDestinationsListScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                contactDestinationsListViewModel = model,
                onClickAddDestinationToContact = onClickAddDestinationToContact
            )
        }
        composable<AddDestinationFromReceiptRoute> {
            val vm = hiltViewModel<AddDestinationFromReceiptVM>()
            val appController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appController.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        "افزودن به مخاطبین",
                        showBackArrow = true,
                        onclickBackArrow = onBackPressed
                    )
                )
            }

            AddDestinationFromReceiptScreen(
                modifier = Modifier.fillMaxSize(),
                addDestinationFromReceiptVM = vm,
                onAddComplete = { onBackPressed() },
                contentPaddingValues = contentPaddingValues
            )
        }
    }
}

fun NavController.navigateToContactList(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(ContactListScreen, builder)
}

/**
 * Because builder comes first and has a default, callers that omit it must pass contactId and
 * contactName as named arguments.
 */
fun NavController.navigateToContactDestinationsList(builder: NavOptionsBuilder.() -> Unit = {}, contactId: Long, contactName:String) {
    navigate(ContactDestinationsListScreen(contactId, contactName), builder)
}

/**
 * refNumber and type travel as the AddDestinationFromReceiptRoute arguments; pass them by name
 * when builder is left at its default.
 */
fun NavController.navigateToAddDestinationFromReceiptScreen(builder: NavOptionsBuilder.() -> Unit = {}, refNumber: String, type: String) {
    navigate(AddDestinationFromReceiptRoute(refNumber, type), builder)
}
