/*
 * Renders the body of a dialog that tells the user which username to register with. It shows a
 * centered illustration, then a centered paragraph built as an annotated string, then a full-width
 * outlined button that passes taps to the caller's onClick. The composable keeps no state of its
 * own, so dismissing the dialog or moving on is left to that callback.
 */
package co.calrato.feature.register.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun UsernameWarningDialog(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns its children to the start, so the image centers itself with align. The
        // text and button fill the width instead.
        Image(
            painter = painterResource(id = R.drawable.ekyc_done_art),
            contentDescription = "Localized description",
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally)
        )
        Medium12(
            text = buildAnnotatedString {
                append("چنانچه دارای نام کاربری مدرن بانک سپه")
                // The parenthetical is set smaller and lighter so it reads as an aside between the
                // two normal-weight parts of the sentence.
                withStyle(
                    style = SpanStyle(fontSize = 10.sp, fontWeight = FontWeight.Light),
                ) {
                    append(" (نام کاربری یکپارچه در تمامی سامانه‌های غیرحضوری بانک سپه نظیر همراه بانک و اینترنت‌بانک) ")
                }

                // The "\n" puts the fallback rule on its own line. That rule says that without an
                // existing username, the suggested one becomes the username for all the bank's
                // remote channels.
                append("هستید، با همان نام کاربری، ثبت‌نام نمایید\nدر غیراینصورت، نام کاربری پیشنهادی به عنوان نام‌کاربری تمامی سامانه‌های غیرحضوری بانک سپه در نظر گرفته خواهد شد")
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textAlign = TextAlign.Center,
            lineHeight = 2.2.em
        )
        PrimaryStrokeButton(
            text = "متوجه شدم",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 50.dp, horizontal = 16.dp),
            onClick = onClick
        )
    }
}

@Preview
@Composable
fun UsernameWarningDialogPreview() {
    HamrahPlusTheme {
        // The trailing lambda is an empty onClick, so the button does nothing in the preview.
        UsernameWarningDialog() {}
    }
}
