/*
 * Builds EkycViewModel instances for Dagger from four dependencies: a national card serial
 * validator, a resource provider, and use cases for uploading registration images and videos.
 * create() only stores the providers. Each get() call fetches a value from every provider and
 * passes them, in that order, to the view model's constructor through newInstance. The static
 * newInstance also lets other code construct the view model from already resolved dependencies.
 */
package co.calrato.feature.ekyc2;

import co.calrato.data.validators.NationalCardSerialValidator;
import co.calrato.domain.auth.usecase.RegistrationUploadImageUseCase;
import co.calrato.domain.auth.usecase.RegistrationUploadVideoUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EkycViewModel_Factory implements Factory<EkycViewModel> {
  private final Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RegistrationUploadImageUseCase> uploadImageUseCaseProvider;

  private final Provider<RegistrationUploadVideoUseCase> uploadVideoUseCaseProvider;

  private EkycViewModel_Factory(
      Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RegistrationUploadImageUseCase> uploadImageUseCaseProvider,
      Provider<RegistrationUploadVideoUseCase> uploadVideoUseCaseProvider) {
    this.nationalCardSerialValidatorProvider = nationalCardSerialValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.uploadImageUseCaseProvider = uploadImageUseCaseProvider;
    this.uploadVideoUseCaseProvider = uploadVideoUseCaseProvider;
  }

  @Override
  public EkycViewModel get() {
    // Arguments are fetched left to right. If one provider throws, the providers after it are
    // never asked and no view model is built.
    return newInstance(nationalCardSerialValidatorProvider.get(), resourceProvider.get(), uploadImageUseCaseProvider.get(), uploadVideoUseCaseProvider.get());
  }

  public static EkycViewModel_Factory create(
      Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RegistrationUploadImageUseCase> uploadImageUseCaseProvider,
      Provider<RegistrationUploadVideoUseCase> uploadVideoUseCaseProvider) {
    return new EkycViewModel_Factory(nationalCardSerialValidatorProvider, resourceProvider, uploadImageUseCaseProvider, uploadVideoUseCaseProvider);
  }

  /**
   * Takes resolved dependencies in the constructor's order. The two upload use cases have distinct
   * types, so mixing them up fails to compile.
   */
  public static EkycViewModel newInstance(
      NationalCardSerialValidator nationalCardSerialValidator, ResourceProvider resourceProvider,
      RegistrationUploadImageUseCase uploadImageUseCase,
      RegistrationUploadVideoUseCase uploadVideoUseCase) {
    return new EkycViewModel(nationalCardSerialValidator, resourceProvider, uploadImageUseCase, uploadVideoUseCase);
  }
}
