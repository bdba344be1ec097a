/*
 * Produces a SignerDetailsInteractor for Toothpick; its only dependency is a
 * SignerDetailsRepository resolved from the calling scope.
 */
package com.brirolor.diadoc.domain.interactor;

import com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class SignerDetailsInteractor__Factory implements Factory<SignerDetailsInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public SignerDetailsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved on every call; whether the same repository instance comes back each time depends on
    // how that class is bound in the scope.
    Object param1 = targetScope.getInstance(SignerDetailsRepository.class);
    return new SignerDetailsInteractor((com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepository) param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False here, and createInstance returns a new interactor on every call.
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
