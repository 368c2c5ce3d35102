/*
 * Renders a dashboard card of contacts: a header row with a button that calls onClickAllContact
 * and a right-aligned title, then a horizontally scrolling row of profile items. One remembered
 * list state is shared by the one-time scroll effect and the LazyRow, so both act on the same
 * scroll position. Taps are not handled here; each item receives onContactClick, and the caller
 * decides what a (name, id) pair does.
 */
package co.calrato.feature.dashboard.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactResponse
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.profile.ProfileCircularItem
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Every parameter has a default, so the preview can call it with none; with an empty contacts list
 * only the header and an empty row appear.
 */
@Composable
fun ContactList(
    modifier: Modifier = Modifier,
    onContactClick: (name: String, id: Long) -> Unit = { _, _ -> },
    contacts: List<ContactResponse> = emptyList(),
    onClickAllContact: () -> Unit = {}
) {

    // Remembered, so the scroll position survives recomposition.
    val state = rememberLazyListState()
    // Keyed on Unit, so the scroll request runs only when this composable first enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        state.scrollToItem(4)
    }

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.palette.background2
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            SmallTextButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = "همه مخاطبین",
                onClick = onClickAllContact
            )
            // weight(1f) gives the title all the width the button leaves, and TextAlign.Right
            // pushes the text to the right edge of that space.
            Text(
                "مخاطبین",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                color = AppTheme.palette.primary,
                textAlign = TextAlign.Right,
                style = AppTheme.typography.boldMedium
            )
        }
        // Forces right-to-left layout only for the contact row, so its start edge is on the right
        // while the header row keeps the surrounding direction.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                contentPadding = PaddingValues(
                    horizontal = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 6.dp,
                    alignment = Alignment.End
                )
            ) {
                item {
                    // All contacts are emitted inside this single lazy item rather than one item
                    // per contact, and they carry no keys.
                    contacts.forEach {
                        ProfileCircularItem(
                            modifier = Modifier.padding(
                                top = 12.dp,
                                bottom = 16.dp,
                                start = 8.dp,
                                end = 8.dp
                            ),
                            name = it.name,
                            id = it.id,
                            onContactClick = onContactClick
                        )
                    }

                }


            }
        }
    }
}


/**
 * Calls ContactList with only its defaults, showing the header and an empty contact row inside the
 * app theme.
 */
@Preview(showBackground = true)
@Composable
private fun PopularServicesPreview() {
    HamrahPlusTheme {
        ContactList()
    }
}
