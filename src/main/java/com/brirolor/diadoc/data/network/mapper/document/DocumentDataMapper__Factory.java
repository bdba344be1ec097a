/*
 * Assembles a DocumentDataMapper for Toothpick by resolving three collaborators from the scope, in
 * the constructor's parameter order, then passing them to the constructor.
 */
package com.brirolor.diadoc.data.network.mapper.document;

import com.brirolor.diadoc.data.network.mapper.common.CurrencyMapper;
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentDataMapper__Factory implements Factory<DocumentDataMapper> {
  @Override
  public DocumentDataMapper createInstance(Scope scope) {
    // getTargetScope returns its argument, so dependencies come from the requesting scope itself.
    scope = getTargetScope(scope);
    Object parent0 =  scope.getInstance(DateTimeMapper.class);
    Object parent1 =  scope.getInstance(CurrencyMapper.class);
    Object parent2 =  scope.getInstance(DocumentTypeDataMetaMapper.class);
    // The values are held as Object, so each is cast back to its parameter type; CurrencyMapper
    // arrives as its shared INSTANCE, while the other two are fresh objects from their no-argument
    // factories unless the scope binds them otherwise.
    DocumentDataMapper documentDataMapper = new DocumentDataMapper((DateTimeMapper) parent0, (CurrencyMapper) parent1, (DocumentTypeDataMetaMapper) parent2);
    return documentDataMapper;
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
