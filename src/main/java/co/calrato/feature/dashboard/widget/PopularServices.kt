/*
 * Shows a card with a header row and, beneath it, a horizontally scrolling row of service items
 * built from the given ServiceItemUi list. Tapping an item passes that item's provider to
 * onclickService, and the header button calls onClickAllService. One remembered LazyListState is
 * shared with the LazyRow and is scrolled once, when the card first appears.
 */
package co.calrato.feature.dashboard.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.dashboard.R
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.serviceItem.ServiceItem
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun PopularServices(
    modifier: Modifier = Modifier,
    services : List<ServiceItemUi> = emptyList(),
    onclickService: (DomainServiceItemProvider) ->Unit  = {},
    onClickAllService: () -> Unit = {},
) {
    // The state is remembered across recompositions so the scroll position survives them, and it
    // is the same object the LazyRow uses.
    val state = rememberLazyListState()
    // With Unit as the key, this runs only when the composable first enters composition, making
    // index 4 (the fifth item) the first visible one. Recompositions do not run it again.
    LaunchedEffect(Unit) { state.scrollToItem(4) }
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2)
    ) {
        // Only the title has weight(1f), so the button keeps its natural width and the title takes
        // all remaining space.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            SmallTextButton(Modifier.padding(horizontal = 8.dp) , onClickAllService , text = stringResource(id = R.string.see_all), rightIcon = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_arrow_down2))
            Text(text =  "خدمات پرکاربرد", modifier=
            Modifier
                .padding(horizontal = 16.dp)
                .weight(1f), color = AppTheme.palette.primary, textAlign = TextAlign.Right, style = AppTheme.typography.boldMedium)
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
        ) {
            items(services) {
                // The callback receives the item's provider, not the UI model.
                ServiceItem(titleRes = it.titleRes, iconRes = it.iconRes, onClick = { onclickService(it.provider) })
            }
        }
    }
}

@DevicesPreview
@Composable
private fun PopularServicesPreview() {
    HamrahPlusTheme {
        // Called with all defaults, so the row has no items and both callbacks do nothing.
        PopularServices()
    }
}
