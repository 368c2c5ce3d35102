/*
 * Maps an index to the key computed for items[index]; out-of-range indexes throw.
 */
package co.calrato.feature.promissory.list

class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
