/*
 * Holds the drawn signature as one Compose Path.
 */
package co.calrato.feature.digitalsignature.newsignature

import androidx.compose.ui.graphics.Path

data class DrawESignState(
    val esignPath: Path = Path(),
)
