/*
 * Creates DocumentMapper for Toothpick after resolving a DocumentTypeMetaMapper from the
 * requesting scope and passing it to the constructor. The flag methods all return false, so the
 * result is not scoped, not held as a singleton and not releasable.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class DocumentMapper__Factory implements Factory<DocumentMapper> {

  @Override
  public DocumentMapper createInstance(Scope scope) {
    // Because getTargetScope returns its argument, the DocumentTypeMetaMapper is looked up in the
    // same scope that requested the DocumentMapper.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.repository.mapper.DocumentTypeMetaMapper component0 = (com.brirolor.diadoc.data.repository.mapper.DocumentTypeMetaMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.DocumentTypeMetaMapper.class);;
    return new com.brirolor.diadoc.data.repository.mapper.DocumentMapper(component0);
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
