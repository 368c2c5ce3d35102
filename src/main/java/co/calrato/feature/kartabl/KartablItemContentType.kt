/*
 * Adapts a per-item content-type lambda into an index-based function that looks up items[index]
 * and returns the lambda's result.
 */
package co.calrato.feature.kartabl

import co.calrato.domain.model.kartabl.KartablSearchItem

class KartablItemContentType(
    private val contentType: (KartablSearchItem) -> Any?,
    private val items: List<KartablSearchItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws from the list lookup.
        return contentType(items[index])
    }
}
