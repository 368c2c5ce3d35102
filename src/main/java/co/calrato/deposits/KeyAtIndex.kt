/*
 * Maps a list index to the key of the item there, using key.
 */
package co.calrato.deposits

class KeyAtIndex(
    private val key: (element: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
