/*
 * Lets Toothpick instantiate SignerDetailsMapper with its no-argument constructor and reports no
 * lifecycle annotations, so instances are neither cached as singletons nor released by the
 * container.
 */
package com.brirolor.diadoc.data.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class SignerDetailsMapper__Factory implements Factory<SignerDetailsMapper> {
  @Override
  public SignerDetailsMapper createInstance(Scope scope) {
    // The scope parameter goes unused because the mapper has no injected dependencies.
    SignerDetailsMapper signerDetailsMapper = new SignerDetailsMapper();
    return signerDetailsMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
