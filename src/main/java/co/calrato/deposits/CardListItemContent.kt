/*
 * Renders one row of the card list. The lazy list calls invoke with the row's scope, its index,
 * the composer and the change bits. invoke works out which of these inputs changed and skips the
 * row when neither did. Otherwise it builds a full-width 110dp row for items[index]. Three
 * callbacks bound to viewModel are remembered in a fixed order and rebuilt only when viewModel is
 * a different instance, so CardItem gets the same callback objects across recompositions.
 */
package co.calrato.deposits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.reflect.KFunction

/**
 * items must be the same list whose size the lazy list was given, because invoke reads
 * items[index] directly.
 */
class CardListItemContent(
    private val items: List<CardModel>,
    private val viewModel: CardDepositViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Bits 0x6 describe the scope and bits 0x30 the index; fill them in when the caller left them unknown.
        var dirty = changed
        if (changed and 0x6 == 0) {
            // composer.changed compares scope with the value stored on the last pass and gives 0x4
            // if it differs or 0x2 if it is the same; index gets 0x20 or 0x10 the same way below.
            dirty = changed or if (composer.changed(scope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Example: changed is 0x80 and both scope and index compare equal, so dirty becomes 0x92,
        // the masked value equals 0x92 and the row is skipped; any 0x4 or 0x20 bit makes it run.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // index must fall inside items, so the item count the list was built with has to match
            // this list.
            val item = items[index]
            composer.startReplaceGroup(1643907272)
            sourceInformation(
                composer,
                "CN(it)*137@6007L29,138@6072L24,130@5670L296,125@5465L649:CardDepositScreen.kt#24lfji"
            )
            val modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
            sourceInformationMarkerStart(
                composer,
                330140655,
                "CC(remember):CardDepositScreen.kt#9igjgp"
            )
            // A new callback is built on the first pass, when the slot holds Empty, or when
            // viewModel is another instance; otherwise the stored one is reused. The three
            // remember blocks read slots in call order, so they must keep this order.
            val invalid = composer.changedInstance(viewModel)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Companion.Empty) {
                remembered = RefreshCardBalanceFunction(viewModel)
                composer.updateRememberedValue(remembered)
            }
            val refreshCardBalance = remembered as KFunction<*>
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(
                composer,
                330142730,
                "CC(remember):CardDepositScreen.kt#9igjgp"
            )
            val invalid1 = composer.changedInstance(viewModel)
            var remembered1 = composer.rememberedValue()
            if (invalid1 || remembered1 === Composer.Companion.Empty) {
                remembered1 = ShowCardSheetFunction(viewModel)
                composer.updateRememberedValue(remembered1)
            }
            val showCardSheet = remembered1 as KFunction<*>
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(
                composer,
                330130138,
                "CC(remember):CardDepositScreen.kt#9igjgp"
            )
            val invalid2 = composer.changedInstance(viewModel)
            var remembered2 = composer.rememberedValue()
            if (invalid2 || remembered2 === Composer.Companion.Empty) {
                remembered2 = CardNumberSelectedHandler(viewModel)
                composer.updateRememberedValue(remembered2)
            }
            val onCopyCardNumberClick = remembered2 as (String) -> Unit
            sourceInformationMarkerEnd(composer)
            // The remembered function references are cast to the plain function types that
            // CardItem takes.
            CardItem(
                modifier,
                item,
                onCopyCardNumberClick,
                refreshCardBalance as (String, String) -> Unit,
                showCardSheet as (CardModel) -> Unit,
                composer,
                0x6,
                0
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the row composed last time is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
