/*
 * Works out scroll direction from a flow of (first visible index, scroll offset) pairs. It writes
 * the result into Compose state and keeps the last pair for comparison with the next emission.
 */
package co.calrato.feature.contact.contactList

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ContactListScrollCollector<T>(
    private val lastIndexState: MutableIntState,
    private val lastScrollOffsetState: MutableIntState,
    private val isScrollingUpState: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {

    // Derives the scroll direction from the first visible item index and its scroll offset
    override suspend fun emit(value: Pair<Int, Int>) {
        val (currentIndex, currentScrollOffset) = value

        isScrollingUpState.value = when {
            // On the same item, a smaller offset means scrolling up; for example, offset 120 and
            // then 40 gives true.
            currentIndex == lastIndexState.intValue -> {
                currentScrollOffset < lastScrollOffsetState.intValue
            }

            else -> currentIndex < lastIndexState.intValue
        }
        // These must be stored after the comparison, or the next emission would compare against
        // itself.
        lastIndexState.value = currentIndex
        lastScrollOffsetState.value = currentScrollOffset
    }

}
