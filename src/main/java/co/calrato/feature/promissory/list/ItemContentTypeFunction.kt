/*
 * Maps a list index to the content type computed for items[index].
 */
package co.calrato.feature.promissory.list

class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
