/*
 * Maps a list index to the content type of the item there, using contentType.
 */
package co.calrato.deposits

class ContentTypeAtIndex(
    private val contentType: (element: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
