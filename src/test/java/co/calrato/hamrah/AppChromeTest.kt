package co.calrato.hamrah

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** From the logged-in dashboard, each bottom-bar tab and the top bar's notification button open their screens. */
@RunWith(AndroidJUnit4::class)
class AppChromeTest {
    private fun SemanticsNode.hasText(): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty() ||
            children.any { it.hasText() }

    @Test
    fun eachTabAndTheNotificationButtonOpenTheirScreens() = BankSession.run { session ->
        session.signIn()
        val dashboard = "تراکنش‌های اخیر"
        Screen.waitFor(dashboard)
        // Each tab's label, then a text that only its screen shows.
        for ((tab, shows) in listOf(
            "nav_bar_home" to "امضای دیجیتال",
            "nav_bar_profile" to "پروفایل من",
            "nav_bar_card_deposits" to "مدیریت کارت و سپرده",
            "nav_bar_transfer" to "اطلاعات مبدا",
            "nav_bar_dashboard" to dashboard,
        )) {
            Screen.click(Screen.string(tab))
            Screen.waitFor(shows)
        }
        assertNull(Screen.find("پیام ها"))
        // The dashboard's top bar has the logo and the notification button, which has no text.
        val bell = Screen.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.hasText() }
        bell.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.waitFor("پیام ها")
    }
}
