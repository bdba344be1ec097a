/*
 * Produces DocumentTypeDataMetaMapper instances for Toothpick with no constructor arguments;
 * DocumentDataMapper__Factory and DocumentTypeDataMapper__Factory both pull this type from their
 * scope as a dependency.
 */
package com.brirolor.diadoc.data.network.mapper.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentTypeDataMetaMapper__Factory implements Factory<DocumentTypeDataMetaMapper> {
  @Override
  public DocumentTypeDataMetaMapper createInstance(Scope scope) {
    // A new object is returned on every call, matching the false singleton and scope flags below.
    DocumentTypeDataMetaMapper documentTypeDataMetaMapper = new DocumentTypeDataMetaMapper();
    return documentTypeDataMetaMapper;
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
