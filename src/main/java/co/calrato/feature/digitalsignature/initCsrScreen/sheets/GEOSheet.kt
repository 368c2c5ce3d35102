/*
 * Shows a modal bottom sheet that lists either states or cities as tappable rows and reports the
 * tapped row's code and name through a callback. Visibility, loading and both lists all come from
 * the caller, so the sheet keeps no selection state of its own. Picking a state only calls
 * onSelectedGEO; any city list shown is whatever the caller passes in next.
 */
package co.calrato.feature.digitalsignature.initCsrScreen.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.ca.CityResponse
import co.calrato.domain.model.ca.GEOResponse
import co.calrato.hamrahplus.designsystem.components.text.ClickableText
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun GEOSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    states: List<GEOResponse>? = listOf(),
    cities: List<CityResponse>? = listOf(),
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onSelectedGEO: (Int, String) -> Unit = { _, _ -> },
    onSelectedCity: (Int, String) -> Unit = { _, _ -> },
    isLoading: Boolean = false
) {
    // The sheet stays composed until the caller sets isVisible to false; onDismissRequest only
    // forwards to onDismissed.
    if (isVisible) {
        // Passing an empty dragHandle slot replaces the default handle, so no grab bar is drawn.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {}
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While isLoading is true the spinner replaces the whole list, so no row can be
                // tapped until loading ends.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = AppTheme.palette.primary
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        // The first non-null list wins. Because states defaults to a non-null
                        // empty list, cities appear only when states is passed as null, and if
                        // both are null the list is empty.
                        when {
                            states != null -> {
                                // Each row is built by index, and its tap passes that state's code
                                // and name, so a row with stateCode 7 calls onSelectedGEO(7,
                                // stateName).
                                items(states.size) { index ->
                                    val item = states[index]
                                    ClickableText(
                                        text = item.stateName,
                                        onClick = { onSelectedGEO(item.stateCode, item.stateName) },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                            }

                            cities != null -> {
                                // City rows follow the same pattern, passing cityCode and cityName
                                // to onSelectedCity.
                                items(cities.size) { index ->
                                    val item = cities[index]
                                    ClickableText(
                                        text = item.cityName,
                                        onClick = { onSelectedCity(item.cityCode, item.cityName) },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
