/*
 * Constructs a DocumentFilterDateViewModel for Toothpick from a DocumentFilterDateContext, a
 * ResourceProvider, a DateTimeProvider and the DocumentFilterDateDispatcher, each taken from the
 * requesting scope.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date;

import com.brirolor.diadoc.di.provider.DateTimeProvider;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDateViewModel__Factory implements Factory<DocumentFilterDateViewModel> {
  @Override @SuppressWarnings("unchecked")
  public DocumentFilterDateViewModel createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    DocumentFilterDateContext dateContext = (DocumentFilterDateContext) scope1.getInstance(DocumentFilterDateContext.class);
    ResourceProvider resources = (ResourceProvider) scope1.getInstance(ResourceProvider.class);
    // The time source comes from the scope instead of being read here, so the view model's current
    // time is whatever DateTimeProvider the scope binds.
    DateTimeProvider dateTimeProvider = (DateTimeProvider) scope1.getInstance(DateTimeProvider.class);
    // The filter view model's factory requests this dispatcher type too; the two only share one
    // instance if the scope holds it as a single binding.
    DocumentFilterDateDispatcher documentFilterDateDispatcher = (DocumentFilterDateDispatcher) scope1.getInstance(DocumentFilterDateDispatcher.class);
    // The constructor takes context, resources, time provider, dispatcher in this order.
    return new DocumentFilterDateViewModel(dateContext, resources, dateTimeProvider, documentFilterDateDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
