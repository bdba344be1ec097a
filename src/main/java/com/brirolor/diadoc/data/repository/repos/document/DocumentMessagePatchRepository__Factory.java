/*
 * Assembles a DocumentMessagePatchRepository from the ServiceApi, a DocumentContentFileRepository
 * and a MessagePatchCreator, all resolved from the caller's scope. The content-file repository is
 * itself injectable. Resolving it here can run DocumentContentFileRepository__Factory, which in
 * turn asks the scope for the Application binding. Flags are all false, and getTargetScope passes
 * the scope through.
 */
package com.brirolor.diadoc.data.repository.repos.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentMessagePatchRepository__Factory implements Factory<DocumentMessagePatchRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentMessagePatchRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    // A missing Application binding would surface as a failure of this lookup, even though this
    // factory never asks for Application directly.
    com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository param2 = (com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository) targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository.class);
    com.brirolor.diadoc.data.repository.mapper.MessagePatchCreator param3 = (com.brirolor.diadoc.data.repository.mapper.MessagePatchCreator) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.MessagePatchCreator.class);
    return new DocumentMessagePatchRepository(param1, param2, param3);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
