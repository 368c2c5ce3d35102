/*
 * Maps index i to key(items[i]), the same way KeyAtIndex does.
 */
package co.calrato.deposits

class KeyAtIndexCopy(
    private val key: (element: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int) = key.invoke(items[i])
}
