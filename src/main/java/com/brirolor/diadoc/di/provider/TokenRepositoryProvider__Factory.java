/*
 * Lets Toothpick build a TokenRepositoryProvider from the Application found in the requesting
 * scope; each createInstance call returns a new object built from that one dependency.
 */
package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class TokenRepositoryProvider__Factory implements Factory<com.brirolor.diadoc.di.provider.TokenRepositoryProvider> {
  @Override public TokenRepositoryProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    return new TokenRepositoryProvider(application);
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

  /**
   * Returning false here means this factory does not ask Toothpick to keep a single instance of
   * the provider.
   */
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
