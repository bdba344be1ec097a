/*
 * Builds an OrganizationSelector for the dependency-injection library Toothpick by resolving each
 * of its seven constructor arguments from a Scope and passing them in constructor order. The scope
 * used for the lookups is the one the caller supplies, so bindings come from that scope. The flag
 * methods all answer false, so the class is marked neither scoped, singleton nor releasable.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationSelector__Factory implements Factory<OrganizationSelector> {
  @Override
  @SuppressWarnings("unchecked")
  public OrganizationSelector createInstance(Scope scope) {
    // Every lookup goes through getTargetScope, so the scope used here is the same one the
    // injector passed in.
    Scope targetScope = getTargetScope(scope);
    // Each getInstance result is cast to the parameter type it feeds. If any lookup throws, no
    // OrganizationSelector is constructed.
    com.brirolor.diadoc.navigation.GlobalRouter globalRouter = (com.brirolor.diadoc.navigation.GlobalRouter)targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = (ru.brirolor.components.environment.ResourceProvider)targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher departmentDispatcher = (com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher.class);
    ru.brirolor.messenger.Messenger messenger = (ru.brirolor.messenger.Messenger)targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = (com.brirolor.diadoc.presentation.common.DataErrorHandler)targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    kotlin.jvm.functions.Function0 createDepartment = (kotlin.jvm.functions.Function0)targetScope.getInstance(kotlin.jvm.functions.Function0.class);
    kotlin.jvm.functions.Function0 createAdditionalSignerDepartment = (kotlin.jvm.functions.Function0)targetScope.getInstance(kotlin.jvm.functions.Function0.class);
    // Arguments are passed positionally, so their order here must match the constructor's
    // parameter list exactly.
    return new OrganizationSelector(globalRouter, resourceProvider, departmentDispatcher, messenger, dataErrorHandler, createDepartment, createAdditionalSignerDepartment);
  }

  /**
   * Returning the scope unchanged keeps the resolution in the caller's scope and does not move it
   * to a parent scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With these five flags false, Toothpick does not keep the created object in a scope for reuse.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
