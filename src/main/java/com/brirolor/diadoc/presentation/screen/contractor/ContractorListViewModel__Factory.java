/*
 * Supplies ContractorListViewModel to Toothpick. createInstance fetches seven dependencies from
 * the target scope, among them a ContractorContext, a ContractorInteractor and a
 * ContractorDispatcher, and passes them positionally to the constructor. No flag method reports a
 * scope or singleton marking, so each request makes a new view model.
 */
package com.brirolor.diadoc.presentation.screen.contractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel}.
 */
public final class ContractorListViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel> {

  @Override
  public com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Constructor injection
    com.brirolor.diadoc.presentation.screen.contractor.ContractorContext context = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.contractor.ContractorContext.class);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.log.analytic.Analytics analytics = targetScope.getInstance(com.brirolor.diadoc.log.analytic.Analytics.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler errorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.interactor.ContractorInteractor interactor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.ContractorInteractor.class);
    // The dispatcher's own factory marks nothing as singleton, so whether screens share one
    // instance depends on how the scope binds it.
    com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher dispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher.class);
    // Arguments follow the constructor's parameter order; all seven types differ, so a reordering
    // is caught at compile time.
    return new com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel(context, messenger, analytics, resourceProvider, errorHandler, interactor, dispatcher);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * The identity return keeps resolution in the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
