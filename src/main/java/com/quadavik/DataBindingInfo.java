/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.quadavik;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
