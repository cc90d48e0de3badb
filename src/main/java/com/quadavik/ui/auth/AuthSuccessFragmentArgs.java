/*
 * Holds the single navigation argument phone_changed for the auth success screen, in a map keyed
 * by its bundle name. fromBundle reads the argument and requires it, toBundle writes it back under
 * the same key, and the nested Builder creates new instances or copies existing ones. Every path
 * that creates an instance stores the key, so the getters always find a boxed Boolean to unbox.
 */
package com.quadavik.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AuthSuccessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AuthSuccessFragmentArgs() {
  }

  private AuthSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AuthSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthSuccessFragmentArgs __result = new AuthSuccessFragmentArgs();
    // Sets the class loader the bundle uses to unparcel values, before any key is read.
    bundle.setClassLoader(AuthSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phone_changed")) {
      boolean phoneChanged;
      phoneChanged = bundle.getBoolean("phone_changed");
      __result.arguments.put("phone_changed", phoneChanged);
    } else {
      // A missing key fails here instead of taking a default, because the argument is required.
      throw new IllegalArgumentException("Required argument \"phone_changed\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getPhoneChanged() {
    return (boolean) arguments.get("phone_changed");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("phone_changed")) {
      // This is always true for instances this class creates, so the key is always written to the
      // bundle.
      boolean phoneChanged = (boolean) arguments.get("phone_changed");
      __result.putBoolean("phone_changed", phoneChanged);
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
    AuthSuccessFragmentArgs that = (AuthSuccessFragmentArgs) object;
    if (arguments.containsKey("phone_changed") != that.arguments.containsKey("phone_changed")) {
      return false;
    }
    if (getPhoneChanged() != that.getPhoneChanged()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getPhoneChanged() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthSuccessFragmentArgs{"
        + "phoneChanged=" + getPhoneChanged()
        + "}";
  }

  /**
   * Builds an instance from a boolean or copies an existing one. build copies the map into the new
   * Args, so later setter calls on the builder do not change instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AuthSuccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean phoneChanged) {
      this.arguments.put("phone_changed", phoneChanged);
    }

    @NonNull
    public AuthSuccessFragmentArgs build() {
      AuthSuccessFragmentArgs result = new AuthSuccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPhoneChanged(boolean phoneChanged) {
      this.arguments.put("phone_changed", phoneChanged);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getPhoneChanged() {
      return (boolean) arguments.get("phone_changed");
    }
  }
}
