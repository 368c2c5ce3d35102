/*
 * Maps a list index to the key that key computes for the item there.
 */
package co.calrato.feature.loan.loanList

private class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
