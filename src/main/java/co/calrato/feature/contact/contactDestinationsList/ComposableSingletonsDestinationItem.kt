/*
 * Holds one composable lambda that renders DestinationItem across the full width with a fixed card
 * destination, so the item can be drawn without a real contact.
 */
package co.calrato.feature.contact.contactDestinationsList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType

object ComposableSingletonsDestinationItem {
    @JvmField
    val lambda1911657651: @Composable () -> Unit = @Composable {
        // The destination is built entirely from constants: id 10, a sample title, a sixteen-digit
        // refNumber and type CARD.
        DestinationItem(
            modifier = Modifier.fillMaxWidth(),
            contactDestination =
            ContactDestinations(
                id = 10L,
                title = "مخاطب نمونه",
                refNumber = "1111222233334444",
                type = ContactDestinationsType.CARD,
            ),
        )
    }
}
