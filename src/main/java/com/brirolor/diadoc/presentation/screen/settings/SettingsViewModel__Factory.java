/*
 * Builds a SettingsViewModel from nine collaborators resolved in the requesting scope, covering
 * analytics, navigation, messaging, PIN handling, chat, auth, error handling, resources and
 * organization certificates. getTargetScope returns the scope it receives, so every lookup happens
 * there. With all annotation flags false, the factory asks for no singleton, scope or release
 * treatment, and createInstance builds a new instance each time.
 */
package com.brirolor.diadoc.presentation.screen.settings;

import com.brirolor.diadoc.domain.coordinator.OrganizationCertificateCoordinator;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;
import com.brirolor.diadoc.presentation.common.AuthDispatcher;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.messenger.Messenger;
import ru.brirolor.pinlock.PinManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsViewModel__Factory implements Factory<SettingsViewModel> {
    @Override
    public SettingsViewModel createInstance(Scope scope) {
        // The lookups run one after another in this order, and the view model is only constructed
        // once all nine have been resolved.
        Scope targetScope = getTargetScope(scope);
        final Analytics analytics = targetScope.getInstance(Analytics.class);
        final GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
        final Messenger messenger = targetScope.getInstance(Messenger.class);
        final PinManager pinManager = targetScope.getInstance(PinManager.class);
        final ChatManager chatManager = targetScope.getInstance(ChatManager.class);
        final AuthDispatcher authDispatcher = targetScope.getInstance(AuthDispatcher.class);
        final DataErrorHandler dataErrorHandler = targetScope.getInstance(DataErrorHandler.class);
        final ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        final OrganizationCertificateCoordinator organizationCertificateCoordinator = targetScope.getInstance(OrganizationCertificateCoordinator.class);
        // Arguments are positional and follow the constructor's parameter order, with the
        // certificate coordinator last.
        return new SettingsViewModel(analytics, globalRouter, messenger, pinManager, chatManager, authDispatcher, dataErrorHandler, resourceProvider, organizationCertificateCoordinator);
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
