/*
 * Shows a full-width column with an illustration, a centered welcome line, a request to change the
 * current username and password, and a single gradient button. The column keeps no state, and
 * tapping the button only calls the caller's onClick. The hosting screen therefore decides what
 * happens next and when the dialog closes.
 */
package co.calrato.feature.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ForceChangeUserCredentialsDialog(
    onClick: () -> Unit
){
    // Children align to Start, so each child is centered by its own modifier: the image through
    // align, and the texts through fillMaxWidth with TextAlign.Center.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(R.drawable.force_change_user_pass_art),
            contentDescription = "Localized description",
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally)

        )

        Regular14(
            text = "کاربر گرامی، به همراه پلاس خوش آمدید",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            textAlign = TextAlign.Center,
        )
        Regular12(
            text = "برای افزایش امنیت حساب کاربری،" +
                    " لطفا نام کاربری و رمز عبور فعلی خود را تغییر دهید",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            textAlign = TextAlign.Center
        )
        // The button's 16 dp horizontal padding adds to the column's 16 dp, which insets it 32 dp
        // from each edge. It also gets 40 dp above and below.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 40.dp),
            onClick = onClick,
            text = "تغییر نام کاربری"
        )
    }
}

@PreviewLight
@Composable
fun ForceChangeUserCredentialsDialogPreview() {
    HamrahPlusTheme {
        ForceChangeUserCredentialsDialog(
            onClick = {}
        )
    }

}
