/*
 * Adapts a per-item key lambda into an index-based function by applying it to items[index].
 */
package co.calrato.feature.kartabl

import co.calrato.domain.model.kartabl.KartablSearchItem

class KartablItemKey(
    private val key: (KartablSearchItem) -> Any,
    private val items: List<KartablSearchItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
