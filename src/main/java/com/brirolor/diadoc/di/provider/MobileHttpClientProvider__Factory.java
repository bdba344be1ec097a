/*
 * Builds a MobileHttpClientProvider for Toothpick from the UserAgentProvider bound in the
 * requesting scope, reporting no scope, singleton or releasable annotation.
 */
package com.brirolor.diadoc.di.provider;

import ru.brirolor.network.UserAgentProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileHttpClientProvider__Factory implements Factory<MobileHttpClientProvider> {
  @Override
  public MobileHttpClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // UserAgentProvider is the single constructor argument and is resolved from the caller's
    // scope, since getTargetScope returns it unchanged.
    UserAgentProvider userAgentProvider = targetScope.getInstance(UserAgentProvider.class);
    return new MobileHttpClientProvider(userAgentProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
