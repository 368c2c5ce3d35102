/*
 * Creates LoanListViewModel instances for Dagger from two injected providers, one for the loan
 * list use case and one for the loan detail use case. create stores both providers, get draws one
 * value from each and passes them to newInstance, and newInstance calls the constructor directly.
 */
package co.calrato.feature.loan.loanList;

import co.calrato.domain.loan.uscase.GetLoanDetailUseCase;
import co.calrato.domain.loan.uscase.GetLoansUsCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoanListViewModel_Factory implements Factory<LoanListViewModel> {
  private final Provider<GetLoansUsCase> getLoansUsCaseProvider;

  private final Provider<GetLoanDetailUseCase> getLoanDetailUseCaseProvider;

  private LoanListViewModel_Factory(Provider<GetLoansUsCase> getLoansUsCaseProvider,
      Provider<GetLoanDetailUseCase> getLoanDetailUseCaseProvider) {
    this.getLoansUsCaseProvider = getLoansUsCaseProvider;
    this.getLoanDetailUseCaseProvider = getLoanDetailUseCaseProvider;
  }

  @Override
  public LoanListViewModel get() {
    // Providers are queried left to right on every call, matching the constructor's parameter
    // order; swapping them would not compile since the types differ.
    return newInstance(getLoansUsCaseProvider.get(), getLoanDetailUseCaseProvider.get());
  }

  public static LoanListViewModel_Factory create(Provider<GetLoansUsCase> getLoansUsCaseProvider,
      Provider<GetLoanDetailUseCase> getLoanDetailUseCaseProvider) {
    return new LoanListViewModel_Factory(getLoansUsCaseProvider, getLoanDetailUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases.
   */
  public static LoanListViewModel newInstance(GetLoansUsCase getLoansUseCase,
      GetLoanDetailUseCase getLoanDetailUseCase) {
    return new LoanListViewModel(getLoansUseCase, getLoanDetailUseCase);
  }
}
