/*
 * Creates BillHistoryViewModel instances for Dagger: create keeps a GetBillListUseCase provider,
 * and each get call resolves it and passes the use case into newInstance.
 */
package co.calrato.feature.bill.billHistory;

import co.calrato.domain.bill.uscase.GetBillListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillHistoryViewModel_Factory implements Factory<BillHistoryViewModel> {
  private final Provider<GetBillListUseCase> getBillListUseCaseProvider;

  private BillHistoryViewModel_Factory(
      Provider<GetBillListUseCase> getBillListUseCaseProvider) {
    this.getBillListUseCaseProvider = getBillListUseCaseProvider;
  }

  @Override
  public BillHistoryViewModel get() {
    // Nothing is cached here, so each call yields a new view model holding whatever use case the
    // provider returns.
    return newInstance(getBillListUseCaseProvider.get());
  }

  public static BillHistoryViewModel_Factory create(
      Provider<GetBillListUseCase> getBillListUseCaseProvider) {
    return new BillHistoryViewModel_Factory(getBillListUseCaseProvider);
  }

  public static BillHistoryViewModel newInstance(GetBillListUseCase getBillListUseCase) {
    return new BillHistoryViewModel(getBillListUseCase);
  }
}
