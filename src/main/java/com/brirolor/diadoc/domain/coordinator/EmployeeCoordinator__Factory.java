/*
 * Lets Toothpick build an EmployeeCoordinator from a SessionInteractor and an EmployeeInteractor,
 * both looked up by class in the scope passed to createInstance and handed to the constructor in
 * that order.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.EmployeeCoordinator> {
  @Override public EmployeeCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SessionInteractor is resolved eagerly here, unlike in the web HTTP client factory, which
    // asks for it through a Lazy handle.
    com.brirolor.diadoc.domain.interactor.SessionInteractor sessionInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    com.brirolor.diadoc.domain.interactor.EmployeeInteractor employeeInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.EmployeeInteractor.class);
    return new EmployeeCoordinator(sessionInteractor, employeeInteractor);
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
