/*
 * Builds a DocumentPreviewFileRepository for Toothpick from the Application instance bound in the
 * requesting scope. The false flag methods mark the class as unscoped and non-singleton, so it is
 * not kept as a shared instance.
 */
package com.brirolor.diadoc.data.repository.repos.preview;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class DocumentPreviewFileRepository__Factory implements Factory<DocumentPreviewFileRepository> {

    @Override @SuppressWarnings("ConstantConditions")
    public DocumentPreviewFileRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The Application is the only constructor argument, and DocumentPreviewRepository__Factory
        // obtains this repository through the same scope.
        Application application = targetScope.getInstance(Application.class);

        return new DocumentPreviewFileRepository(application);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }
    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
    @Override public boolean hasScopeAnnotation() {
        return false;
    }
    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }
    @Override public boolean hasSingletonAnnotation() {
        return false;
    }
}
