/*
 * Makes DocumentTypeMetaMapper for Toothpick with its no-argument constructor; it needs nothing
 * from the scope, and all flag methods return false, so it is unscoped and not a singleton.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class DocumentTypeMetaMapper__Factory implements Factory<DocumentTypeMetaMapper> {

  @Override
  public DocumentTypeMetaMapper createInstance(Scope scope) {
    // The DocumentMapper and DocumentTypeMapper factories both request this type, each through its
    // own getInstance call.
    return new com.brirolor.diadoc.data.repository.mapper.DocumentTypeMetaMapper();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
