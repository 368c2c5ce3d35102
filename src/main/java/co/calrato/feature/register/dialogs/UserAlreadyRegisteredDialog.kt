/*
 * Renders the body of a dialog shown when a user is already registered: an illustration, a bold
 * headline, an explanation and one button. It holds no state. Tapping the button calls the
 * caller's onClick directly, so any navigation or dismissal is left to the caller. A second
 * composable shows it inside HamrahPlusTheme with an empty callback.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun UserAlreadyRegisteredDialog(onClick: () -> Unit) {

    // Children without their own alignment sit at the start edge, so the image overrides it with
    // CenterHorizontally, while the texts fill the width and center their lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.user_already_registered_art),
            contentDescription = "Localized description",
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally)
        )

        Bold16(
            text = "کد ملی شما قبلا در سامانه ثبت گردیده است",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            textAlign = TextAlign.Center
        )

        Regular14(
            text = "جهت ورود، می\u200cتوانید با نام کاربری و رمزعبور خود وارد شوید و در غیراینصورت از گزینه فراموشی رمزعبور استفاده نمایید",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textAlign = TextAlign.Center
        )

        // This horizontal padding adds to the column's 16dp, so the button's edges sit 32dp from
        // the container, with 50dp of space above and below it.
        PrimaryButton(
            text = "ورود به سامانه",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 50.dp),
            onClick = onClick
        )

    }
}

@Composable
fun UserAlreadyRegisteredDialogPreview() {
    HamrahPlusTheme {
        // The empty lambda means the button does nothing here.
        UserAlreadyRegisteredDialog(
            onClick = {}
        )
    }
}
