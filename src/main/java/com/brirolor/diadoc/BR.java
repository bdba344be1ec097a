/*
 * Integer ids that generated bindings and observable models pass to name one layout variable when
 * setting it or reporting a change; after _all, the names run in alphabetical order.
 */
package com.brirolor.diadoc;

/**
 * Data-binding variable ids of the app's layouts, as the generator writes them: the numbers are
 * those of DataBinderMapperImpl.InnerBrLookup and of the literals in the *BindingImpl classes.
 */
public class BR {
  /**
   * Zero means every variable at once, which is what notifyChange reports.
   */
  public static final int _all = 0;

  public static final int acceptanceBinding = 1;

  public static final int binding = 2;

  public static final int cargoReceiverBinding = 3;

  public static final int contractorSelector = 4;

  public static final int emptyText = 5;

  public static final int enabled = 6;

  public static final int handler = 7;

  public static final int isVisible = 8;

  public static final int item = 9;

  public static final int label = 10;

  public static final int organizationSelector = 11;

  public static final int parent = 12;

  public static final int vm = 13;
}
