/*
 * Lets Toothpick construct DocumentSigningCargoReceiverFieldItemBuilder, whose sole dependency is
 * a ResourceProvider resolved from the requesting scope.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningCargoReceiverFieldItemBuilder__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemBuilder> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemBuilder createInstance(
      Scope scope) {
    // The target scope is the passed-in scope itself, so the ResourceProvider comes from the scope
    // where the builder is requested or from one of its parents.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    // No flag marks the builder as a singleton or as scoped, so each injection point gets a
    // separate builder.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemBuilder(resourceProvider);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
