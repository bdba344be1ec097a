/*
 * Lets Toothpick build a UserAgentProviderProvider, taking the Application from the requesting
 * scope as its only constructor argument and creating a new object on each createInstance call.
 */
package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAgentProviderProvider__Factory implements Factory<com.brirolor.diadoc.di.provider.UserAgentProviderProvider> {
  @Override public UserAgentProviderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    return new UserAgentProviderProvider(application);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With no scope annotation the factory is not pinned to any named scope, so getTargetScope
   * simply returns the caller's scope.
   */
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
