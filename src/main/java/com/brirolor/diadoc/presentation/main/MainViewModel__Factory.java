/*
 * Assembles a MainViewModel for Toothpick. createInstance resolves ten collaborators from one
 * scope and hands them to the constructor in a fixed order: routing, analytics, auth, chat,
 * sessions, push, single-event storage, organizations, document-update dispatch and error
 * handling. Every flag method returns false, so the view model is neither cached as a singleton
 * nor tied to a scope, and a new one is built per request.
 */
package com.brirolor.diadoc.presentation.main;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.main.MainViewModel}.
 */
public final class MainViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.main.MainViewModel> {

  @Override
  public com.brirolor.diadoc.presentation.main.MainViewModel createInstance(Scope scope) {
    // Lookups go through getTargetScope rather than the argument itself, so changing that method
    // changes where all ten dependencies come from.
    Scope targetScope = getTargetScope(scope);
    // Constructor injection
    com.brirolor.diadoc.navigation.GlobalRouter router = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    com.brirolor.diadoc.log.analytic.Analytics analytics = targetScope.getInstance(com.brirolor.diadoc.log.analytic.Analytics.class);
    ru.brirolor.auth.AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    ru.brirolor.chat.ChatManager chatManager = targetScope.getInstance(ru.brirolor.chat.ChatManager.class);
    com.brirolor.diadoc.domain.interactor.SessionInteractor sessionInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    com.brirolor.diadoc.notification.PushInteractor pushInteractor = targetScope.getInstance(com.brirolor.diadoc.notification.PushInteractor.class);
    com.brirolor.diadoc.data.db.SingleEventStorage singleEventStorage = targetScope.getInstance(com.brirolor.diadoc.data.db.SingleEventStorage.class);
    com.brirolor.diadoc.domain.interactor.OrganizationInteractor organizationInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.OrganizationInteractor.class);
    com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher updateDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler errorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    // Arguments follow the MainViewModel constructor's parameter order, and every argument has a
    // distinct type, so a wrong order fails to compile rather than silently swapping values.
    return new com.brirolor.diadoc.presentation.main.MainViewModel(router, analytics, authManager, chatManager, sessionInteractor, pushInteractor, singleEventStorage, organizationInteractor, updateDispatcher, errorHandler);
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
   * Returns the given scope unchanged, so dependencies resolve from the scope that asked for the
   * view model.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
