/*
 * Produces DepartmentListViewModel for Toothpick. createInstance looks up a router, a messenger, a
 * DepartmentContext, an error handler, a resource provider, a DepartmentDispatcher and a
 * DepartmentCoordinator in the target scope and passes them on in constructor order. The flag
 * methods all return false, leaving the view model unscoped and rebuilt per request.
 */
package com.brirolor.diadoc.presentation.screen.department;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel}.
 */
public final class DepartmentListViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel> {

  @Override
  public com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Constructor injection
    com.brirolor.diadoc.navigation.GlobalRouter router = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);

    com.brirolor.diadoc.presentation.screen.department.DepartmentContext departmentContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.department.DepartmentContext.class);

    com.brirolor.diadoc.presentation.common.DataErrorHandler errorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher departmentDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher.class);
    // A DepartmentCoordinator is held in a local named interactor; it is the same type the details
    // factory resolves as coordinator.
    com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator interactor = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator.class);
    // The seven parameter types are all distinct, so a wrong argument order here fails to compile.
    return new com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel(router, messenger, departmentContext, errorHandler, resourceProvider, departmentDispatcher, interactor);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returning the argument unchanged keeps all seven lookups in the requesting scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
