/*
 * Creates a DocumentCreationActionViewModel from two values found in the given Toothpick scope:
 * the action context and the CreationActionDispatcher. The remaining overrides return false for
 * every marker and return the incoming scope as the target.
 */
package com.brirolor.diadoc.presentation.screen.document.create.action;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCreationActionViewModel__Factory implements Factory<DocumentCreationActionViewModel> {

    @SuppressWarnings("unchecked")
    @Override
    public DocumentCreationActionViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        DocumentCreationActionContext context = targetScope.getInstance(DocumentCreationActionContext.class);
        // The dispatcher is resolved by class just as the creation store resolves it. The view
        // model and the store share one dispatcher only when the scope supplies a single instance
        // of it.
        CreationActionDispatcher creationActionDispatcher = targetScope.getInstance(CreationActionDispatcher.class);
        return new DocumentCreationActionViewModel(context, creationActionDispatcher);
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
