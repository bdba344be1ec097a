/*
 * Assembles a DocumentCreationStore by resolving sixteen collaborators from one Toothpick scope
 * and passing them to its constructor. The store receives messaging, analytics, error handling,
 * file data and chat services, along with the creation coordinator. It also gets dispatchers for
 * departments, contractors, creation actions, signing, attachment sending, attachments and
 * loading, plus the power-of-attorney interactor. Because all of them come from the same scope,
 * any instance the scope keeps is shared with other objects built from it, such as the view model
 * that also takes CreationActionDispatcher. Every marker query returns false, and the target scope
 * is the one passed in.
 */
package com.brirolor.diadoc.presentation.screen.document.create;

import com.brirolor.diadoc.domain.coordinator.DocumentCreationCoordinator;
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.common.SigningDispatcher;
import com.brirolor.diadoc.presentation.common.file.FileDataProvider;
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher;
import com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher;
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationActionDispatcher;
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCreationStore__Factory implements Factory<DocumentCreationStore> {

    @SuppressWarnings("unchecked")
    @Override
    public DocumentCreationStore createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        Messenger messenger = targetScope.getInstance(Messenger.class);
        Analytics analytics = targetScope.getInstance(Analytics.class);
        DataErrorHandler dataErrorHandler = targetScope.getInstance(DataErrorHandler.class);
        ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        FileDataProvider fileDataProvider = targetScope.getInstance(FileDataProvider.class);
        ChatManager chatManager = targetScope.getInstance(ChatManager.class);
        DocumentCreationCoordinator documentCreationCoordinator = targetScope.getInstance(DocumentCreationCoordinator.class);
        // CreationActionBuilder has its own factory in this package, and that factory reads
        // ResourceProvider from the same scope, so this lookup can chain into a second resolution.
        CreationActionBuilder creationActionBuilder = targetScope.getInstance(CreationActionBuilder.class);
        DepartmentDispatcher departmentDispatcher = targetScope.getInstance(DepartmentDispatcher.class);
        ContractorDispatcher contractorDispatcher = targetScope.getInstance(ContractorDispatcher.class);
        CreationActionDispatcher creationActionDispatcher = targetScope.getInstance(CreationActionDispatcher.class);
        // The local name differs from the type name here and for the attachment dispatcher. The
        // scope is keyed by the class passed to getInstance, not by the variable name.
        SigningDispatcher documentSigningDispatcher = targetScope.getInstance(SigningDispatcher.class);
        AttachmentSendingDispatcher attachmentSendingDispatcher = targetScope.getInstance(AttachmentSendingDispatcher.class);
        AttachmentDispatcher documentAttachmentDispatcher = targetScope.getInstance(AttachmentDispatcher.class);
        LoadingDispatcher loadingDispatcher = targetScope.getInstance(LoadingDispatcher.class);
        PowerOfAttorneyInteractor powerOfAttorneyInteractor = targetScope.getInstance(PowerOfAttorneyInteractor.class);
        // All sixteen values are passed positionally, in the order of the lookups above. A missing
        // binding aborts the whole call with an exception before construction.
        return new DocumentCreationStore(messenger, analytics, dataErrorHandler,
                resourceProvider, fileDataProvider, chatManager,
                documentCreationCoordinator, creationActionBuilder,
                departmentDispatcher, contractorDispatcher,
                creationActionDispatcher, documentSigningDispatcher,
                attachmentSendingDispatcher, documentAttachmentDispatcher,
                loadingDispatcher, powerOfAttorneyInteractor);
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
