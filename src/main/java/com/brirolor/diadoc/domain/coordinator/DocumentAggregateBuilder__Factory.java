/*
 * Lets Toothpick build a DocumentAggregateBuilder by resolving a ResourceProvider, a
 * DocumentAggregateActionBuilder and a DocumentAggregateHistoryBuilder from the caller's scope and
 * passing them to the constructor in that order. The two builder dependencies have their own
 * factories in this package, which in turn resolve a UtdValidator and a DateTimeProvider from the
 * same scope.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentAggregateBuilder__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentAggregateBuilder> {
  @Override public DocumentAggregateBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.domain.coordinator.DocumentAggregateActionBuilder documentAggregateActionBuilder = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentAggregateActionBuilder.class);
    com.brirolor.diadoc.domain.coordinator.DocumentAggregateHistoryBuilder documentAggregateHistoryBuilder = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentAggregateHistoryBuilder.class);
    // Arguments are passed in the constructor's parameter order, so reordering the constructor
    // means editing this call as well.
    return new DocumentAggregateBuilder(resourceProvider, documentAggregateActionBuilder, documentAggregateHistoryBuilder);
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
