package co.calrato.feature.convertnumbers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** From MainActivity: a deposit number converted to its card, IBAN and owner by the stand-in bank server, then shared and printed. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RecordingWebView::class, RecordingPrintManager::class], qualifiers = "w411dp-h891dp")
// Real pixels (the result's card draws shadows), so that the shared image is a picture of the result.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertNumberJobTest {
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Signs in, opens the conversion sheet from the service catalogue and converts [number]. */
    private fun BankSession.convert(number: String) {
        signIn()
        Screen.waitFor("حساب جاری 100200300")
        BankSession.clickExact("خدمات")
        BankSession.clickExact("تبدیل شماره حساب به شبا")
        Screen.pump(500)
        // The sheet's one field, in the newest window.
        BankSession.windowNodes().last().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(number))
        Screen.pump()
        BankSession.clickExact("تبدیل")
    }

    @Test
    fun aDepositNumberIsConvertedThenSharedAsAnImageAndPrinted() = BankSession.run { session ->
        session.convert("100200300")
        Screen.waitFor("استعلام اطلاعات حساب با موفقیت انجام شد")
        val iban = session.bank.ibanOf("100200300")
        Screen.waitFor(iban)
        Screen.waitFor("5892101000000014")
        Screen.waitFor(session.bank.resolve("100200300").owner)
        // Robolectric draws no frames: draw the window once, as the system would, so the result's layer holds a picture to share.
        session.scenario.onActivity { a -> a.window.decorView.let { v -> v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))) } }
        BankSession.clickExact("اشتراک گذاری")
        Screen.pump(1000)
        // The permission request the home screen made on entry comes first.
        val shared = generateSequence { shadowOf(application).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        assertEquals("image/png", shared.type)
        @Suppress("DEPRECATION") assertEquals("content://${application.packageName}.provider/cache/images/shared_image.png", shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        assertTrue(java.io.File(application.cacheDir, "images/shared_image.png").length() > 0)
        BankSession.clickExact("چاپ")
        Screen.pump(1000)
        // The page handed to the printer holds the result; once it has loaded, the print job is started.
        val page = RecordingWebView.last!!
        val html = shadowOf(page).lastLoadDataWithBaseURL.data
        assertTrue(iban in html && "5892101000000014" in html)
        assertEquals(listOf("چاپ نتیجه"), RecordingPrintManager.jobs)
    }

    @Test
    fun aNumberTheBankDoesNotHoldShowsTheServersMessageAndNoResult() = BankSession.run { session ->
        session.convert("999999999")
        Screen.waitFor("سپرده یافت نشد")
        assertNull(Screen.find("اشتراک گذاری"))
        assertNull(Screen.find("چاپ"))
    }
}

/** Keeps the last WebView a page was loaded into, so that the test can read what the app hands the printer; its pages finish loading. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        // The page loads, as in a real WebView, which reports a page without a base URL as about:blank.
        performSuccessfulPageLoadClientCallbacks()
        super.loadDataWithBaseURL(baseUrl ?: "about:blank", data, mimeType, encoding, historyUrl)
        last = realView as WebView
    }

    /** This host has no WebView renderer to lay the page out for printing: an adapter that writes nothing stands in. */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, signal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) = Unit
        override fun onWrite(pages: Array<out PageRange>?, out: ParcelFileDescriptor?, signal: CancellationSignal?, callback: WriteResultCallback) = Unit
    }

    companion object { var last: WebView? = null }
}

/** Keeps the names of the print jobs handed to the system's print service, which this host lacks. */
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
        jobs += printJobName
        return null
    }

    companion object { val jobs = mutableListOf<String>() }
}
