/*
 * Holds one composable lambda, created once as an object field and reused, that renders
 * DestinationTypeItem at full width with the fixed CARD destination type.
 */
package co.calrato.feature.contact.contactDestinationsList.selectDestinationTypeItemSheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.domain.model.contact.ContactDestinationsType

internal object ComposableSingletonsDestinationTypeItem {
  val itemPreview: @Composable () -> Unit = {
    DestinationTypeItem(modifier = Modifier.fillMaxWidth(),
        contactDestinationsType = ContactDestinationsType.CARD)
  }
}
