/*
 * Draws one tappable destination-type option as a rounded, bordered box with the type's label and
 * a matching icon in a row pinned to its end edge. The composable first maps the enum value to a
 * drawable, then lays out the box, and sends taps to the caller's lambda, which does nothing by
 * default.
 */
package co.calrato.feature.contact.contactDestinationsList.selectDestinationTypeItemSheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun DestinationTypeItem(
    modifier: Modifier = Modifier,
    contactDestinationsType: ContactDestinationsType,
    onclickDestinationType: () -> Unit = {},
) {
    // The when has no else branch, so it must cover every ContactDestinationsType; adding a value
    // forces a new icon choice here. LOAN reuses ic_cards, and all five bill types share ic_bill.
    val iconRes = when (contactDestinationsType) {
        ContactDestinationsType.CARD -> R.drawable.ic_cards
        ContactDestinationsType.IBAN -> R.drawable.ic_sheba
        ContactDestinationsType.DEPOSIT -> R.drawable.ic_dep
        ContactDestinationsType.LOAN -> R.drawable.ic_cards
        ContactDestinationsType.BILL_GAS -> R.drawable.ic_bill
        ContactDestinationsType.BILL_ELECTRICITY -> R.drawable.ic_bill
        ContactDestinationsType.BILL_WATER -> R.drawable.ic_bill
        ContactDestinationsType.BILL_MOBILE -> R.drawable.ic_bill
        ContactDestinationsType.BILL_PHONE -> R.drawable.ic_bill
    }

    // Modifier order matters: clip comes before clickable so the ripple stays inside the 16dp
    // corners, and padding comes after clickable so the padded area is also tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                border = BorderStroke(1.dp, AppTheme.palette.tertiary3),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onclickDestinationType() }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is the enum's value property as it stands, with no string resource lookup.
            Bold12(
                text = contactDestinationsType.value,
                color = AppTheme.palette.tertiary4
            )
            // With a null contentDescription the icon is treated as decorative, so accessibility
            // services announce only the label.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.palette.tertiary3
            )
        }
    }
}

@Preview
@Composable
private fun DestinationTypeItemPreview() {
    // The preview uses DEPOSIT with the default no-op click, so it shows the ic_dep icon.
    HamrahPlusTheme {
        DestinationTypeItem(
            contactDestinationsType = ContactDestinationsType.DEPOSIT,
        )
    }
}
