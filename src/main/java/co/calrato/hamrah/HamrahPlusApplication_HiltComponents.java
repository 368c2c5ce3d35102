/*
 * Builds the app's dependency-injection graph as nested Dagger components in Hilt's tree:
 * SingletonC at the root, ActivityRetainedC and ServiceC beneath it, ActivityC and ViewModelC
 * beneath ActivityRetainedC, FragmentC and ViewC beneath ActivityC, and ViewWithFragmentC beneath
 * FragmentC. A child belongs to a parent only because the parent installs the matching
 * *BuilderModule, which names the child as a subcomponent and binds its Builder to the generic
 * Hilt builder type. Runtime managers fetch that builder type through the entry-point interfaces
 * the parent implements. App-wide data, network and repository modules sit in SingletonC, while
 * each listed ViewModel adds a KeyModule to ActivityRetainedC and a BindsModule to ViewModelC. A
 * binding is visible to its component and all descendants, never to ancestors or siblings.
 */
package co.calrato.hamrah;

import co.calrato.changepassword.ChangePasswordViewModel_HiltModules;
import co.calrato.changeusername.ChangeUsernameViewModel_HiltModules;
import co.calrato.core.data.HiltWrapper_CountDownModule;
import co.calrato.core.di.DatabaseModule;
import co.calrato.core.di.PreferenceModule;
import co.calrato.core.navigation.HiltWrapper_NavigatorModule;
import co.calrato.core.network.di.CoreNetworkModule;
import co.calrato.core.network.di.NetworkDi;
import co.calrato.data.auth.di.AuthModule;
import co.calrato.data.auth.di.HiltWrapper_AuthRepoModule;
import co.calrato.data.branches.di.RepoModule;
import co.calrato.data.branches.di.ServiceModule;
import co.calrato.data.convertnumber.di.ConvertNumberServiceModule;
import co.calrato.data.convertnumber.di.HiltWrapper_ConvertNumberRepoModule;
import co.calrato.data.di.HiltWrapper_RepoModule;
import co.calrato.data.services.di.HiltWrapper_RepositoryModule;
import co.calrato.deposits.CardDepositViewModel_HiltModules;
import co.calrato.deposits.firstPinChange.FirstPinChangeViewModel_HiltModules;
import co.calrato.feature.bill.billHistory.BillHistoryViewModel_HiltModules;
import co.calrato.feature.bill.billListScreen.BillListViewModel_HiltModules;
import co.calrato.feature.bill.billScanScreen.BillScanViewModel_HiltModules;
import co.calrato.feature.bill.successScreen.SuccessBillPayViewModel_HiltModules;
import co.calrato.feature.billInfoScreen.BillInfoViewModel_HiltModules;
import co.calrato.feature.branches.BranchesListViewModel_HiltModules;
import co.calrato.feature.branches.BranchesSelectionViewModel_HiltModules;
import co.calrato.feature.branches.BranchesSharedViewModel_HiltModules;
import co.calrato.feature.changelog.ChangelogTimelineViewModel_HiltModules;
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeSayadViewModel_HiltModules;
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeViewModel_HiltModules;
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectSharedViewModel_HiltModules;
import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel_HiltModules;
import co.calrato.feature.cheque.addCheque.addChequeDetail.AddChequeDetailViewModel_HiltModules;
import co.calrato.feature.cheque.addCheque.addChequeReacivers.AddChequeReceiversViewModel_HiltModules;
import co.calrato.feature.cheque.addCheque.addChequeSayadCode.AddChequeSayadCodeViewModel_HiltModules;
import co.calrato.feature.cheque.addCheque.confirmCheque.ConfirmChequeViewModel_HiltModules;
import co.calrato.feature.cheque.addCheque.successScreen.ChequeSuccessViewModel_HiltModules;
import co.calrato.feature.cheque.chequeBooks.ChequeBookSharedViewModel_HiltModules;
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeConfirmViewModel_HiltModules;
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeViewModel_HiltModules;
import co.calrato.feature.cheque.chequeBooks.chequeBook.ChequeBookViewModel_HiltModules;
import co.calrato.feature.cheque.chequeBooks.chequeSheets.ChequeSheetsViewModel_HiltModules;
import co.calrato.feature.cheque.chequeInquiry.ChequeInquiryResultViewModel_HiltModules;
import co.calrato.feature.cheque.chequeInquiry.ChequeInquirySharedVM_HiltModules;
import co.calrato.feature.cheque.chequeInquiry.ChequeInquiryViewModel_HiltModules;
import co.calrato.feature.cheque.giveBack.ChequeGiveBackSharedVM_HiltModules;
import co.calrato.feature.cheque.giveBack.confirm.ConfirmGiveBackChequeViewModel_HiltModules;
import co.calrato.feature.cheque.giveBack.detail.GiveBackChequeDetailViewModel_HiltModules;
import co.calrato.feature.cheque.giveBack.sayad.ChequeGiveBackSayadViewModel_HiltModules;
import co.calrato.feature.cheque.inquiryChequeChain.InquiryChequeChainVM_HiltModules;
import co.calrato.feature.cheque.inquiryChequeChain.timeline.KartablTimelineViewModel_HiltModules;
import co.calrato.feature.cheque.scanner.ScanViewModel_HiltModules;
import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel_HiltModules;
import co.calrato.feature.cheque.transferCheque.confirmTransferCheque.ConfirmTransferChequeViewModel_HiltModules;
import co.calrato.feature.cheque.transferCheque.detail.TransferChequeDetailViewModel_HiltModules;
import co.calrato.feature.cheque.transferCheque.reacivers.TransferChequeReaciversViewModel_HiltModules;
import co.calrato.feature.cheque.transferCheque.sayadCode.TransferChequeSayadCodeViewModel_HiltModules;
import co.calrato.feature.cheque.transferCheque.successTransfer.SuccessTransferChequeViewModel_HiltModules;
import co.calrato.feature.cheque.transferredCheque.TransferredChequeListViewModel_HiltModules;
import co.calrato.feature.contact.addDestinationFromReceipt.AddDestinationFromReceiptVM_HiltModules;
import co.calrato.feature.contact.contactDestinationsList.ContactDestinationsListViewModel_HiltModules;
import co.calrato.feature.contact.contactList.ContactListViewModel_HiltModules;
import co.calrato.feature.convertnumbers.ConvertNumberViewModel_HiltModules;
import co.calrato.feature.dashboard.DashboardViewModel_HiltModules;
import co.calrato.feature.di.AuthSheetFactoryModule;
import co.calrato.feature.digitalsignature.DigitalSignatureViewModel_HiltModules;
import co.calrato.feature.digitalsignature.di.CameraModule;
import co.calrato.feature.digitalsignature.ekyc.EkycViewModel_HiltModules;
import co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen.InquiryPaymentViewModel_HiltModules;
import co.calrato.feature.digitalsignature.ekyc.pictureEkyc.PictureEkycViewModel_HiltModules;
import co.calrato.feature.digitalsignature.ekyc.videoEkyc.VideoEkycViewModel_HiltModules;
import co.calrato.feature.digitalsignature.initCsrScreen.NewCertificateViewModel_HiltModules;
import co.calrato.feature.digitalsignature.newsignature.DrawSignViewModel_HiltModules;
import co.calrato.feature.digitalsignature.signdetail.SignDetailViewModel_HiltModules;
import co.calrato.feature.digitalsignature.submitPhysicalSignature.SubmitPhysicalSignatureViewModel_HiltModules;
import co.calrato.feature.digitalsignature.termsAndCondition.TermsAndConditionViewModel_HiltModules;
import co.calrato.feature.ekyc2.di.Ekyc2CameraModule;
import co.calrato.feature.forgetpassword.NewPasswordViewModel_HiltModules;
import co.calrato.feature.forgetpassword.confirmcard.ConfirmCardViewModel_HiltModules;
import co.calrato.feature.forgetpassword.identitycheck.IdentityCheckViewModel_HiltModules;
import co.calrato.feature.guarantee.GuaranteeSharedViewModel_HiltModules;
import co.calrato.feature.guestdashboard.GuestDashboardViewModel_HiltModules;
import co.calrato.feature.home.homeScreen.HomeViewModel_HiltModules;
import co.calrato.feature.kartabl.KartablSharedViewModel_HiltModules;
import co.calrato.feature.kartabl.di.KartablSheetFactoryModule;
import co.calrato.feature.kartabl.sheet.detail.KartablDetailViewModel_HiltModules;
import co.calrato.feature.kartabl.sheet.edit.EditKartablViewModel_HiltModules;
import co.calrato.feature.loan.loanList.LoanListViewModel_HiltModules;
import co.calrato.feature.loan.loanPay.ConfirmPayLoanViewModel_HiltModules;
import co.calrato.feature.loan.loanPay.LoanPaySelectDepositViewModel_HiltModules;
import co.calrato.feature.loan.loanPay.LoanPaySharedVM_HiltModules;
import co.calrato.feature.loan.loanPayHistory.LoanPayHistoryViewModel_HiltModules;
import co.calrato.feature.login.LoginViewModel_HiltModules;
import co.calrato.feature.login.guestLogin.GuestLoginViewModel_HiltModules;
import co.calrato.feature.otherLoan.initial.ConfirmOtherLoanViewModel_HiltModules;
import co.calrato.feature.otherLoan.initial.PayOtherLoanSharedVM_HiltModules;
import co.calrato.feature.profile.ProfileViewModel_HiltModules;
import co.calrato.feature.promissory.addGuarantee.GuaranteePromissorySharedVM_HiltModules;
import co.calrato.feature.promissory.addPromissory.IssuePromissorySharedViewModel_HiltModules;
import co.calrato.feature.promissory.list.MyPromissoryNotesViewModel_HiltModules;
import co.calrato.feature.register.RegisterViewModel_HiltModules;
import co.calrato.feature.statement.StatementViewModel_HiltModules;
import co.calrato.feature.statement.filterStatement.FilterStatementViewModel_HiltModules;
import co.calrato.feature.statement.statementList.StatementListViewModel_HiltModules;
import co.calrato.hamrah.plus.MainActivity_GeneratedInjector;
import co.calrato.hamrah.plus.MainViewModel_HiltModules;
import co.calrato.hamrah.plus.di.ResourceModule;
import co.calrato.hamrah.plus.splash.SplashScreenViewModel_HiltModules;
import co.calrato.moneytransfer.MoneyTransferViewModel_HiltModules;
import co.calrato.moneytransfer.assignusers.AssignableUsersViewModel_HiltModules;
import co.calrato.moneytransfer.confirmation.ConfirmationViewModel_HiltModules;
import co.calrato.moneytransfer.di.MoneyTransferSheetModule;
import co.calrato.moneytransfer.init.InitTransferViewModel_HiltModules;
import co.calrato.moneytransfer.kartabl.KartablFinalConfirmationViewModel_HiltModules;
import co.calrato.moneytransfer.kartabl.KartablSuccessScreenViewModel_HiltModules;
import co.calrato.moneytransfer.kartabl.KartablTransferInfoCompletionViewModel_HiltModules;
import co.calrato.moneytransfer.sheet.assignUsers.AssignUserViewModel_HiltModules;
import co.calrato.moneytransfer.sheet.dopay.DoPaySheetViewModel_HiltModules;
import co.calrato.moneytransfer.sheet.reasons.ReasonsSheetViewModel_HiltModules;
import co.calrato.moneytransfer.success.SuccessScreenViewModel_HiltModules;
import co.calrato.promissory.di.PromissoryModule;
import co.teltania.sheet.impl.SheetRegistryModule;
import co.teltania.sheet.impl.SheetViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Only a namespace for the component and module types nested below. Dagger reads their annotations
 * and interfaces to build the concrete graphs, so the shape of the tree is set entirely by which
 * builder module each component lists.
 */
public final class HamrahPlusApplication_HiltComponents {
  /**
   * Every member is a static nested type, so nothing needs an instance; the private constructor
   * stops one being made.
   */
  private HamrahPlusApplication_HiltComponents() {
  }

  /**
   * Leaf of the tree, made a child of FragmentC by ViewWithFragmentCBuilderModule, for views
   * created with a fragment reference. It lists no modules, so it only inherits the fragment,
   * activity, retained and singleton bindings above it. With no scope annotation, Dagger rejects
   * any scoped binding installed here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder, which is handed the view before build().
     * ViewWithFragmentCBuilderModule binds it to that generic type so ViewComponentManager can
     * request it without naming this class.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragment code sees activity, retained and singleton bindings.
   * Installing ViewWithFragmentCBuilderModule is what makes ViewWithFragmentC its child and
   * satisfies ViewWithFragmentComponentBuilderEntryPoint; without the module, that entry point's
   * method has no binding and Dagger reports a missing binding. FragmentEntryPoint lets a fragment
   * obtain its default ViewModel factory from this graph.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,GeneratedComponent {
    // FragmentComponentBuilder takes the Fragment instance before build(); FragmentCBuilderModule
    // in ActivityC binds this Builder to that type for FragmentComponentManager.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views built without a fragment. It is a sibling of FragmentC, not a
   * child, so a view here cannot see fragment bindings, unlike ViewWithFragmentC. It has no
   * modules and no scope, so it only inherits activity-level and higher bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentBuilder receives the View before build(); ViewCBuilderModule binds this Builder
     * to it so ViewComponentManager can fetch it through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC rather than ActivityC, so ViewModels see retained and singleton
   * bindings but nothing tied to a single activity instance. Each BindsModule places one
   * ViewModel's provider where HiltViewModelFactory reads it through ViewModelFactoriesEntryPoint.
   * Each ViewModel listed here also has its KeyModule in ActivityRetainedC; a new ViewModel needs
   * both. HiltWrapper_AuthRepoModule sits here, not in SingletonC, so its bindings reach ViewModel
   * graphs only. Same-named classes from ekyc2 and kartabl.timeline are fully qualified, because
   * an import can bind each simple name only once.
   */
  @Subcomponent(
      modules = {
          AcceptRejectChequeSayadViewModel_HiltModules.BindsModule.class,
          AcceptRejectChequeViewModel_HiltModules.BindsModule.class,
          AcceptRejectSharedViewModel_HiltModules.BindsModule.class,
          AddChequeDetailViewModel_HiltModules.BindsModule.class,
          AddChequeReceiversViewModel_HiltModules.BindsModule.class,
          AddChequeSayadCodeViewModel_HiltModules.BindsModule.class,
          AddChequeSharedViewModel_HiltModules.BindsModule.class,
          AddDestinationFromReceiptVM_HiltModules.BindsModule.class,
          AssignUserViewModel_HiltModules.BindsModule.class,
          AssignableUsersViewModel_HiltModules.BindsModule.class,
          BillHistoryViewModel_HiltModules.BindsModule.class,
          BillInfoViewModel_HiltModules.BindsModule.class,
          BillListViewModel_HiltModules.BindsModule.class,
          BillScanViewModel_HiltModules.BindsModule.class,
          BlockChequeConfirmViewModel_HiltModules.BindsModule.class,
          BlockChequeViewModel_HiltModules.BindsModule.class,
          BranchesListViewModel_HiltModules.BindsModule.class,
          BranchesSelectionViewModel_HiltModules.BindsModule.class,
          BranchesSharedViewModel_HiltModules.BindsModule.class,
          CardDepositViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangeUsernameViewModel_HiltModules.BindsModule.class,
          ChangelogTimelineViewModel_HiltModules.BindsModule.class,
          ChequeBookSharedViewModel_HiltModules.BindsModule.class,
          ChequeBookViewModel_HiltModules.BindsModule.class,
          ChequeGiveBackSayadViewModel_HiltModules.BindsModule.class,
          ChequeGiveBackSharedVM_HiltModules.BindsModule.class,
          ChequeInquiryResultViewModel_HiltModules.BindsModule.class,
          ChequeInquirySharedVM_HiltModules.BindsModule.class,
          ChequeInquiryViewModel_HiltModules.BindsModule.class,
          ChequeSheetsViewModel_HiltModules.BindsModule.class,
          ChequeSuccessViewModel_HiltModules.BindsModule.class,
          ConfirmCardViewModel_HiltModules.BindsModule.class,
          ConfirmChequeViewModel_HiltModules.BindsModule.class,
          ConfirmGiveBackChequeViewModel_HiltModules.BindsModule.class,
          ConfirmOtherLoanViewModel_HiltModules.BindsModule.class,
          ConfirmPayLoanViewModel_HiltModules.BindsModule.class,
          ConfirmTransferChequeViewModel_HiltModules.BindsModule.class,
          ConfirmationViewModel_HiltModules.BindsModule.class,
          ContactDestinationsListViewModel_HiltModules.BindsModule.class,
          ContactListViewModel_HiltModules.BindsModule.class,
          ConvertNumberViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DigitalSignatureViewModel_HiltModules.BindsModule.class,
          DoPaySheetViewModel_HiltModules.BindsModule.class,
          DrawSignViewModel_HiltModules.BindsModule.class,
          EditKartablViewModel_HiltModules.BindsModule.class,
          EkycViewModel_HiltModules.BindsModule.class,
          co.calrato.feature.ekyc2.EkycViewModel_HiltModules.BindsModule.class,
          FilterStatementViewModel_HiltModules.BindsModule.class,
          FirstPinChangeViewModel_HiltModules.BindsModule.class,
          GiveBackChequeDetailViewModel_HiltModules.BindsModule.class,
          GuaranteePromissorySharedVM_HiltModules.BindsModule.class,
          GuaranteeSharedViewModel_HiltModules.BindsModule.class,
          GuestDashboardViewModel_HiltModules.BindsModule.class,
          GuestLoginViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IdentityCheckViewModel_HiltModules.BindsModule.class,
          InitTransferViewModel_HiltModules.BindsModule.class,
          HiltWrapper_AuthRepoModule.class,
          InquiryChequeChainVM_HiltModules.BindsModule.class,
          InquiryPaymentViewModel_HiltModules.BindsModule.class,
          IssuePromissorySharedViewModel_HiltModules.BindsModule.class,
          KartablDetailViewModel_HiltModules.BindsModule.class,
          KartablFinalConfirmationViewModel_HiltModules.BindsModule.class,
          KartablSharedViewModel_HiltModules.BindsModule.class,
          KartablSuccessScreenViewModel_HiltModules.BindsModule.class,
          KartablTimelineViewModel_HiltModules.BindsModule.class,
          co.calrato.feature.kartabl.timeline.KartablTimelineViewModel_HiltModules.BindsModule.class,
          KartablTransferInfoCompletionViewModel_HiltModules.BindsModule.class,
          LoanListViewModel_HiltModules.BindsModule.class,
          LoanPayHistoryViewModel_HiltModules.BindsModule.class,
          LoanPaySelectDepositViewModel_HiltModules.BindsModule.class,
          LoanPaySharedVM_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MoneyTransferViewModel_HiltModules.BindsModule.class,
          MyPromissoryNotesViewModel_HiltModules.BindsModule.class,
          NewCertificateViewModel_HiltModules.BindsModule.class,
          NewPasswordViewModel_HiltModules.BindsModule.class,
          PayOtherLoanSharedVM_HiltModules.BindsModule.class,
          PictureEkycViewModel_HiltModules.BindsModule.class,
          co.calrato.feature.ekyc2.pictureEkyc.PictureEkycViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReasonsSheetViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          SheetViewModel_HiltModules.BindsModule.class,
          SignDetailViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          StatementListViewModel_HiltModules.BindsModule.class,
          StatementViewModel_HiltModules.BindsModule.class,
          SubmitPhysicalSignatureViewModel_HiltModules.BindsModule.class,
          SuccessBillPayViewModel_HiltModules.BindsModule.class,
          SuccessScreenViewModel_HiltModules.BindsModule.class,
          SuccessTransferChequeViewModel_HiltModules.BindsModule.class,
          TermsAndConditionViewModel_HiltModules.BindsModule.class,
          TransferChequeDetailViewModel_HiltModules.BindsModule.class,
          TransferChequeReaciversViewModel_HiltModules.BindsModule.class,
          TransferChequeSayadCodeViewModel_HiltModules.BindsModule.class,
          TransferChequeSharedViewModel_HiltModules.BindsModule.class,
          TransferredChequeListViewModel_HiltModules.BindsModule.class,
          VideoEkycViewModel_HiltModules.BindsModule.class,
          co.calrato.feature.ekyc2.videoEkyc.VideoEkycViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,  GeneratedComponent {
    // ViewModelComponentBuilder takes the ViewModel's SavedStateHandle and lifecycle before
    // build(), so each ViewModel gets its own instance of this component. @ViewModelScoped
    // bindings are shared within that one ViewModel and are not shared between ViewModels.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that installs the builder modules for FragmentC and ViewC, making
   * both its children. Implementing MainActivity_GeneratedInjector means MainActivity's injected
   * fields are filled from this graph. ActivityEntryPoint and the ActivityCreatorEntryPoint give
   * the activity its default ViewModel factory. The two ComponentManager entry points expose the
   * fragment and view builders bound by those builder modules. HiltWrapper_ActivityModule and
   * HiltWrapper_DefaultViewModelFactories_ActivityModule supply the activity-level bindings those
   * entry points need.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,GeneratedComponent {
    // ActivityComponentBuilder receives the Activity before build(). ActivityCBuilderModule,
    // installed in ActivityRetainedC, binds this Builder, and ActivityRetainedC exposes it through
    // ActivityComponentBuilderEntryPoint. As a result, each activity component is built from the
    // retained component that outlives activity recreation.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          AcceptRejectChequeSayadViewModel_HiltModules.KeyModule.class,
          AcceptRejectChequeViewModel_HiltModules.KeyModule.class,
          AcceptRejectSharedViewModel_HiltModules.KeyModule.class,
          AddChequeDetailViewModel_HiltModules.KeyModule.class,
          AddChequeReceiversViewModel_HiltModules.KeyModule.class,
          AddChequeSayadCodeViewModel_HiltModules.KeyModule.class,
          AddChequeSharedViewModel_HiltModules.KeyModule.class,
          AddDestinationFromReceiptVM_HiltModules.KeyModule.class,
          AssignUserViewModel_HiltModules.KeyModule.class,
          AssignableUsersViewModel_HiltModules.KeyModule.class,
          BillHistoryViewModel_HiltModules.KeyModule.class,
          BillInfoViewModel_HiltModules.KeyModule.class,
          BillListViewModel_HiltModules.KeyModule.class,
          BillScanViewModel_HiltModules.KeyModule.class,
          BlockChequeConfirmViewModel_HiltModules.KeyModule.class,
          BlockChequeViewModel_HiltModules.KeyModule.class,
          BranchesListViewModel_HiltModules.KeyModule.class,
          BranchesSelectionViewModel_HiltModules.KeyModule.class,
          BranchesSharedViewModel_HiltModules.KeyModule.class,
          CardDepositViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangeUsernameViewModel_HiltModules.KeyModule.class,
          ChangelogTimelineViewModel_HiltModules.KeyModule.class,
          ChequeBookSharedViewModel_HiltModules.KeyModule.class,
          ChequeBookViewModel_HiltModules.KeyModule.class,
          ChequeGiveBackSayadViewModel_HiltModules.KeyModule.class,
          ChequeGiveBackSharedVM_HiltModules.KeyModule.class,
          ChequeInquiryResultViewModel_HiltModules.KeyModule.class,
          ChequeInquirySharedVM_HiltModules.KeyModule.class,
          ChequeInquiryViewModel_HiltModules.KeyModule.class,
          ChequeSheetsViewModel_HiltModules.KeyModule.class,
          ChequeSuccessViewModel_HiltModules.KeyModule.class,
          ConfirmCardViewModel_HiltModules.KeyModule.class,
          ConfirmChequeViewModel_HiltModules.KeyModule.class,
          ConfirmGiveBackChequeViewModel_HiltModules.KeyModule.class,
          ConfirmOtherLoanViewModel_HiltModules.KeyModule.class,
          ConfirmPayLoanViewModel_HiltModules.KeyModule.class,
          ConfirmTransferChequeViewModel_HiltModules.KeyModule.class,
          ConfirmationViewModel_HiltModules.KeyModule.class,
          ContactDestinationsListViewModel_HiltModules.KeyModule.class,
          ContactListViewModel_HiltModules.KeyModule.class,
          ConvertNumberViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DigitalSignatureViewModel_HiltModules.KeyModule.class,
          DoPaySheetViewModel_HiltModules.KeyModule.class,
          DrawSignViewModel_HiltModules.KeyModule.class,
          EditKartablViewModel_HiltModules.KeyModule.class,
          EkycViewModel_HiltModules.KeyModule.class,
          co.calrato.feature.ekyc2.EkycViewModel_HiltModules.KeyModule.class,
          FilterStatementViewModel_HiltModules.KeyModule.class,
          FirstPinChangeViewModel_HiltModules.KeyModule.class,
          GiveBackChequeDetailViewModel_HiltModules.KeyModule.class,
          GuaranteePromissorySharedVM_HiltModules.KeyModule.class,
          GuaranteeSharedViewModel_HiltModules.KeyModule.class,
          GuestDashboardViewModel_HiltModules.KeyModule.class,
          GuestLoginViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IdentityCheckViewModel_HiltModules.KeyModule.class,
          InitTransferViewModel_HiltModules.KeyModule.class,
          InquiryChequeChainVM_HiltModules.KeyModule.class,
          InquiryPaymentViewModel_HiltModules.KeyModule.class,
          IssuePromissorySharedViewModel_HiltModules.KeyModule.class,
          KartablDetailViewModel_HiltModules.KeyModule.class,
          KartablFinalConfirmationViewModel_HiltModules.KeyModule.class,
          KartablSharedViewModel_HiltModules.KeyModule.class,
          KartablSuccessScreenViewModel_HiltModules.KeyModule.class,
          KartablTimelineViewModel_HiltModules.KeyModule.class,
          co.calrato.feature.kartabl.timeline.KartablTimelineViewModel_HiltModules.KeyModule.class,
          KartablTransferInfoCompletionViewModel_HiltModules.KeyModule.class,
          LoanListViewModel_HiltModules.KeyModule.class,
          LoanPayHistoryViewModel_HiltModules.KeyModule.class,
          LoanPaySelectDepositViewModel_HiltModules.KeyModule.class,
          LoanPaySharedVM_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MoneyTransferViewModel_HiltModules.KeyModule.class,
          MyPromissoryNotesViewModel_HiltModules.KeyModule.class,
          NewCertificateViewModel_HiltModules.KeyModule.class,
          NewPasswordViewModel_HiltModules.KeyModule.class,
          PayOtherLoanSharedVM_HiltModules.KeyModule.class,
          PictureEkycViewModel_HiltModules.KeyModule.class,
          co.calrato.feature.ekyc2.pictureEkyc.PictureEkycViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReasonsSheetViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          SheetViewModel_HiltModules.KeyModule.class,
          SignDetailViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          StatementListViewModel_HiltModules.KeyModule.class,
          StatementViewModel_HiltModules.KeyModule.class,
          SubmitPhysicalSignatureViewModel_HiltModules.KeyModule.class,
          SuccessBillPayViewModel_HiltModules.KeyModule.class,
          SuccessScreenViewModel_HiltModules.KeyModule.class,
          SuccessTransferChequeViewModel_HiltModules.KeyModule.class,
          TermsAndConditionViewModel_HiltModules.KeyModule.class,
          TransferChequeDetailViewModel_HiltModules.KeyModule.class,
          TransferChequeReaciversViewModel_HiltModules.KeyModule.class,
          TransferChequeSayadCodeViewModel_HiltModules.KeyModule.class,
          TransferChequeSharedViewModel_HiltModules.KeyModule.class,
          TransferredChequeListViewModel_HiltModules.KeyModule.class,
          VideoEkycViewModel_HiltModules.KeyModule.class,
          co.calrato.feature.ekyc2.videoEkyc.VideoEkycViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,GeneratedComponent {
    // ActivityRetainedComponentBuilder is bound to this Builder by ActivityRetainedCBuilderModule
    // in SingletonC. SingletonC's ActivityRetainedComponentBuilderEntryPoint returns it, which is
    // how a retained component is started from the application graph.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC and sibling of ActivityRetainedC, so a service sees only singleton
   * bindings and none from activities or ViewModels. It lists no modules and has no scope
   * annotation, so it adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentBuilder takes the Service before build(); ServiceCBuilderModule in
     * SingletonC binds this Builder to it for ServiceComponentManager.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree, with no parent, so every dependency a module here needs must come from this
   * list. ApplicationContextModule supplies the application Context. Many RepoModule and
   * ServiceModule classes share simple names across packages; only the branches ones are imported,
   * and the rest are fully qualified. Installing ActivityRetainedCBuilderModule and
   * ServiceCBuilderModule creates its two children. Both the jakarta and javax Singleton
   * annotations are present, so bindings scoped with either one are accepted here.
   * HamrahPlusApplication_GeneratedInjector makes the application class's injected fields come
   * from this graph.
   */
  @Component(
      modules = {
          AuthModule.class,
          AuthSheetFactoryModule.class,
          CameraModule.class,
          ConvertNumberServiceModule.class,
          CoreNetworkModule.class,
          DatabaseModule.class,
          Ekyc2CameraModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_NavigatorModule.class,
          HiltWrapper_RepoModule.class,
          HiltWrapper_RepositoryModule.class,
          KartablSheetFactoryModule.class,
          MoneyTransferSheetModule.class,
          NetworkDi.class,
          PreferenceModule.class,
          PromissoryModule.class,
          RepoModule.class,
          co.calrato.data.cheque.di.RepoModule.class,
          co.calrato.data.contact.di.RepoModule.class,
          co.calrato.data.gurantee.di.RepoModule.class,
          co.calrato.data.kartabl.di.RepoModule.class,
          co.calrato.data.moneytransfer.di.RepoModule.class,
          co.calrato.data.profile.di.RepoModule.class,
          ResourceModule.class,
          ServiceModule.class,
          co.calrato.data.cheque.repository.ServiceModule.class,
          co.calrato.data.contact.di.ServiceModule.class,
          co.calrato.data.di.ServiceModule.class,
          co.calrato.data.digitalsignature.di.ServiceModule.class,
          co.calrato.data.gurantee.di.ServiceModule.class,
          co.calrato.data.kartabl.di.ServiceModule.class,
          co.calrato.data.loan.di.ServiceModule.class,
          co.calrato.data.moneytransfer.di.ServiceModule.class,
          co.calrato.data.profile.di.ServiceModule.class,
          co.evraro.data.bill.di.ServiceModule.class,
          SheetRegistryModule.class,
          co.calrato.promissory.di.HiltWrapper_RepositoryModule.class,
          co.calrato.data.digitalsignature.di.HiltWrapper_RepoModule.class,
          co.evraro.data.bill.di.HiltWrapper_RepoModule.class,
          HiltWrapper_ConvertNumberRepoModule.class,
          co.calrato.data.loan.di.HiltWrapper_RepoModule.class,
          HiltWrapper_CountDownModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements HamrahPlusApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,GeneratedComponent {
  }

  /**
   * Installed in FragmentC. Its subcomponents entry makes ViewWithFragmentC a child of the
   * fragment graph, so views created with a fragment inherit fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under the generic ViewWithFragmentComponentBuilder type
     * that FragmentC's ViewWithFragmentComponentBuilderEntryPoint returns. Without this binding,
     * that entry point has nothing to return and Dagger reports a missing binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child. Fragments of an activity therefore share
   * that activity's bindings, and each fragment still gets its own FragmentC.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, the type returned by ActivityC's
     * FragmentComponentBuilderEntryPoint. FragmentComponentManager uses it to build a fragment
     * graph without referring to FragmentC directly.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, which makes ViewC a sibling of
   * FragmentC. That is why a plain view cannot reach fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder for ActivityC's ViewComponentBuilderEntryPoint.
     * ViewComponentManager needs this binding to build a view graph.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC. That choice places ViewModel graphs under the
   * retained component, so a ViewModel survives activity recreation without holding
   * activity-scoped objects.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder. The binding lives in
     * ActivityRetainedC, but ActivityC inherits it as a descendant, which lets the
     * ActivityCreatorEntryPoint on ActivityC hand it to HiltViewModelFactory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child, so each new activity instance gets
   * a fresh ActivityC under the same retained parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to ActivityComponentBuilder, which ActivityRetainedC returns through
     * ActivityComponentBuilderEntryPoint. ActivityComponentManager relies on it to start an
     * activity graph.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the application graph.
   * Retained and ViewModel graphs therefore see every singleton binding.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC.Builder to ActivityRetainedComponentBuilder for SingletonC's
     * ActivityRetainedComponentBuilderEntryPoint. Without it, no activity or ViewModel graph could
     * be created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root and a sibling of
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder, which SingletonC exposes through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint. Services use it to obtain their
     * graph from the application component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
