/*
 * Creates an AttachmentSendingViewModel for Toothpick from six collaborators resolved in the
 * caller's scope. Among them is an AttachmentSendingDispatcher, which that scope can build through
 * AttachmentSendingDispatcher__Factory. The model therefore receives the dispatcher instance the
 * scope provides and does not construct one itself. All flags answer false, so the model is not
 * marked scoped or singleton.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending;

import toothpick.Factory;
import toothpick.Scope;

public final class AttachmentSendingViewModel__Factory implements Factory<AttachmentSendingViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AttachmentSendingViewModel createInstance(Scope scope) {
    // The target scope is the incoming scope, so every binding below must be visible from it.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.navigation.GlobalRouter router = (com.brirolor.diadoc.navigation.GlobalRouter)targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext attachmentSendingContext = (com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = (ru.brirolor.components.environment.ResourceProvider)targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher employeeSelectionDispatcher = (com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher.class);
    // If the scope binds the dispatcher as a single shared instance, the view model and the other
    // users of that binding share it. Otherwise the lookup can produce a new dispatcher.
    com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher attachmentSendingDispatcher = (com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher.class);
    com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher departmentDispatcher = (com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher.class);
    // Constructor arguments are positional, so this order must stay aligned with the
    // AttachmentSendingViewModel constructor.
    return new AttachmentSendingViewModel(router, attachmentSendingContext, resourceProvider, employeeSelectionDispatcher, attachmentSendingDispatcher, departmentDispatcher);
  }

  /**
   * Lookups stay in the scope the injector supplied.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick applies no scope or singleton caching to this class.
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
