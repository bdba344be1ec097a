/*
 * Lets Toothpick build an OrganizationCoordinator around a single OrganizationInteractor fetched
 * from the scope passed to createInstance; a new coordinator is made on each call.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator> {
  @Override public OrganizationCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.OrganizationInteractor organizationInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.OrganizationInteractor.class);
    return new OrganizationCoordinator(organizationInteractor);
  }

  /**
   * Returning the given scope unchanged means the interactor is resolved where the request was
   * made, not in some fixed parent scope.
   */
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
