/*
 * Supplies KartablTransferInfoCompletionViewModel instances from three use case providers: upload,
 * submit and deposit-owner lookup. create stores the providers, and each get() draws one value
 * from each in constructor order and passes them to newInstance. No other state is kept, so every
 * get() builds a new view model.
 */
package co.calrato.moneytransfer.kartabl;

import co.calrato.domain.moneytransfer.usecase.GetDepositOwnerInfoUseCase;
import co.calrato.domain.moneytransfer.usecase.SubmitKartablTransferUseCase;
import co.calrato.domain.moneytransfer.usecase.UploadFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KartablTransferInfoCompletionViewModel_Factory implements Factory<KartablTransferInfoCompletionViewModel> {
  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<SubmitKartablTransferUseCase> submitKartablTransferUseCaseProvider;

  private final Provider<GetDepositOwnerInfoUseCase> getDepositOwnerInfoUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, with no null
   * checks.
   */
  private KartablTransferInfoCompletionViewModel_Factory(
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<SubmitKartablTransferUseCase> submitKartablTransferUseCaseProvider,
      Provider<GetDepositOwnerInfoUseCase> getDepositOwnerInfoUseCaseProvider) {
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.submitKartablTransferUseCaseProvider = submitKartablTransferUseCaseProvider;
    this.getDepositOwnerInfoUseCaseProvider = getDepositOwnerInfoUseCaseProvider;
  }

  @Override
  public KartablTransferInfoCompletionViewModel get() {
    // Each call asks all three providers again, so use case sharing across view models depends on
    // each provider's scope.
    return newInstance(uploadFileUseCaseProvider.get(), submitKartablTransferUseCaseProvider.get(), getDepositOwnerInfoUseCaseProvider.get());
  }

  public static KartablTransferInfoCompletionViewModel_Factory create(
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<SubmitKartablTransferUseCase> submitKartablTransferUseCaseProvider,
      Provider<GetDepositOwnerInfoUseCase> getDepositOwnerInfoUseCaseProvider) {
    return new KartablTransferInfoCompletionViewModel_Factory(uploadFileUseCaseProvider, submitKartablTransferUseCaseProvider, getDepositOwnerInfoUseCaseProvider);
  }

  /**
   * Builds the view model from ready dependencies without providers; get() delegates here so both
   * paths use one constructor call.
   */
  public static KartablTransferInfoCompletionViewModel newInstance(
      UploadFileUseCase uploadFileUseCase, SubmitKartablTransferUseCase submitKartablTransferUseCase,
      GetDepositOwnerInfoUseCase getDepositOwnerInfoUseCase) {
    return new KartablTransferInfoCompletionViewModel(uploadFileUseCase, submitKartablTransferUseCase, getDepositOwnerInfoUseCase);
  }
}
