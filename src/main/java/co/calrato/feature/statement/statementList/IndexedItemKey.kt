/*
 * Maps a list index to the key of the item at that index.
 */
package co.calrato.feature.statement.statementList

private class IndexedItemKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
