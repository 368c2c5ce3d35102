/*
 * Builds CardDepositViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when a ViewModel is requested. The create method wraps ten
 * providers in a factory. The get method pulls one value from each provider in constructor order
 * and hands them to newInstance, which calls the ViewModel constructor directly. The providers are
 * stored once and never reassigned, so every get call goes back to the same providers and asks
 * each one for a value again.
 */
package co.calrato.deposits;

import co.calrato.deposits.repository.CardRepository;
import co.calrato.deposits.usecase.card.ChangeCardSecondPinStateUseCase;
import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.card.RefreshCardBalanceUseCase;
import co.calrato.deposits.usecase.card.RefreshCardsUseCase;
import co.calrato.deposits.usecase.card.ToggleCardFavoriteUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase;
import co.calrato.deposits.usecase.deposit.RefreshDepositsUseCase;
import co.calrato.deposits.usecase.deposit.ToggleDepositFavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the injector can use this object as the Provider of
 * CardDepositViewModel; it caches no ViewModel, so each get call builds a new one.
 */
public final class CardDepositViewModel_Factory implements Factory<CardDepositViewModel> {
  /**
   * Each of the ten provider fields maps to one constructor argument and is resolved only inside
   * get, so building the factory creates no use case and no repository.
   */
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<RefreshCardsUseCase> refreshCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<RefreshDepositsUseCase> refreshDepositsUseCaseProvider;

  private final Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider;

  private final Provider<RefreshCardBalanceUseCase> refreshCardBalanceUseCaseProvider;

  private final Provider<ToggleDepositFavoriteUseCase> toggleDepositFavoriteUseCaseProvider;

  private final Provider<ToggleCardFavoriteUseCase> toggleCardFavoriteUseCaseProvider;

  private final Provider<ChangeCardSecondPinStateUseCase> changeCardSecondPinStateUseCaseProvider;

  /**
   * The repository is the one dependency not typed as a use case, and it is passed last to match
   * the final constructor parameter, named repository.
   */
  private final Provider<CardRepository> cardRepositoryProvider;

  /**
   * Private, so instances come only from create; the constructor stores the providers without
   * calling any of them.
   */
  private CardDepositViewModel_Factory(Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<RefreshCardsUseCase> refreshCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<RefreshDepositsUseCase> refreshDepositsUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<RefreshCardBalanceUseCase> refreshCardBalanceUseCaseProvider,
      Provider<ToggleDepositFavoriteUseCase> toggleDepositFavoriteUseCaseProvider,
      Provider<ToggleCardFavoriteUseCase> toggleCardFavoriteUseCaseProvider,
      Provider<ChangeCardSecondPinStateUseCase> changeCardSecondPinStateUseCaseProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.refreshCardsUseCaseProvider = refreshCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.refreshDepositsUseCaseProvider = refreshDepositsUseCaseProvider;
    this.refreshDepositBalanceUseCaseProvider = refreshDepositBalanceUseCaseProvider;
    this.refreshCardBalanceUseCaseProvider = refreshCardBalanceUseCaseProvider;
    this.toggleDepositFavoriteUseCaseProvider = toggleDepositFavoriteUseCaseProvider;
    this.toggleCardFavoriteUseCaseProvider = toggleCardFavoriteUseCaseProvider;
    this.changeCardSecondPinStateUseCaseProvider = changeCardSecondPinStateUseCaseProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CardDepositViewModel get() {
    // Calls get on every provider in turn, so each request resolves all ten dependencies again;
    // whether those values are shared or fresh depends on how each provider is bound. If any
    // provider throws, no ViewModel is built and the exception reaches the caller.
    return newInstance(getAllCardsUseCaseProvider.get(), refreshCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), refreshDepositsUseCaseProvider.get(), refreshDepositBalanceUseCaseProvider.get(), refreshCardBalanceUseCaseProvider.get(), toggleDepositFavoriteUseCaseProvider.get(), toggleCardFavoriteUseCaseProvider.get(), changeCardSecondPinStateUseCaseProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Argument order must match the constructor, and the ten distinct provider types make a mix-up
   * fail at compile time.
   */
  public static CardDepositViewModel_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<RefreshCardsUseCase> refreshCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<RefreshDepositsUseCase> refreshDepositsUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<RefreshCardBalanceUseCase> refreshCardBalanceUseCaseProvider,
      Provider<ToggleDepositFavoriteUseCase> toggleDepositFavoriteUseCaseProvider,
      Provider<ToggleCardFavoriteUseCase> toggleCardFavoriteUseCaseProvider,
      Provider<ChangeCardSecondPinStateUseCase> changeCardSecondPinStateUseCaseProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new CardDepositViewModel_Factory(getAllCardsUseCaseProvider, refreshCardsUseCaseProvider, getAllDepositsUseCaseProvider, refreshDepositsUseCaseProvider, refreshDepositBalanceUseCaseProvider, refreshCardBalanceUseCaseProvider, toggleDepositFavoriteUseCaseProvider, toggleCardFavoriteUseCaseProvider, changeCardSecondPinStateUseCaseProvider, cardRepositoryProvider);
  }

  /**
   * Builds the ViewModel from values that are already resolved, with no providers involved, and
   * forwards them to the CardDepositViewModel constructor in the same order.
   */
  public static CardDepositViewModel newInstance(GetAllCardsUseCase getAllCardsUseCase,
      RefreshCardsUseCase refreshCardsUseCase, GetAllDepositsUseCase getAllDepositsUseCase,
      RefreshDepositsUseCase refreshDepositsUseCase,
      RefreshDepositBalanceUseCase refreshDepositBalanceUseCase,
      RefreshCardBalanceUseCase refreshCardBalanceUseCase,
      ToggleDepositFavoriteUseCase toggleDepositFavoriteUseCase,
      ToggleCardFavoriteUseCase toggleCardFavoriteUseCase,
      ChangeCardSecondPinStateUseCase changeCardSecondPinStateUseCase, CardRepository repository) {
    return new CardDepositViewModel(getAllCardsUseCase, refreshCardsUseCase, getAllDepositsUseCase, refreshDepositsUseCase, refreshDepositBalanceUseCase, refreshCardBalanceUseCase, toggleDepositFavoriteUseCase, toggleCardFavoriteUseCase, changeCardSecondPinStateUseCase, repository);
  }
}
