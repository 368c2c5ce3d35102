/*
 * Watches a component's interaction stream and, on each focus event, asks a BringIntoViewRequester
 * to bring that component into view; all other interactions are ignored.
 */
package co.calrato.feature.digitalsignature.newsignature

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InitCsrScreenStateLessCollector(
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        if (value is FocusInteraction.Focus) {
            // Launching in scope lets emit return at once, so the collector does not wait on
            // bringIntoView.
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }


}
