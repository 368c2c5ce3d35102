/*
 * Builds FirstPinChangeViewModel for Dagger from six providers. The create method stores them, and
 * get asks each for a value in constructor order and passes them to newInstance, which calls the
 * constructor. A SavedStateHandle is among these inputs and, like the others, get resolves it
 * again on every call.
 */
package co.calrato.deposits.firstPinChange;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.data.validators.Cvv2Validator;
import co.calrato.data.validators.PinValidator;
import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.card.SetFirstPinUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Caches no ViewModel, so every get call builds a new FirstPinChangeViewModel.
 */
public final class FirstPinChangeViewModel_Factory implements Factory<FirstPinChangeViewModel> {
  private final Provider<Cvv2Validator> cvv2ValidatorProvider;

  private final Provider<PinValidator> pinValidatorProvider;

  /**
   * Despite the name, this field holds a Provider of ResourceProvider, which still has to be
   * unwrapped with get.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<SetFirstPinUseCase> setFirstPinUseCaseProvider;

  private FirstPinChangeViewModel_Factory(Provider<Cvv2Validator> cvv2ValidatorProvider,
      Provider<PinValidator> pinValidatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<SetFirstPinUseCase> setFirstPinUseCaseProvider) {
    this.cvv2ValidatorProvider = cvv2ValidatorProvider;
    this.pinValidatorProvider = pinValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.setFirstPinUseCaseProvider = setFirstPinUseCaseProvider;
  }

  @Override
  public FirstPinChangeViewModel get() {
    // Resolves all six dependencies on each call; a failing provider aborts the build and its
    // exception reaches the caller.
    return newInstance(cvv2ValidatorProvider.get(), pinValidatorProvider.get(), resourceProvider.get(), savedStateHandleProvider.get(), getAllCardsUseCaseProvider.get(), setFirstPinUseCaseProvider.get());
  }

  public static FirstPinChangeViewModel_Factory create(
      Provider<Cvv2Validator> cvv2ValidatorProvider,
      Provider<PinValidator> pinValidatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<SetFirstPinUseCase> setFirstPinUseCaseProvider) {
    return new FirstPinChangeViewModel_Factory(cvv2ValidatorProvider, pinValidatorProvider, resourceProvider, savedStateHandleProvider, getAllCardsUseCaseProvider, setFirstPinUseCaseProvider);
  }

  /**
   * Takes resolved values directly, so the ViewModel can be built without providers; the order is
   * forwarded unchanged to the constructor.
   */
  public static FirstPinChangeViewModel newInstance(Cvv2Validator cvv2Validator,
      PinValidator pinValidator, ResourceProvider resourceProvider, SavedStateHandle handle,
      GetAllCardsUseCase getAllCardsUseCase, SetFirstPinUseCase setFirstPinUseCase) {
    return new FirstPinChangeViewModel(cvv2Validator, pinValidator, resourceProvider, handle, getAllCardsUseCase, setFirstPinUseCase);
  }
}
