/*
 * Supplies FileUploaderRepository instances to Toothpick, combining the WebApi network client with
 * the Android Application object taken from the caller's scope. Every flag method reports false,
 * and getTargetScope hands back the scope it was given, so each request is resolved where it
 * started.
 */
package com.brirolor.diadoc.data.repository.repos.attachment;

import toothpick.Factory;
import toothpick.Scope;

public final class FileUploaderRepository__Factory implements Factory<FileUploaderRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public FileUploaderRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.web.WebApi param1 = (com.brirolor.diadoc.data.network.service.web.WebApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.web.WebApi.class);
    // The Application comes from the scope bindings rather than a static reference, so a test
    // scope can bind a substitute before this runs.
    android.app.Application param2 = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    return new FileUploaderRepository(param1, param2);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
