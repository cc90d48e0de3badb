/*
 * Holds the arguments the change-email screen receives, a single required isEdit flag. fromBundle
 * reads the flag from an incoming Bundle and toBundle writes it back. The Builder either copies an
 * existing set or starts from a given value, lets the value change, and builds a new instance from
 * its map.
 */
package com.quadavik.ui.profile.email_change;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangeEmailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeEmailFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later builder changes do not alter the instance already built.
   */
  private ChangeEmailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeEmailFragmentArgs __result = new ChangeEmailFragmentArgs();
    bundle.setClassLoader(ChangeEmailFragmentArgs.class.getClassLoader());
    // A missing isEdit fails at once with IllegalArgumentException, so every instance made here
    // holds the key and getIsEdit never unboxes a missing value.
    if (bundle.containsKey("isEdit")) {
      boolean isEdit;
      isEdit = bundle.getBoolean("isEdit");
      __result.arguments.put("isEdit", isEdit);
    } else {
      throw new IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEdit() {
    // Every way of creating an instance in this class stores isEdit first, so the cast finds a
    // value.
    return (boolean) arguments.get("isEdit");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isEdit")) {
      boolean isEdit = (boolean) arguments.get("isEdit");
      __result.putBoolean("isEdit", isEdit);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeEmailFragmentArgs that = (ChangeEmailFragmentArgs) object;
    if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
      return false;
    }
    if (getIsEdit() != that.getIsEdit()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the flag feeds the hash: true gives 31+1 = 32, and false gives 31.
    result = 31 * result + (getIsEdit() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeEmailFragmentArgs{"
        + "isEdit=" + getIsEdit()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits made on the builder leave the original unchanged.
     */
    public Builder(ChangeEmailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
    }

    @NonNull
    public ChangeEmailFragmentArgs build() {
      ChangeEmailFragmentArgs result = new ChangeEmailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsEdit(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      return (boolean) arguments.get("isEdit");
    }
  }
}
