/*
 * Draws a confirmation header: a 55dp icon loaded through Coil from iconRes, a title, then an
 * optional subtitle and amount. Its children are emitted with no container of their own, so they
 * stack inside the caller's Column and take its horizontal alignment.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun ConfirmationHeader(
    header: ConfirmationHeaderUiModel
) {
    val context = LocalContext.current

    // With a null content description the icon is treated as decorative by accessibility services.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(header.iconRes)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 24.dp)
            .size(55.dp)
    )

    Spacer(modifier = Modifier.height(16.dp))
    Regular11(header.title, color = AppTheme.palette.tertiary4)

    // A null subtitle or amount drops its spacer too, so each gap appears only with its text.
    if (header.subtitle != null) {
        Spacer(modifier = Modifier.height(5.dp))

        Bold14(header.subtitle, color = AppTheme.palette.tertiary4)
    }

    if (header.amount != null) {
        Spacer(modifier = Modifier.height(12.dp))
        Regular11(header.amount, color = AppTheme.palette.primary)
    }
}
