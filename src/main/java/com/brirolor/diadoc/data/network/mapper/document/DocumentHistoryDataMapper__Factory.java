/*
 * Resolves a DateTimeMapper and an HtmlTextMapper from the scope and hands them, in that order, to
 * DocumentHistoryDataMapper's constructor, so Toothpick can build the history mapper with its
 * dependencies injected.
 */
package com.brirolor.diadoc.data.network.mapper.document;

import com.brirolor.diadoc.data.network.mapper.HtmlTextMapper;
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentHistoryDataMapper__Factory implements Factory<DocumentHistoryDataMapper> {
  @Override
  public DocumentHistoryDataMapper createInstance(Scope scope) {
    // Reassigning through getTargetScope changes nothing here because that method returns the same
    // scope, but it keeps the lookups in the scope the mapper is bound to.
    scope = getTargetScope(scope);
    Object parent0 =  scope.getInstance(DateTimeMapper.class);
    Object parent1 =  scope.getInstance(HtmlTextMapper.class);
    DocumentHistoryDataMapper documentHistoryDataMapper = new DocumentHistoryDataMapper((DateTimeMapper) parent0, (HtmlTextMapper) parent1);
    return documentHistoryDataMapper;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
