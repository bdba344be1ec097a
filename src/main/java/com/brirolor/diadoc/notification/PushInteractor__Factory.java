/*
 * Builds a PushInteractor for Toothpick from a PushRepository and a token repository, both
 * resolved in the requesting scope and passed in that order.
 */
package com.brirolor.diadoc.notification;

import com.brirolor.diadoc.notification.repository.ITokenRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PushInteractor__Factory implements Factory<PushInteractor> {

  @Override
  public PushInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    PushRepository pushRepository = targetScope.getInstance(com.brirolor.diadoc.notification.PushRepository.class);
    // The ITokenRepository interface is requested rather than a concrete class, so the scope must
    // supply an implementation bound to it. Which implementation arrives depends entirely on that
    // binding.
    ITokenRepository tokenRepository = targetScope.getInstance(ITokenRepository.class);
    return new PushInteractor(pushRepository, tokenRepository);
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
