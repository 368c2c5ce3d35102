/*
 * Builds StatementListViewModel instances for Dagger from seven providers. Six supply use cases
 * for cards, deposits, profile info, balance refresh, lookup by deposit number and statement
 * download, and the seventh supplies a SavedStateHandle. create stores the providers, and get
 * resolves each one at call time and hands the results to newInstance, which calls the
 * constructor. Every argument list here follows one order, and newInstance passes it unchanged to
 * the constructor. Adding or reordering a dependency therefore means changing create, the private
 * constructor, get and newInstance together.
 */
package co.calrato.feature.statement.statementList;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.DownloadStatementUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase;
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatementListViewModel_Factory implements Factory<StatementListViewModel> {
  /**
   * Each field holds one provider per constructor parameter; all are final and set once.
   */
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider;

  /**
   * This is the deposit lookup provider; its name drops the Get prefix of its type, which does not
   * matter here because all wiring in this class is by position.
   */
  private final Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadStatementUseCase> downloadStatementUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private StatementListViewModel_Factory(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStatementUseCase> downloadStatementUseCaseProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.refreshDepositBalanceUseCaseProvider = refreshDepositBalanceUseCaseProvider;
    this.depositByNumberUseCaseProvider = depositByNumberUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadStatementUseCaseProvider = downloadStatementUseCaseProvider;
  }

  @Override
  public StatementListViewModel get() {
    // Calls each provider's get in parameter order on every invocation, so each provider, not this
    // class, decides whether a dependency is scoped or cached.
    return newInstance(getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), refreshDepositBalanceUseCaseProvider.get(), depositByNumberUseCaseProvider.get(), savedStateHandleProvider.get(), downloadStatementUseCaseProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so nothing is built until get runs.
   */
  public static StatementListViewModel_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStatementUseCase> downloadStatementUseCaseProvider) {
    return new StatementListViewModel_Factory(getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, refreshDepositBalanceUseCaseProvider, depositByNumberUseCaseProvider, savedStateHandleProvider, downloadStatementUseCaseProvider);
  }

  /**
   * Skips the providers, so callers that already hold the use cases and the handle can build the
   * view model directly.
   */
  public static StatementListViewModel newInstance(GetAllCardsUseCase getAllCardsUseCase,
      GetAllDepositsUseCase getAllDepositsUseCase, GetProfileInfoUseCase getProfileInfoUseCase,
      RefreshDepositBalanceUseCase refreshDepositBalanceUseCase,
      GetDepositByNumberUseCase depositByNumberUseCase, SavedStateHandle savedStateHandle,
      DownloadStatementUseCase downloadStatementUseCase) {
    return new StatementListViewModel(getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, refreshDepositBalanceUseCase, depositByNumberUseCase, savedStateHandle, downloadStatementUseCase);
  }
}
