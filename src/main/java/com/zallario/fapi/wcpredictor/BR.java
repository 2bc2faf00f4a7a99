/*
 * Integer ids of data-binding variables, each equal to its name's index in DataBinderMapperImpl's
 * table.
 */
package com.zallario.fapi.wcpredictor;

public class BR {
  public static final int _all = 0;

  public static final int day = 1;

  public static final int isLoading = 2;

  public static final int match = 3;

  public static final int tableName = 4;

  public static final int tableRow = 5;
}
