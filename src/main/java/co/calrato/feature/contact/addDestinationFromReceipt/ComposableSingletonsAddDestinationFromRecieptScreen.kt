/*
 * Keeps two composable lambdas as static JVM fields of a singleton object, so each is built once
 * and the same instance is returned wherever the field is read. The first draws the stateless
 * add-destination-from-receipt screen with fixed sample contacts. The second draws a 24 dp add
 * icon, and neither lambda reads or changes shared state.
 */
package co.calrato.feature.contact.addDestinationFromReceipt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Holds only the two lambdas and no other state; its vals are set the first time the object is
 * accessed.
 */
object ComposableSingletonsAddDestinationFromRecieptScreen {
    /**
     * Sample rendering of the stateless screen at full width with a hardcoded contact list, so the
     * screen can be drawn without any loaded data.
     */
    @JvmField
    val lambda2116769185: @Composable () -> Unit = @Composable {
        // The eleven contacts have ids 1 to 11, share one name and have empty destination lists;
        // selectedContact uses id 0 and a blank name, an id that matches none of them.
        AddDestinationFromReceiptScreenStateLess(
            modifier = Modifier.fillMaxWidth(),
            contacts =
                listOf(
                    ContactResponse(
                        id = 1,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 2,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 3,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 4,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 5,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 6,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 7,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 8,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 9,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 10,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                    ContactResponse(
                        id = 11,
                        name = "مخاطب نمونه",
                        destinations = emptyList(),
                    ),
                ),
            selectedContact = ContactResponse(0, "", emptyList()),
        )
    }

    /**
     * Add icon fixed at 24 by 24 dp; contentDescription is null, so accessibility services treat
     * it as decorative and give it no spoken label.
     */
    @JvmField
    val lambda912939666: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
        )
    }
}
