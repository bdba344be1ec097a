/*
 * Creates a DocumentApprovementViewModel by resolving its nine dependencies from the Toothpick
 * scope it is given and passing them to the constructor. Routing, messaging, error handling,
 * document access, the approval coordinator and two selection dispatchers all come from that same
 * scope. Whatever instances the scope holds are therefore the ones this view model shares with
 * other objects built there. Every marker query returns false, and getTargetScope hands back its
 * argument unchanged.
 */
package com.brirolor.diadoc.presentation.screen.document.approve;

import com.brirolor.diadoc.domain.coordinator.DocumentApproveCoordinator;
import com.brirolor.diadoc.domain.interactor.DocumentInteractor;
import com.brirolor.diadoc.navigation.GlobalRouter;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher;
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentApprovementViewModel__Factory implements Factory<DocumentApprovementViewModel> {

    @SuppressWarnings("unchecked")
    @Override
    public DocumentApprovementViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
        // The action context is per-operation data rather than a service, so it must already be
        // resolvable in the scope. If that lookup fails, createInstance throws before any
        // constructor call.
        DocumentActionContext documentActionContext = targetScope.getInstance(DocumentActionContext.class);
        Messenger messenger = targetScope.getInstance(Messenger.class);
        DataErrorHandler dataErrorHandler = targetScope.getInstance(DataErrorHandler.class);
        ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        DocumentInteractor documentInteractor = targetScope.getInstance(DocumentInteractor.class);
        DocumentApproveCoordinator coordinator = targetScope.getInstance(DocumentApproveCoordinator.class);
        EmployeeSelectionDispatcher employeeSelectionDispatcher = targetScope.getInstance(EmployeeSelectionDispatcher.class);
        DepartmentDispatcher departmentDispatcher = targetScope.getInstance(DepartmentDispatcher.class);
        // The nine values are passed in the same order they were looked up, which is the
        // constructor's parameter order.
        return new DocumentApprovementViewModel(globalRouter, documentActionContext,
                messenger, dataErrorHandler, resourceProvider, documentInteractor,
                coordinator, employeeSelectionDispatcher, departmentDispatcher);
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
