/*
 * Turns a per-item content type function into a lookup by index over a fixed list.
 */
package co.calrato.feature.statement.statementList

private class IndexedItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
