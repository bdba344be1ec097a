/*
 * Builds an AuthDispatcher for Toothpick from a DataErrorHandler and a SessionInteractor, both
 * looked up in the requesting scope and passed in that order.
 */
package com.brirolor.diadoc.presentation.common;

import com.brirolor.diadoc.domain.interactor.SessionInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthDispatcher__Factory implements Factory<AuthDispatcher> {

  @Override
  public AuthDispatcher createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // If the scope builds DataErrorHandler with its factory, that factory in turn needs a
    // GlobalRouter and Resources, so both must also be resolvable from this scope.
    DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    SessionInteractor sessionInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    return new AuthDispatcher(dataErrorHandler, sessionInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
