/*
 * Supplies OrganizationInteractor instances to Toothpick, resolving a SessionInteractor and an
 * OrganizationRepository from the given scope and handing them to the constructor positionally.
 */
package com.brirolor.diadoc.domain.interactor;

import com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class OrganizationInteractor__Factory implements Factory<OrganizationInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public OrganizationInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in sequence, so the session interactor is obtained before the repository,
    // matching the constructor's parameter order.
    Object param1 = targetScope.getInstance(SessionInteractor.class);
    Object param2 = targetScope.getInstance(OrganizationRepository.class);
    return new OrganizationInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) param1, (com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository) param2);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // All five annotation flags return false, telling Toothpick the class carries no singleton,
    // releasable or scope annotation; createInstance itself returns a new object on every call.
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
