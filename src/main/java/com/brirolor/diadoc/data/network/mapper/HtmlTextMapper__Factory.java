/*
 * Supplies Toothpick with HtmlTextMapper instances through its no-argument constructor; the passed
 * scope is never consulted, since the mapper needs nothing injected.
 */
package com.brirolor.diadoc.data.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class HtmlTextMapper__Factory implements Factory<HtmlTextMapper> {
  @Override
  public HtmlTextMapper createInstance(Scope scope) {
    HtmlTextMapper htmlTextMapper = new HtmlTextMapper();
    return htmlTextMapper;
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

  /**
   * All five flags return false, so Toothpick treats the binding as unscoped and non-releasable
   * rather than as a cached singleton.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
