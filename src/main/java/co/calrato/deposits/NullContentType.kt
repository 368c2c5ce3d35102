/*
 * Content-type function that ignores its argument and always returns null.
 */
package co.calrato.deposits

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") p: Any?,
    ) = null
}
