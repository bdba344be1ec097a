/*
 * Builds a MyEmployeeMapper for Toothpick by calling its empty constructor; createInstance ignores
 * the scope argument, and getTargetScope passes it back untouched.
 */
package com.brirolor.diadoc.data.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class MyEmployeeMapper__Factory implements Factory<MyEmployeeMapper> {
  @Override
  public MyEmployeeMapper createInstance(Scope scope) {
    MyEmployeeMapper myEmployeeMapper = new MyEmployeeMapper();
    return myEmployeeMapper;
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
   * With neither a singleton nor a scope annotation reported, a new mapper is created whenever a
   * lookup reaches this factory.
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
