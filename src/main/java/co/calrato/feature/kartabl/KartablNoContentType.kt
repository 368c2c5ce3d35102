/*
 * A single shared function object that ignores its argument and always returns null.
 */
package co.calrato.feature.kartabl

object KartablNoContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
