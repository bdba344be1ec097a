/*
 * Constructs DepartmentDetailsViewModel for Toothpick by resolving seven dependencies from the
 * target scope and passing them to the constructor. These include a DepartmentDetailsContext, a
 * DepartmentCoordinator, a ResourceSpannableDecorator and a DepartmentDispatcher. All flag methods
 * answer false, so the result is not cached as a singleton or tied to a scope.
 */
package com.brirolor.diadoc.presentation.screen.department;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsViewModel}.
 */
public final class DepartmentDetailsViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsViewModel> {

  @Override
  public com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Constructor injection
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    // Unlike the list screen's factory, this asks for DepartmentDetailsContext rather than
    // DepartmentContext, so the details screen depends on its scope supplying that type.
    com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsContext context = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsContext.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler errorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator coordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator.class);
    com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator resourceSpannableDecorator = targetScope.getInstance(com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator.class);
    // DepartmentListViewModel's factory requests this same DepartmentDispatcher type. Its factory
    // marks it unscoped, so both view models get one shared dispatcher only if the scope binds a
    // single instance.
    com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher departmentDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher.class);
    // Messenger comes first here, whereas the router leads in the list factory; the order mirrors
    // this constructor's parameters.
    return new com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsViewModel(messenger, context, resourceProvider, errorHandler, coordinator, resourceSpannableDecorator, departmentDispatcher);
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
