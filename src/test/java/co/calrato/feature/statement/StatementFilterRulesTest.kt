/*
 * Checks FilterStatementViewModel's date-range rule by setting the from and to dates one after the
 * other and reading dateRangeError after each change.
 */
package co.calrato.feature.statement

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.feature.statement.filterStatement.FilterStatementViewModel
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The statement filter's rules: a start after the end is refused until either side is corrected. */
@RunWith(AndroidJUnit4::class)
// A plain Application: these rules need no Hilt component.
@Config(application = Application::class)
class StatementFilterRulesTest {
    /**
     * The SavedStateHandle supplies the isCard argument the view model reads when it is built; the
     * first assertion confirms it was picked up.
     */
    private val model = FilterStatementViewModel(SavedStateHandle(mapOf("isCard" to true)))

    @Test
    fun aStartAfterTheEndIsAnErrorThatEitherSideClears() {
        assertTrue(model.isCard)
        model.onChangeFromJalaliDate(JalaliDate(1403, 5, 10))
        assertNull(model.uiState.value.dateRangeError)
        // A to date one day before the from date sets the error; moving the from date onto that
        // same day clears it, so equal ends are accepted.
        model.onChangeToJalaliDate(JalaliDate(1403, 5, 9))
        assertEquals("تاریخ شروع نمی\u200cتواند بیشتر از تاریخ پایان باشد", model.uiState.value.dateRangeError)
        model.onChangeFromJalaliDate(JalaliDate(1403, 5, 9))
        assertNull(model.uiState.value.dateRangeError)
    }
}
