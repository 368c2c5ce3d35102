/*
 * Prints a ConvertNumberResponse as an HTML table. An off-screen WebView loads the HTML, and when
 * the page has finished loading its print adapter is handed to PrintManager. pendingPrintWebViews
 * holds each WebView from before the load starts until its print job has been submitted.
 */
package co.dalnono.core.utils

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import co.calrato.domain.model.convertnumber.ConvertNumberResponse

// Holds each WebView strongly until its page has loaded and its print job has started.
private val pendingPrintWebViews = mutableSetOf<WebView>()

/**
 * The function returns right after starting the load; printing happens later, on the WebView's
 * onPageFinished callback.
 */
fun printText(context: Context, data: ConvertNumberResponse, jobName: String = "چاپ نتیجه") {
    val webView = WebView(context)
    webView.webViewClient = object : WebViewClient() {
        // The print adapter is created only here, because the page content is complete only once
        // loading has finished.
        override fun onPageFinished(view: WebView, url: String) {
            // Setup print manager
            val printManager: PrintManager =
                context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter: PrintDocumentAdapter = view.createPrintDocumentAdapter(jobName)
            printManager.print(
                jobName,
                printAdapter,
                PrintAttributes.Builder().build()
            )
            // Removed only after print() returns, so the WebView stays held until then.
            pendingPrintWebViews.remove(view)
        }
    }

    // Every value is passed through TextUtils.htmlEncode, so characters such as < or & in the data
    // appear as text and are not read as markup.
    val formattedHtml = buildFormedHtmlFromData(data)

    // Load HTML content into WebView
    pendingPrintWebViews.add(webView)
    // It is added to the set before loading begins, so the callback always finds a held WebView to
    // remove; a null base URL means the page has no origin for relative links.
    webView.loadDataWithBaseURL(null, formattedHtml, "text/HTML", "UTF-8", null)
}

// Function to build formatted HTML from data
private fun buildFormedHtmlFromData(data: ConvertNumberResponse): String {
    // The table is right-to-left with labels in the first column; the value cells are left-aligned
    // so numbers read in order.
    return """
        <html>
          <body>
            <table style="width:100%; direction: rtl; border-collapse: collapse; font-family: Tahoma, sans-serif;">
              <tr>
                <td style="text-align: right; border: 1px solid black; padding: 8px;">شماره سپرده</td>
                <td style="text-align: left; border: 1px solid black; padding: 8px;">${TextUtils.htmlEncode(data.depositNumber.toString())}</td>
              </tr>
              <tr>
                <td style="text-align: right; border: 1px solid black; padding: 8px;">شماره کارت</td>
                <td style="text-align: left; border: 1px solid black; padding: 8px;">${TextUtils.htmlEncode(data.cardNumber.toString())}</td>
              </tr>
              <tr>
                <td style="text-align: right; border: 1px solid black; padding: 8px;">شماره حساب (IBAN)</td>
                <td style="text-align: left; border: 1px solid black; padding: 8px;">${TextUtils.htmlEncode(data.ibanNumber.toString())}</td>
              </tr>
              <tr>
                <td style="text-align: right; border: 1px solid black; padding: 8px;">نام صاحب حساب</td>
                <td style="text-align: left; border: 1px solid black; padding: 8px;">${TextUtils.htmlEncode(data.owners.toString())}</td>
              </tr>
              <tr>
                <td style="text-align: right; border: 1px solid black; padding: 8px;">نوع حساب</td>
                <td style="text-align: left; border: 1px solid black; padding: 8px;">${TextUtils.htmlEncode(data.accountType.title.toString())}</td>
              </tr>
              <tr>
                <td style="text-align: right; border: 1px solid black; padding: 8px;">بانک</td>
                <td style="text-align: left; border: 1px solid black; padding: 8px;">${TextUtils.htmlEncode(data.bank.toString())}</td>
              </tr>
            </table>
          </body>
        </html>
    """.trimIndent()
}
