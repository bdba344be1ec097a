/*
 * Lets Toothpick build a DocumentAggregateActionBuilder: createInstance resolves a
 * ResourceProvider and a UtdValidator from the scope it receives and passes them to the
 * constructor in that order, producing a new builder on each call.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentAggregateActionBuilder__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentAggregateActionBuilder> {
  @Override public DocumentAggregateActionBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    // UtdValidator is requested by class in the same scope, so whatever binding that scope has for
    // it decides which validator this builder uses.
    com.brirolor.diadoc.domain.coordinator.UtdValidator utdValidator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.UtdValidator.class);
    return new DocumentAggregateActionBuilder(resourceProvider, utdValidator);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
