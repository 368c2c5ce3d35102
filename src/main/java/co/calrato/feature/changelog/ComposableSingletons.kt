/*
 * Holds a composable lambda that renders ChangelogTimelineScreen with a fixed Success state of
 * four sample steps and a retry that does nothing. The object is a single shared instance, so the
 * lambda is created once and reused. The sample comments follow the format toTimelineStep
 * produces: each item is prefixed with ". " and ends with a newline. The dates are already in
 * year/month/day form, so no conversion runs.
 */
package co.calrato.feature.changelog

import androidx.compose.runtime.Composable

/**
 * A single instance of [@Composable][Composable] functions and lambdas.
 */
object `ComposableSingletons$ChangelogTimelineScreenKt` {
    /**
     * All four steps keep the defaults: isLastVersion and isCurrentVersion are false and
     * updateLink is null. None of them carries the current or last flag or a link.
     */
    internal val `lambda$443057092`: @Composable () -> Unit = @Composable {
        // onRetry does nothing because the state is fixed and never Failed.
        ChangelogTimelineScreen(
            uiState = ChangelogTimelineUiState.Success(
                steps = listOf(
                    ChangelogTimelineStep(
                        versionNumber = "1.2.0",
                        releaseDate = "1405/04/29",
                        comments = ". \u0644\u06cc\u0633\u062a \u0634\u0639\u0628\n. \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631\n. \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0648\u0636\n",
                    ),
                    ChangelogTimelineStep(
                        versionNumber = "1.1.0",
                        releaseDate = "1405/03/29",
                        comments = ". \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0648\u0636\n",
                    ),
                    ChangelogTimelineStep(
                        versionNumber = "1.0.0",
                        releaseDate = "1405/02/29",
                        comments = ". \u0646\u0633\u062e\u0647 \u0627\u0648\u0644\u06cc\u0647\n. \u0644\u06cc\u0633\u062a \u0634\u0639\u0628\n. \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631\n. \u0644\u06cc\u0633\u062a \u0634\u0639\u0628\n. \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631\n. \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0648\u0636\n",
                    ),
                    ChangelogTimelineStep(
                        versionNumber = "0.9.0",
                        releaseDate = "1405/01/29",
                        comments = ". \u0646\u0633\u062e\u0647 \u0627\u0648\u0644\u06cc\u0647\n. \u0644\u06cc\u0633\u062a \u0634\u0639\u0628\n. \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631\n. \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0648\u0636\n",
                    ),
                ),
            ),
            onRetry = {},
        )
    }
}
