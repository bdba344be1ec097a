/*
 * Hands Toothpick a CurrencyMapper without constructing one, so every caller receives the same
 * object even though the factory reports no singleton annotation.
 */
package com.brirolor.diadoc.data.network.mapper.common;

import toothpick.Factory;
import toothpick.Scope;

/**
 * CurrencyMapper is a Kotlin object, so its single instance is returned.
 * DocumentDataMapper__Factory pulls it from the scope.
 */
public final class CurrencyMapper__Factory implements Factory<CurrencyMapper> {
  @Override
  public CurrencyMapper createInstance(Scope scope) {
    CurrencyMapper currencyMapper = CurrencyMapper.INSTANCE;
    return currencyMapper;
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

  /**
   * Singleton behaviour comes from returning INSTANCE in createInstance, not from this flag, so
   * leaving it false does not produce multiple mappers.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
