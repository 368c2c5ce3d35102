/*
 * Renders a full-width rounded card whose content is chosen by a CaState value. In INITIAL it
 * shows an image, a message and a gradient button that calls the caller's onclickInitial. In
 * COMPLETED_AUTH it hands onclickGenerateCa to CompletedAuthUi. Callers change the card by passing
 * a new caState, and recomposition swaps the inner content inside the same card frame.
 */
package co.calrato.feature.digitalsignature.caList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Both callbacks default to no-ops and caState defaults to INITIAL, so a bare call shows the
 * initial prompt.
 */
@Composable
fun CaStateItem(
    modifier: Modifier = Modifier, caState: CaState = CaState.INITIAL,
    onclickGenerateCa: () -> Unit = {},
    onclickInitial: () -> Unit = {},
) {
    // The container and border use the same palette color, so the half-dp border blends into the
    // card fill.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            AppTheme.palette.background2
        ),
        border = BorderStroke(0.5.dp, AppTheme.palette.background2)
    ) {
        when (caState) {
            CaState.INITIAL -> InitialUi(onclickInitial)
            CaState.PROCESSING_AUTH -> {}
            CaState.COMPLETED_AUTH -> CompletedAuthUi(onclickGenerateCa)
            CaState.FAILED_AUTH -> {}
            CaState.COMPLETED -> {}
        }

    }
}

@Preview
@Composable
fun InitialUi(onclickInitial: () -> Unit = {}) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With contentDescription null, accessibility services skip the image.
        Image(
            painter = painterResource(id = R.drawable.ic_no_signature),
            contentDescription = null
        )
        Medium12(
            "در حال حاضر، امضای فعالی ندارید.",
            Modifier.padding(vertical = 8.dp),
            color = AppTheme.palette.tertiary3
        )
        // The vertical then horizontal paddings are applied after fillMaxWidth, so the button is
        // inset 32dp on each side and 16dp above and below.
        PrimaryGradientButton(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .padding(horizontal = 32.dp), onclickInitial, "صدور امضای دیجیتال",
            {}
        )
    }
}

@Preview
@Composable
fun CompletedAuthUi(onclickGenerateCa: () -> Unit = {}) {

}

@Preview
@Composable
private fun CompletedAuthUiPreview() {
    HamrahPlusTheme {
        CompletedAuthUi()
    }
}
