/*
 * Draws one contact as a rounded, bordered card with the contact's name and a profile icon at the
 * end edge and an optional overflow button at the start edge. Tapping the card runs the contact
 * callback, and the overflow button has its own handler. A preview shows the card in light and
 * dark themes.
 */
package co.calrato.feature.contact.contactList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    contact: ContactResponse,
    onclickContact: () -> Unit = {},
    haveMoreButton: Boolean = true,
    onclickMore: () -> Unit = {}
){
    val colors = AppTheme.palette
    // Clip comes before background and clickable so the fill and touch ripple stay inside the 16dp
    // corners, and padding comes last so it insets only the content while the whole card stays
    // tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = colors.tertiary1)
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = colors.tertiary2
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable {
                onclickContact.invoke()
            }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Box stacks its children, so this row and the more button are placed by their own align
        // modifiers rather than laid out one after another.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name is emitted before the icon, so in a left-to-right layout the profile icon
            // ends up at the very end edge.
            Bold12(
                text = contact.name,
                modifier = Modifier.padding(8.dp),
                color = colors.tertiary4
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_profile),
                contentDescription =null,
                modifier = Modifier.size(24.dp),
                tint = colors.tertiary3
            )
        }
        // The IconButton handles its own taps, so a tap on it calls onclickMore rather than
        // onclickContact.
        if (haveMoreButton) {
            IconButton(
                onClick = onclickMore,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = null
                )
            }
        }
        // As an unaligned Box child, this spacer sits at the centre and only gives the content a
        // 16dp minimum size.
        Spacer(Modifier.size(16.dp))
    }
}

@PreviewLightDark
@Composable
fun ContactItemPreview() {
    HamrahPlusTheme {
        // The card reads only name from the contact, so the id and destinations here do not affect
        // what is drawn.
        ContactItem(contact = ContactResponse(id = 0, name = "Sample Contact", destinations = emptyList()))
    }
}
