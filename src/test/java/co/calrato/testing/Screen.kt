package co.calrato.testing

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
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

    fun find(text: String): SemanticsNode? = findAll(text).firstOrNull()

    fun findAll(text: String): List<SemanticsNode> = nodes().filter { node -> node.texts().any { text in it } }

    /** The app's string resource [name], as the screens show it. */
    fun string(name: String): String {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return context.getString(context.resources.getIdentifier(name, "string", context.packageName))
    }

    /** Lets the app run for [millis] of its clock, with real time for the server's answers. */
    fun pump(millis: Long = 100) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric draws nothing, and Compose lays out changed content while drawing: lay it out here, as ui-test does.
            windows().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(5)
        }
    }

    /**
     * Runs the app until [attempt] gives a node, value or action, or null once [seconds] of real time have passed: the
     * server and the app's other threads answer in real time, which a busy machine stretches.
     */
    fun <T : Any> poll(seconds: Int = 30, attempt: () -> T?): T? {
        val deadline = System.nanoTime() + seconds * 1_000_000_000L
        while (true) {
            attempt()?.let { return it }
            if (System.nanoTime() > deadline) return null
            pump()
        }
    }

    fun waitFor(text: String, seconds: Int = 30): SemanticsNode =
        poll(seconds) { find(text) } ?: error("\"$text\" never showed; the screen shows: ${nodes().flatMap { it.texts() }}")

    /** Runs the app until [condition] holds. */
    fun pumpUntil(seconds: Int = 30, condition: () -> Boolean) {
        poll(seconds) { condition().takeIf { it } } ?: error("the condition never held; the screen shows: ${nodes().flatMap { it.texts() }}")
    }

    /** Clicks the nearest clickable node that holds [text] (the [index]th of them, top to bottom). */
    fun click(text: String, index: Int = 0) {
        waitFor(text)
        val matches = findAll(text)
        val exact = matches.filter { node -> node.texts().any { it == text } }
        var node: SemanticsNode? = exact.ifEmpty { matches }.sortedBy { it.boundsInRoot.top }.getOrNull(index) ?: error("no ${index}th \"$text\"")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }.invoke()
        pump()
    }

    /** Taps the switch beside the label [text] (the label last drawn, so a sheet's over the screen beneath it; a clickable control with no text of its own, on the label's line). */
    fun switch(text: String) {
        waitFor(text)
        val label = findAll(text).last().boundsInRoot
        val control = nodes().filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() &&
                it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top
        }.minByOrNull { kotlin.math.abs(it.boundsInRoot.center.x - label.center.x) } ?: error("no switch beside \"$text\"")
        control.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    private fun SemanticsNode.isField() = config.getOrNull(SemanticsActions.SetText) != null

    /** The text fields on screen, top to bottom. */
    fun fields(): List<SemanticsNode> = nodes().filter { it.isField() }.sortedBy { it.boundsInRoot.top }

    /** Taps the read-only picker field that shows [placeholder]: the clickable cover without text that lies over it. */
    fun tapPicker(placeholder: String) {
        waitFor(placeholder)
        val field = nodes().last {
            it.config.getOrNull(SemanticsProperties.EditableText) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == placeholder }
        }.boundsInRoot
        val cover = nodes().last {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.contains(field.center)
        }
        cover.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    private fun SemanticsNode.setText(text: String) {
        checkNotNull(config.getOrNull(SemanticsActions.SetText)?.action).invoke(AnnotatedString(text))
        pump()
    }

    /** Types [text] into the field that shows [label], as the keyboard would. */
    fun type(label: String, text: String) {
        var node: SemanticsNode? = waitFor(label)
        while (node != null && !node.isField()) node = node.parent
        checkNotNull(node) { "\"$label\" is not a text field" }.setText(text)
    }

    /** Types [text] into the [index]th text field from the top (for a field without a label). */
    fun type(index: Int, text: String) {
        (poll { fields().getOrNull(index) } ?: error("no text field $index; the screen shows: ${nodes().flatMap { it.texts() }}")).setText(text)
    }
}
