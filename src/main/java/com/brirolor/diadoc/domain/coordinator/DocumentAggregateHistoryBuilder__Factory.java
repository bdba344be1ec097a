/*
 * Lets Toothpick build a DocumentAggregateHistoryBuilder whose only dependency is a
 * DateTimeProvider taken from the scope passed to createInstance; a new builder is made on each
 * call.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentAggregateHistoryBuilder__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentAggregateHistoryBuilder> {
  @Override public DocumentAggregateHistoryBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // DateTimeProvider comes from the di.provider package and is fetched by class with no
    // qualifier name, so the scope's unnamed binding for it is the one used.
    com.brirolor.diadoc.di.provider.DateTimeProvider dateTimeProvider = targetScope.getInstance(com.brirolor.diadoc.di.provider.DateTimeProvider.class);
    return new DocumentAggregateHistoryBuilder(dateTimeProvider);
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
