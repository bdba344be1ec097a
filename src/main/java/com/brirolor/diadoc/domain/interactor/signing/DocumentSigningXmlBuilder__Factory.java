/*
 * Creates DocumentSigningXmlBuilder for Toothpick through its no-argument constructor, so no
 * dependencies are looked up.
 */
package com.brirolor.diadoc.domain.interactor.signing;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class DocumentSigningXmlBuilder__Factory implements Factory<DocumentSigningXmlBuilder> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentSigningXmlBuilder createInstance(Scope scope) {
    // The scope argument is ignored because there is nothing to resolve; each call returns a new
    // builder.
    return new DocumentSigningXmlBuilder();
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

  /**
   * Present to satisfy the Factory interface; createInstance in this class never calls it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
