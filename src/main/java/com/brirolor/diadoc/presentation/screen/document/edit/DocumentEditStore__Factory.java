/*
 * Builds a DocumentEditStore for Toothpick from four scope bindings: a DocumentEditContext, a
 * ResourceProvider, an AttachmentDispatcher and a FilenameValidator. It passes them to the
 * constructor in that order. Resolution uses the scope the caller supplies, and all flags are
 * false, so the store is marked neither scoped nor singleton.
 */
package com.brirolor.diadoc.presentation.screen.document.edit;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentEditStore__Factory implements Factory<DocumentEditStore> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentEditStore createInstance(Scope scope) {
    // Every lookup below uses this scope, so each of the four types must be resolvable from it.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext documentEditContext = (com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext.class);
    ru.brirolor.components.environment.ResourceProvider resources = (ru.brirolor.components.environment.ResourceProvider)targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher attachmentDispatcher = (com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher.class);
    com.brirolor.diadoc.presentation.common.filename.FilenameValidator filenameValidator = (com.brirolor.diadoc.presentation.common.filename.FilenameValidator)targetScope.getInstance(com.brirolor.diadoc.presentation.common.filename.FilenameValidator.class);
    // The positional order must match the DocumentEditStore constructor. A mismatch here would not
    // compile.
    return new DocumentEditStore(documentEditContext, resources, attachmentDispatcher, filenameValidator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick keeps no created store for reuse.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
