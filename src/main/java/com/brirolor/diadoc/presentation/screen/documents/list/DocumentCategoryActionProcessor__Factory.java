/*
 * Creates DocumentCategoryActionProcessor for Toothpick from a DocumentCoordinator, a
 * DocumentsUpdateDispatcher and a DocumentCategoryModelBuilder pulled from the given scope. The
 * factories for the dispatcher and the builder cache nothing, so each processor built here gets
 * fresh instances of them unless the scope binds those types some other way.
 */
package com.brirolor.diadoc.presentation.screen.documents.list;

import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCategoryActionProcessor__Factory implements Factory<DocumentCategoryActionProcessor> {
  @Override
  public DocumentCategoryActionProcessor createInstance(Scope scope) {
    // The scope passed in is used as is, so the three dependencies resolve through the caller's
    // scope chain.
    Scope targetScope = getTargetScope(scope);
    DocumentCoordinator documentcoordinator = targetScope.getInstance(DocumentCoordinator.class);
    DocumentsUpdateDispatcher documentsupdatedispatcher = targetScope.getInstance(DocumentsUpdateDispatcher.class);
    DocumentCategoryModelBuilder documentcategorymodelbuilder = targetScope.getInstance(DocumentCategoryModelBuilder.class);
    return new DocumentCategoryActionProcessor(documentcoordinator, documentsupdatedispatcher, documentcategorymodelbuilder);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
