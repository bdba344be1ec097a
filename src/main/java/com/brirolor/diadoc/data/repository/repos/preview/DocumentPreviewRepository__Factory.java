/*
 * Builds a DocumentPreviewRepository for Toothpick from the ServiceApi and a
 * DocumentPreviewFileRepository, both resolved from the requesting scope.
 * DocumentPreviewFileRepository__Factory builds the file repository from the Application, so one
 * request here can produce that whole chain. All annotation flags are false, so this factory marks
 * its result as unscoped and non-singleton.
 */
package com.brirolor.diadoc.data.repository.repos.preview;

import com.brirolor.diadoc.data.network.service.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class DocumentPreviewRepository__Factory implements Factory<DocumentPreviewRepository> {

    @Override @SuppressWarnings("ConstantConditions")
    public DocumentPreviewRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ServiceApi api = targetScope.getInstance(ServiceApi.class);
        // The file repository is resolved through the scope rather than constructed here, so any
        // binding the scope holds for it is used.
        DocumentPreviewFileRepository fileRepository = targetScope.getInstance(DocumentPreviewFileRepository.class);

        return new DocumentPreviewRepository(api, fileRepository);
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
