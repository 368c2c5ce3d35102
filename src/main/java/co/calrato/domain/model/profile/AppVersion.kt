/*
 * Describes a release: its version string, whether the update is forced, its download link and its
 * list of changes.
 */
package co.calrato.domain.model.profile

data class AppVersion(
    val version:String,
    val forceUpdate:Boolean,
    val downloadLink:String,
    val changeList:List<String>,
)
