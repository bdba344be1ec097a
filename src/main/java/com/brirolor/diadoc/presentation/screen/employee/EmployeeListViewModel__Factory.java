/*
 * Builds an EmployeeListViewModel for a Toothpick scope by pulling its five collaborators from
 * that scope and passing them to the constructor. The scope given is the one used for lookup.
 * Every annotation flag reports false, so nothing in this factory asks the scope to cache or
 * release the result, and each createInstance call returns a new view model.
 */
package com.brirolor.diadoc.presentation.screen.employee;

import com.brirolor.diadoc.domain.coordinator.EmployeeCoordinator;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;

import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeListViewModel__Factory implements Factory<EmployeeListViewModel> {
    @Override
    public EmployeeListViewModel createInstance(Scope scope) {
        // getTargetScope returns the caller's scope unchanged, so every dependency comes from the
        // same scope the request came in on.
        Scope targetScope = getTargetScope(scope);
        final EmployeeContext employeeContext = targetScope.getInstance(EmployeeContext.class);
        final Messenger messenger = targetScope.getInstance(Messenger.class);
        final DataErrorHandler dataErrorHandler = targetScope.getInstance(DataErrorHandler.class);
        final EmployeeCoordinator employeeCoordinator = targetScope.getInstance(EmployeeCoordinator.class);
        final EmployeeSelectionDispatcher employeeSelectionDispatcher = targetScope.getInstance(EmployeeSelectionDispatcher.class);
        // The five values are passed positionally, so this list must follow the constructor's
        // parameter order.
        return new EmployeeListViewModel(employeeContext, messenger, dataErrorHandler, employeeCoordinator, employeeSelectionDispatcher );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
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
    public boolean hasScopeAnnotation() {
        return false;
    }
}
