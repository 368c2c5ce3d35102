/*
 * Immutable screen state for the promissory list: fetched items, loading flag, role filter, error
 * text, selected item and sheet visibility; defaults mean empty, idle, ALL, nothing selected.
 */
package co.calrato.feature.promissory.list

import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.list.Role

data class PromissoryListUiState(
    val promissoryList: PromissoryListResponse = PromissoryListResponse(items = emptyList()),
    val isLoadingGetList:Boolean=false,
    val selectedRole:Role=Role.ALL,
    val getListError: String? = null,
    val selectedPromissory: PromissoryListResponse.PromissoryItem? = null,
    val showIssueOrGuaranteeSheet: Boolean = false,
    )
