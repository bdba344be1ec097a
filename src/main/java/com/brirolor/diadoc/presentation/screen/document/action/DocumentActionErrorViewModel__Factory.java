/*
 * Builds a DocumentActionErrorViewModel for the Toothpick injector by pulling each of its six
 * constructor arguments out of the requesting scope and passing them in positionally. The marker
 * methods all return false, so this factory gives the injector no singleton, releasable or scope
 * marker, and the target scope is simply the scope it was handed.
 */
package com.brirolor.diadoc.presentation.screen.document.action;

import com.brirolor.diadoc.domain.interactor.SessionInteractor;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentActionErrorViewModel__Factory implements Factory<DocumentActionErrorViewModel> {

    @SuppressWarnings("unchecked")
    @Override
    public DocumentActionErrorViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
        Analytics analytics = targetScope.getInstance(Analytics.class);
        ChatManager chatManager = targetScope.getInstance(ChatManager.class);
        // The error type is read from the scope like any service, so it has to be resolvable there
        // before this runs. If the lookup fails, it throws and no view model is created.
        DocumentActionErrorType errorType = targetScope.getInstance(DocumentActionErrorType.class);
        SessionInteractor sessionInteractor = targetScope.getInstance(SessionInteractor.class);
        ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        return new DocumentActionErrorViewModel(globalRouter, analytics, chatManager, errorType, sessionInteractor, resourceProvider);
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
