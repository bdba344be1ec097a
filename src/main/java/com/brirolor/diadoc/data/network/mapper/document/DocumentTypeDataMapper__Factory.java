/*
 * Builds a DocumentTypeDataMapper for Toothpick after fetching its single dependency, a
 * DocumentTypeDataMetaMapper, from the scope.
 */
package com.brirolor.diadoc.data.network.mapper.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentTypeDataMapper__Factory implements Factory<DocumentTypeDataMapper> {
  @Override
  public DocumentTypeDataMapper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Object parent0 =  scope.getInstance(DocumentTypeDataMetaMapper.class);
    // Because the dependency is held in an Object variable, it is cast to the parameter type; with
    // the meta factory's false flags, this mapper and DocumentDataMapper get separate meta mappers
    // unless the scope binds one.
    DocumentTypeDataMapper documentTypeDataMapper = new DocumentTypeDataMapper((DocumentTypeDataMetaMapper) parent0);
    return documentTypeDataMapper;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
