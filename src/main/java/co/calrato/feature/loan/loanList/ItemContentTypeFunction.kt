/*
 * Maps a list index to the content type that contentType gives for the item at that index.
 */
package co.calrato.feature.loan.loanList

private class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
