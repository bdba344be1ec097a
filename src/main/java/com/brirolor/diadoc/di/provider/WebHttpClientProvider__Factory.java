/*
 * Lets Toothpick build a WebHttpClientProvider from a UserAgentProvider, resolved at once, and a
 * Lazy handle to SessionInteractor, both taken from the scope the caller passes in.
 */
package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Lazy;
import toothpick.Scope;

public final class WebHttpClientProvider__Factory implements Factory<com.brirolor.diadoc.di.provider.WebHttpClientProvider> {
  @Override public WebHttpClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.network.UserAgentProvider userAgentProvider = targetScope.getInstance(ru.brirolor.network.UserAgentProvider.class);
    // getLazy defers finding the SessionInteractor until the handle's get is first called, so
    // creating this provider does not itself build one; the constructor receives the handle, not
    // the interactor.
    Lazy<com.brirolor.diadoc.domain.interactor.SessionInteractor> sessionInteractorLazy = targetScope.getLazy(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    return new WebHttpClientProvider(userAgentProvider, sessionInteractorLazy);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
