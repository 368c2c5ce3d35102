/*
 * Supplies the string key for the BindsModule map entry, which is the view model's fully qualified
 * class name.
 */
package co.calrato.feature.changelog;

public final class ChangelogTimelineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "co.calrato.feature.changelog.ChangelogTimelineViewModel";

    static ChangelogTimelineViewModel keepFieldType;
}
