/*
 * Builds an OrganizationListViewModel by resolving nine collaborators from the requesting scope,
 * covering routing, analytics, messaging, chat, auth, error handling, the session, document
 * updates and organizations. All lookups use the scope returned by getTargetScope, which is the
 * caller's own scope. Since every annotation flag is false, the factory requests no caching or
 * release, and each call yields a new view model.
 */
package com.brirolor.diadoc.presentation.screen.organization;

import com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator;
import com.brirolor.diadoc.domain.interactor.SessionInteractor;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;
import com.brirolor.diadoc.presentation.common.AuthDispatcher;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationListViewModel__Factory implements Factory<OrganizationListViewModel> {
    @Override
    public OrganizationListViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        final GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
        final Analytics analytics = targetScope.getInstance(Analytics.class);
        final Messenger messenger = targetScope.getInstance(Messenger.class);
        final ChatManager chatManager = targetScope.getInstance(ChatManager.class);
        final AuthDispatcher authDispatcher = targetScope.getInstance(AuthDispatcher.class);
        final DataErrorHandler dataErrorHandler = targetScope.getInstance(DataErrorHandler.class);
        // The SessionInteractor binding is held in a local named sessionManager and passed as the
        // seventh constructor argument.
        final SessionInteractor sessionManager = targetScope.getInstance(SessionInteractor.class);
        final DocumentsUpdateDispatcher documentsUpdateDispatcher = targetScope.getInstance(DocumentsUpdateDispatcher.class);
        final OrganizationCoordinator organizationCoordinator = targetScope.getInstance(OrganizationCoordinator.class);
        // The nine values are passed positionally, so this list must follow the constructor's
        // parameter order.
        return new OrganizationListViewModel(globalRouter, analytics, messenger, chatManager, authDispatcher, dataErrorHandler, sessionManager, documentsUpdateDispatcher, organizationCoordinator);
    }

    /**
     * Returning the argument means dependencies come from the scope that requested the view model.
     */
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
