/*
 * Renders one contact row in a lazy list: it looks up the contact at the given index and passes it
 * to ContactItem at full width, with horizontal and bottom padding. An index outside the list
 * throws.
 */
package co.calrato.feature.contact.contactList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactResponse

@Composable
internal fun LazyItemScope.ContactItemContent(
    index: Int,
    items: List<ContactResponse>,
    onClickContact: (id: Long, givenName: String) -> Unit,
    onClickFilledContact: (ContactResponse) -> Unit,
) = with(items[index]) {
    ContactItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
        contact = items[index],
        onclickContact = { onClickContact(id, name) },
        onclickMore = { onClickFilledContact(this) }
    )
}
