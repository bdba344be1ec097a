/*
 * Constructs DocumentCategoryModelBuilder for Toothpick from a DateTimeProvider and a
 * ResourceProvider looked up in the requesting scope. Every annotation flag is false, so no
 * instance is cached and each request yields a new builder, including the one
 * DocumentCategoryActionProcessor__Factory asks for.
 */
package com.brirolor.diadoc.presentation.screen.documents.list;

import com.brirolor.diadoc.di.provider.DateTimeProvider;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCategoryModelBuilder__Factory implements Factory<DocumentCategoryModelBuilder> {
  @Override
  public DocumentCategoryModelBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DateTimeProvider datetimeprovider = targetScope.getInstance(DateTimeProvider.class);
    ResourceProvider resourceprovider = targetScope.getInstance(ResourceProvider.class);
    // DateTimeProvider comes first, as in the constructor's parameter order.
    return new DocumentCategoryModelBuilder(datetimeprovider, resourceprovider);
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
