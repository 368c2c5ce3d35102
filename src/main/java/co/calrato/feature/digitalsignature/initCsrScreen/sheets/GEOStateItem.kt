/*
 * Renders one clickable row for a geographic choice: the state row when a state is given,
 * otherwise the city row, otherwise nothing. Both rows are ItemInfo entries keyed by the name,
 * with an empty value and 16 dp top and 12 dp side padding, and each forwards taps to its own
 * callback. The preview wraps a sample state in the app theme.
 */
package co.calrato.feature.digitalsignature.initCsrScreen.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.ca.CityResponse
import co.calrato.domain.model.ca.GEOResponse
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun GEOStateItem(
  state: GEOResponse? = GEOResponse(13, ""),
  city: CityResponse? = CityResponse(123, ""),
  onClickState: () -> Unit = { },
  onClickCity: () -> Unit = { },
) {
  // The state row takes precedence; the city row is shown only when there is no state.
  state?.let {
    ItemInfo(
      modifier = Modifier
        .padding(top = 16.dp)
        .padding(horizontal = 12.dp)
        .clickable {
          onClickState()
        },
      key = it.stateName,
      value = "",
      null,
      true,
    )
  } ?: run {
    // Because city has a non-null default, passing state = null alone still draws a city row with
    // an empty name; nothing is drawn only when both are null.
    city?.let {
      ItemInfo(
        modifier = Modifier
          .padding(top = 16.dp)
          .padding(horizontal = 12.dp)
          .clickable {
            onClickCity()
          },
        key = it.cityName,
        value = "",
        null,
        true,
      )
    }
  }
}

@Preview
@Composable
fun GEOStateItemPreview() {
  HamrahPlusTheme {
    GEOStateItem(state = GEOResponse(123, "سمنان"))
  }
}
