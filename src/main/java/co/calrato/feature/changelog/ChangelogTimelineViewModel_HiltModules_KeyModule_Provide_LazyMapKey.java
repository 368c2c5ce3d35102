/*
 * Supplies the string key for the KeyModule key-set entry, which is the view model's fully
 * qualified class name.
 */
package co.calrato.feature.changelog;

public final class ChangelogTimelineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "co.calrato.feature.changelog.ChangelogTimelineViewModel";

    static ChangelogTimelineViewModel keepFieldType;
}
