package co.calrato.testing

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.calrato.hamrah.plus.MainActivity
import co.calrato.stubs.bankserver.Bank
import co.calrato.stubs.bankserver.BankServer
import org.robolectric.shadows.ShadowChoreographer
import co.calrato.feature.login.R as LoginR
import co.calrato.feature.onboarding.R as OnboardingR

/**
 * A job test's session: the stand-in bank server with the base-URL setting at it, an ordinary phone, MainActivity from
 * the launcher and a seed user signed in through onboarding and the login screen; and the ways a user reaches what the
 * screens show (exact labels, the newest window first, a row's switch or button beside its text).
 */
class BankSession(val bank: Bank = Bank.seeded()) : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server: BankServer = BankServer.start(0, bank).also { System.setProperty("hamrah.baseUrl", it.url) }
    lateinit var scenario: ActivityScenario<MainActivity>

    /** Opens the app from the launcher on an ordinary phone and passes onboarding: the login screen shows. */
    fun launch(): BankSession {
        OrdinaryPhone.apply()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        Screen.click(context.getString(OnboardingR.string.onboarding_next))
        Screen.click(context.getString(OnboardingR.string.onboarding_next))
        Screen.click(context.getString(OnboardingR.string.onboarding_finish))
        return this
    }

    fun signIn(username: String = "ali", password: String = "Ali@12345"): BankSession {
        launch()
        type("شماره موبایل", username)
        type("رمز عبور", password)
        clickExact(context.getString(LoginR.string.login_btn))
        return this
    }

    /** Opens the app from the launcher and enters as a guest with ali's national code and mobile and the OTP the server sends. */
    fun signInAsGuest() {
        launch()
        // The OTP button's endless animation: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
        clickExact("بهره‌مندی از خدمات بدون لاگین")
        // The login screen fades out under the guest form: its own ثبت‌نام button is gone once its password field is.
        Screen.pumpUntil { Screen.find("رمز عبور") == null }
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

    /** Opens the home tab's service [name], scrolling the category rows until its tile shows. */
    fun openService(name: String) {
        Screen.waitFor(Screen.string("nav_bar_dashboard"))
        Screen.click(Screen.string("nav_bar_home"))
        // The categories come from the database on another thread: the rows scroll 12 steps each way until the tile shows.
        var step = 0
        val tile = Screen.poll {
            // A category's heading may bear its service's name: the tile is the one that takes a click.
            Screen.nodes().filter { it.shows(name) }.firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
            } ?: run {
                Screen.nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach {
                    it.config[SemanticsActions.ScrollBy].action!!.invoke(if (step % 24 < 12) 150f else -150f, 0f)
                }
                step++
                null
            }
        } ?: error("no service \"$name\"")
        tile()
        Screen.pump()
    }

    /** The system Back key: the newest window (a sheet or dialog) takes it first. */
    fun pressBack() {
        val top = windows().last()
        top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        Screen.pump(500)
    }

    override fun close() {
        if (::scenario.isInitialized) scenario.close()
        server.stop()
    }

    companion object {
        /** Runs [block] with a fresh stand-in server and session, closed afterwards. */
        fun run(bank: Bank = Bank.seeded(), block: (BankSession) -> Unit) = BankSession(bank).use(block)

        private fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

        /** Types [text] into the field whose label or placeholder holds [label]. */
        fun type(label: String, text: String) {
            Screen.waitFor(label)
            val field = Screen.nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.texts().any { label in it } }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            Screen.pump()
        }



        private fun windows(): List<android.view.View> {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            return ArrayList(global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<android.view.View>)
        }

        private fun roots(view: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

        /** The nodes of each window, the activity's first and the newest dialog or sheet last. */
        fun windowNodes(): List<List<SemanticsNode>> = windows().map { w -> roots(w).flatMap { it.semanticsOwner.rootSemanticsNode.all() } }

        fun SemanticsNode.shows(text: String) = texts().any { it == text }

        /** Clicks the clickable node that holds exactly [text] (or its nearest clickable parent), in the newest window that shows it. */
        fun clickExact(text: String, occurrence: Int = 0, seconds: Int = 30) {
            var n: SemanticsNode? = Screen.poll(seconds) { windowNodes().lastOrNull { w -> w.count { it.shows(text) } > occurrence }?.filter { it.shows(text) }?.get(occurrence) }
                ?: error("\"$text\" never showed")
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            checkNotNull(n?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }.invoke()
            Screen.pump()
        }

        /** Clicks the icon of the [index]th text field on show, top to bottom (a drop-down or a contacts list). */
        fun clickFieldIcon(index: Int) {
            Screen.pumpUntil { Screen.fields().count { it.boundsInRoot.height > 0 } > index }
            val field = Screen.fields().filter { it.boundsInRoot.height > 0 }[index]
            val icon = generateSequence(field) { it.parent }.firstNotNullOf { n ->
                n.all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            }
            icon.config[SemanticsActions.OnClick].action!!.invoke()
            Screen.pump()
        }

        /** Whether the activity's own window (not a sheet or dialog) shows exactly [text]. */
        fun mainShows(text: String) = windowNodes().first().any { it.shows(text) }

        /**
         * Clicks the clickable node that comes just before the node that holds [text] (exactly, or as a part when not
         * [exact]) in reading order, within the nearest enclosing node that has one: a row's switch or icon button.
         */
        fun clickBefore(text: String, exact: Boolean = true) = clickNear(text, exact, before = true)

        /** Clicks the clickable node that comes just after the node that holds exactly [text]: the button of a row or card. */
        fun clickAfter(text: String) = clickNear(text, exact = true, before = false)

        private fun clickNear(text: String, exact: Boolean, before: Boolean) {
            Screen.waitFor(text)
            val node = windowNodes().last { w -> w.any { if (exact) it.shows(text) else it.texts().any { t -> text in t } } }
                .first { if (exact) it.shows(text) else it.texts().any { t -> text in t } }
            var parent = node.parent
            while (parent != null) {
                val order = parent.all()
                val at = order.indexOfFirst { it.id == node.id }
                val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null }
                val target = if (before) order.take(at).lastOrNull(clickable) else order.drop(at + 1).firstOrNull(clickable)
                if (target != null) { target.config[SemanticsActions.OnClick].action!!.invoke(); Screen.pump(); return }
                parent = parent.parent
            }
            error("nothing clickable before \"$text\"")
        }
    }
}
