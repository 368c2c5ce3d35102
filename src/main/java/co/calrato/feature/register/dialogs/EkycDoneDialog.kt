/*
 * Shows a full-width screen after identity verification, with artwork, a centered notice and a
 * stroke button that hands taps back through onClick.
 */
package co.calrato.feature.register.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Holds no state, so the caller owns dismissal; the only action here forwards the button tap to
 * onClick.
 */
@Composable
fun EkycDoneDialog(
    onClick: () -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // align works inside the Column scope and centers the image across the full width.
        Image(
            painter = painterResource(R.drawable.ekyc_done_art),
            contentDescription = "Localized description",
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally)
        )
        // The hard-coded Persian notice says the verification result will be sent by SMS within 48
        // hours.
        Regular14(
            text = "کاربر گرامی، نتیجه احراز هویت شما جهت انجام ادامه فرآیند حداکثر تا 48 ساعت آینده، به تلفن همراه شما پیامک می‌گردد",
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center
        )
        // This padding adds to the Column's 16.dp, so the button sits 32.dp in from each edge.
        PrimaryStrokeButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 50.dp),
            text = "متوجه شدم",
            onClick = onClick
        )
    }
}

@Composable
fun EkycDoneDialogPreview() {
    HamrahPlusTheme() {
        // The empty lambda ignores taps in this themed preview.
        EkycDoneDialog() { }
    }
}
