/*
 * Stores one composable lambda that renders GEOStateItem with a sample state, so only the state
 * row shows.
 */
package co.calrato.feature.digitalsignature.initCsrScreen.sheets

import androidx.compose.runtime.Composable

import co.calrato.domain.model.ca.GEOResponse

object ComposableSingletonsGEOStateItem {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    GEOStateItem(state = GEOResponse(123, "سمنان"))
  }
}
