/*
 * Lets Toothpick build a DocumentCoordinator from a DocumentInteractor, a DepartmentInteractor and
 * a DocumentAggregateBuilder, all resolved from the scope handed to createInstance and passed to
 * the constructor in that order. Resolving the aggregate builder can in turn run its own factory,
 * which pulls further builders and providers from the same scope.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentCoordinator> {
  @Override public DocumentCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.DocumentInteractor documentInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentInteractor.class);
    com.brirolor.diadoc.domain.interactor.DepartmentInteractor departmentInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DepartmentInteractor.class);
    // The aggregate builder is fetched by class, so the instance this coordinator gets is whatever
    // this scope resolves for that type.
    com.brirolor.diadoc.domain.coordinator.DocumentAggregateBuilder documentAggregateBuilder = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentAggregateBuilder.class);
    return new DocumentCoordinator(documentInteractor, departmentInteractor, documentAggregateBuilder);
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
