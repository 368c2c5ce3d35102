/*
 * Builds BillListViewModel instances for Dagger. create stores six providers without resolving
 * them. Each get call pulls one value from every provider and passes them to newInstance, which
 * calls the view-model constructor. Nothing is cached, so two get calls give two separate view
 * models, each made from whatever those providers return at that time.
 */
package co.calrato.feature.bill.billListScreen;

import co.calrato.data.validators.BillIdValidator;
import co.calrato.data.validators.PayIdValidator;
import co.calrato.domain.bill.uscase.GetBillInfoUseCase;
import co.calrato.domain.bill.uscase.GetBillListUseCase;
import co.calrato.domain.contact.uscase.GetAllContactUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillListViewModel_Factory implements Factory<BillListViewModel> {
  /**
   * Each provider is held unresolved until get runs, so its scoping is decided by the Provider
   * passed to create, not by this factory.
   */
  private final Provider<GetBillInfoUseCase> getBillInfoUseCaseProvider;

  private final Provider<GetBillListUseCase> getBillListUseCaseProvider;

  private final Provider<BillIdValidator> billIdValidatorProvider;

  private final Provider<PayIdValidator> payIdValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetAllContactUseCase> getAllContactUseCaseProvider;

  /**
   * Private, so outside code obtains factories only through create.
   */
  private BillListViewModel_Factory(Provider<GetBillInfoUseCase> getBillInfoUseCaseProvider,
      Provider<GetBillListUseCase> getBillListUseCaseProvider,
      Provider<BillIdValidator> billIdValidatorProvider,
      Provider<PayIdValidator> payIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider) {
    this.getBillInfoUseCaseProvider = getBillInfoUseCaseProvider;
    this.getBillListUseCaseProvider = getBillListUseCaseProvider;
    this.billIdValidatorProvider = billIdValidatorProvider;
    this.payIdValidatorProvider = payIdValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.getAllContactUseCaseProvider = getAllContactUseCaseProvider;
  }

  @Override
  public BillListViewModel get() {
    // The argument order must match newInstance and the BillListViewModel constructor. Swapping
    // two providers of different types would not compile, but adding a dependency means editing
    // all three places.
    return newInstance(getBillInfoUseCaseProvider.get(), getBillListUseCaseProvider.get(), billIdValidatorProvider.get(), payIdValidatorProvider.get(), resourceProvider.get(), getAllContactUseCaseProvider.get());
  }

  public static BillListViewModel_Factory create(
      Provider<GetBillInfoUseCase> getBillInfoUseCaseProvider,
      Provider<GetBillListUseCase> getBillListUseCaseProvider,
      Provider<BillIdValidator> billIdValidatorProvider,
      Provider<PayIdValidator> payIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider) {
    return new BillListViewModel_Factory(getBillInfoUseCaseProvider, getBillListUseCaseProvider, billIdValidatorProvider, payIdValidatorProvider, resourceProvider, getAllContactUseCaseProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all six dependencies.
   */
  public static BillListViewModel newInstance(GetBillInfoUseCase getBillInfoUseCase,
      GetBillListUseCase getBillListUseCase, BillIdValidator billIdValidator,
      PayIdValidator payIdValidator, ResourceProvider resourceProvider,
      GetAllContactUseCase getAllContactUseCase) {
    return new BillListViewModel(getBillInfoUseCase, getBillListUseCase, billIdValidator, payIdValidator, resourceProvider, getAllContactUseCase);
  }
}
