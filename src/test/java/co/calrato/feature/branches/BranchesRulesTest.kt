/*
 * Tests the branch view models and GetBranchesListUseCase against Branches, an in-memory
 * BranchesRepository whose answer can be swapped and whose calls are counted. One test reads the
 * rows that BranchesListViewModel puts into the shared view model, for a success and then a
 * failure. The other counts repository calls to show that a city's successful answer is kept while
 * a failed one is requested again.
 */
package co.calrato.feature.branches

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.branches.repository.BranchesRepository
import co.calrato.domain.branches.usecase.GetBranchesListUseCase
import co.calrato.domain.model.branches.BranchItem
import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.BranchesListResponse
import co.calrato.domain.model.branches.CityItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The rules the branch list rests on: the rows the screen shows and the look-up kept per city. */
@RunWith(AndroidJUnit4::class)
class BranchesRulesTest {
    /** Answers each look-up with [answer] and counts the calls. */
    private class Branches(var answer: DataResponse<BranchesListResponse>) : BranchesRepository {
        /**
         * Counted in also, after the answer is taken, so every lookup that reaches the repository
         * adds one.
         */
        var calls = 0
        override suspend fun getBranchesList(request: BranchesListRequest) = answer.also { calls++ }
    }

    /**
     * activeType 1 and 2 give an open and a closed row in the test below. The last argument is the
     * state prefix code, and the other fields stay fixed.
     */
    private fun branch(name: String, activeType: Int, lat: Double? = 35.7) = BranchItem(1, "بانک سپه", "0101", "", name, "", "",
        "تهران", "", "66001000", "101", "", "", 1, 1, activeType, 51.4, lat, "021")

    private val tehran = CityItem(101, "101", "Tehran", true, "تهران", stateId = 8, stateName = "تهران")

    @Test
    fun rowsFallBackToTheBankNameAndMarkClosedBranches_aFailedLookUpClearsThem() {
        val branches = Branches(DataResponse.Success(BranchesListResponse(listOf(branch("", 1), branch("شعبه ونک", 2, lat = null)))))
        val shared = BranchesSharedViewModel()
        // loadBranches writes into the shared view model, and idling the main looper runs the
        // queued work before the rows are read.
        BranchesListViewModel(GetBranchesListUseCase(branches)).loadBranches(tehran, shared)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = shared.branches.value
        // The empty branch name falls back to the bank name. The null latitude does not drop the
        // second row.
        assertEquals(listOf("بانک سپه", "شعبه ونک"), rows.map { it.branchName })
        assertEquals(listOf(true, false), rows.map { it.isOpen })
        assertEquals("021", rows[0].statePrefixCode)

        // A failed lookup through a new view model empties the shared list instead of keeping the
        // earlier rows.
        branches.answer = DataResponse.Error(message = "خطا")
        BranchesListViewModel(GetBranchesListUseCase(branches)).loadBranches(tehran, shared)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shared.branches.value.isEmpty())
    }

    @Test
    fun aCitysBranchesAreAskedForOnce_aFailureIsAskedForAgain() = runBlocking {
        val branches = Branches(DataResponse.Error(message = "خطا"))
        val lookUp = GetBranchesListUseCase(branches)
        val request = BranchesListRequest(101, "تهران", 8, "تهران")
        lookUp(request)
        branches.answer = DataResponse.Success(BranchesListResponse(listOf(branch("شعبه ونک", 1))))
        lookUp(request)
        lookUp(request)
        // Two calls: the failure, then the success. The third lookup is answered without reaching
        // the repository.
        assertEquals(2, branches.calls)
        // A different city code is a new key, so the repository is asked again.
        lookUp(request.copy(cityCode = 102, cityName = "شمیرانات"))
        assertEquals(3, branches.calls)
    }
}
