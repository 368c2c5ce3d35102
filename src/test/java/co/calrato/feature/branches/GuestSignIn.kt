package co.calrato.feature.branches

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.robolectric.shadows.ShadowChoreographer

/** Opens the app from the launcher and enters as a guest with ali's national code and mobile and the OTP the server sends. */
internal fun BankSession.signInAsGuest() {
    launch()
    // The OTP button's endless animation: frames follow the looper's clock from here.
    ShadowChoreographer.setPaused(true)
    BankSession.clickExact("بهره‌مندی از خدمات بدون لاگین")
    Screen.type(Screen.string("national_code"), "0012345679")
    Screen.type(Screen.string("retry_registration_mobile_hint"), "09121234567")
    Screen.click(Screen.string("register_submit_btn"))
    Screen.pumpUntil { bank.lastOtp != null }
    // The form fades out while the OTP screen fades in: type once only the OTP field is left.
    Screen.pumpUntil { Screen.fields().size == 1 }
    Screen.type(0, bank.lastOtp!!)
    Screen.click(Screen.string("otp_form_submit_btn"))
    Screen.waitFor("ورود / ثبت نام")
}

/** Taps the read-only picker field that shows [placeholder]: the clickable cover without text that lies over it. */
internal fun tapPicker(placeholder: String) {
    Screen.waitFor(placeholder)
    val field = Screen.nodes().last {
        it.config.getOrNull(SemanticsProperties.EditableText) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == placeholder }
    }.boundsInRoot
    val cover = Screen.nodes().last {
        it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.contains(field.center)
    }
    cover.config[SemanticsActions.OnClick].action!!.invoke()
    Screen.pump()
}
