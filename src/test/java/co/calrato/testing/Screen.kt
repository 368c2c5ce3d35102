package co.calrato.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Reads and clicks what the app shows, as a user would, through the Compose semantics trees of
 * every window (screens, dialogs, sheets), while Robolectric's paused main looper runs the frames.
 */
object Screen {
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

    fun nodes(): List<SemanticsNode> =
        windows().flatMap(::composeRoots).flatMap { it.semanticsOwner.rootSemanticsNode.withChildren() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun find(text: String): SemanticsNode? = nodes().firstOrNull { node -> node.texts().any { text in it } }

    /** Lets the app run for [millis] of its clock, with real time for the server's answers. */
    fun pump(millis: Long = 100) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun waitFor(text: String, seconds: Int = 30): SemanticsNode {
        repeat(seconds * 10) {
            find(text)?.let { return it }
            pump()
        }
        error("\"$text\" never showed; the screen shows: ${nodes().flatMap { it.texts() }}")
    }

    /** Clicks the nearest clickable node that holds [text]. */
    fun click(text: String) {
        var node: SemanticsNode? = waitFor(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }.invoke()
        pump()
    }
}
