/*
 * Bundles five IRSans font resources, one per weight, into a single Compose font family that text
 * styles can reference.
 */
package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import co.calrato.hamrahplus.ui.resouces.R

object AppFont {
    /**
     * Compose picks the file whose weight matches the requested FontWeight, so each weight appears
     * once.
     */
    val irsans = FontFamily(
        Font(R.font.irsans_regular, FontWeight.Normal),
        Font(R.font.irsans_light, FontWeight.Light),
        Font(R.font.irsans_bold, FontWeight.Bold),
        Font(R.font.irsans_semi_bold, FontWeight.SemiBold),
        Font(R.font.irsans_medium, FontWeight.Medium),
    )
}
