/*
 * Constructs a DocumentContentMapper for Toothpick with no arguments; the scope is neither read in
 * createInstance nor changed by getTargetScope.
 */
package com.brirolor.diadoc.data.network.mapper.common;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentContentMapper__Factory implements Factory<DocumentContentMapper> {
  @Override
  public DocumentContentMapper createInstance(Scope scope) {
    DocumentContentMapper documentContentMapper = new DocumentContentMapper();
    return documentContentMapper;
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

  /**
   * False singleton and scope flags mean Toothpick keeps no cached mapper here and rebuilds one on
   * every lookup that falls to this factory.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
