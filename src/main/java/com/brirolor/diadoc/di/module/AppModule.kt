/*
 * Registers the application-wide object graph for Toothpick, and every binding here yields one
 * instance per scope the module is installed in. Most classes are built either by Toothpick from
 * an injectable constructor (singleton) or by a provider whose get runs once (providesSingleton).
 * Navigation and messaging are built by hand, because there two bindings must share one underlying
 * object. GlobalRouter and NavigatorHolder share a Router, and Messenger and MessageDispatcher
 * share a dispatcher. The init block runs when the object is first touched, so all bindings exist
 * before the module is installed.
 */
package com.brirolor.diadoc.di.module

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.brirolor.diadoc.di.provider.AuthManagerProvider
import com.brirolor.diadoc.di.provider.ChatManagerProvider
import com.brirolor.diadoc.di.provider.CompositeTrackerProvider
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.di.provider.PinManagerProvider
import com.brirolor.diadoc.di.provider.PushManagerProvider
import com.brirolor.diadoc.di.provider.ResourceProviderProvider
import com.brirolor.diadoc.di.provider.TokenRepositoryProvider
import com.brirolor.diadoc.di.provider.UpdateManagerProvider
import com.brirolor.diadoc.di.provider.UserAgentProviderProvider
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.error.LogWrapper
import com.brirolor.diadoc.log.tracker.ITracker
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.notification.common.NotificationMonitor
import com.brirolor.diadoc.notification.repository.ITokenRepository
import com.brirolor.diadoc.presentation.common.AuthDispatcher
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.LoadingDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationActionDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher
import com.brirolor.diadoc.presentation.screen.document.details.DocumentActionDispatcher
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusDispatcher
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeDispatcher
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher
import com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher
import ru.brirolor.auth.AuthManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.messenger.MessageDispatcher
import ru.brirolor.messenger.Messenger
import ru.brirolor.network.UserAgentProvider
import ru.brirolor.pinlock.PinManager
import ru.brirolor.push.PushManager
import ru.brirolor.updater.UpdateManager
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Being a Kotlin object, the same module, router and dispatcher instances are reused wherever this
 * module is installed.
 */
object AppModule : Module() {

    init {
        // One Router feeds both GlobalRouter and Cicerone.create, so commands sent through
        // GlobalRouter reach whatever navigator is set on this NavigatorHolder. With two separate
        // Router instances, those commands would not reach that navigator.
        val router = Router()
        bind<GlobalRouter>().toInstance(GlobalRouter(router))
        bind<NavigatorHolder>().toInstance(Cicerone.create(router).getNavigatorHolder())

        // The dispatcher is bound itself and also wrapped by Messenger, so code injecting either
        // one works on the same instance.
        val messageDispatcher = MessageDispatcher()
        bind<Messenger>().toInstance(Messenger(messageDispatcher))
        bind<MessageDispatcher>().toInstance(messageDispatcher)

        // Toothpick builds Analytics and LogWrapper from their injectable constructors, once per
        // scope.
        bind<Analytics>().singleton()

        bind<LogWrapper>().singleton()

        // For provider bindings, providesSingleton makes Toothpick call the provider's get once
        // and hand the cached result to every later injection.
        bind<ITracker>().toProvider<CompositeTrackerProvider>().providesSingleton()

        bind<PinManager>().toProvider<PinManagerProvider>().providesSingleton()

        // Each of these four managers comes from its own provider, which assembles the
        // configuration it needs; AuthManagerProvider is the one for authorization.
        bind<AuthManager>().toProvider<AuthManagerProvider>().providesSingleton()
        bind<ChatManager>().toProvider<ChatManagerProvider>().providesSingleton()
        bind<PushManager>().toProvider<PushManagerProvider>().providesSingleton()
        bind<UpdateManager>().toProvider<UpdateManagerProvider>().providesSingleton()

        // region Providers
        bind<DateTimeProvider>().singleton()

        // ResourceProvider and UserAgentProvider are built by provider classes rather than by
        // Toothpick from a constructor.
        bind<ResourceProvider>().toProvider<ResourceProviderProvider>().providesSingleton()

        bind<UserAgentProvider>().toProvider<UserAgentProviderProvider>().providesSingleton()
        // endregion

        // region Dispatchers
        // A dispatcher carries results between screens, so every screen must get the same one.
        bind<AuthDispatcher>().singleton()
        bind<SigningDispatcher>().singleton()
        bind<ContractorDispatcher>().singleton()
        bind<DepartmentDispatcher>().singleton()
        bind<AttachmentDispatcher>().singleton()
        bind<LoadingDispatcher>().singleton()
        bind<CreationActionDispatcher>().singleton()
        bind<AttachmentSendingDispatcher>().singleton()
        bind<DocumentActionDispatcher>().singleton()
        bind<DocumentSigningFormDataDispatcher>().singleton()
        bind<DocumentSigningAcceptanceDispatcher>().singleton()
        bind<DocumentFilterDispatcher>().singleton()
        bind<DocumentFilterDateDispatcher>().singleton()
        bind<DocumentFilterDocumentStatusDispatcher>().singleton()
        bind<DocumentFilterDocumentTypeDispatcher>().singleton()
        bind<DocumentsUpdateDispatcher>().singleton()
        bind<EmployeeSelectionDispatcher>().singleton()
        // endregion

        // Chat notifications are locked on the one monitor that the chat screen sets and FcmService
        // reads.
        bind<NotificationMonitor>().singleton()

        // region Repositories
        bind<ITokenRepository>().toProvider<TokenRepositoryProvider>().providesSingleton()
        // endregion
    }
}
