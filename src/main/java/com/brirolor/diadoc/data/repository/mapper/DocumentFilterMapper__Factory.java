/*
 * Builds DocumentFilterMapper for Toothpick by plain construction with no injected arguments;
 * every flag method answers false, so the mapper is neither scoped, singleton nor releasable.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class DocumentFilterMapper__Factory implements Factory<DocumentFilterMapper> {

  @Override
  public DocumentFilterMapper createInstance(Scope scope) {
    return new com.brirolor.diadoc.data.repository.mapper.DocumentFilterMapper();
  }

  /**
   * The target scope is simply the scope passed in, and createInstance never consults it here.
   */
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
