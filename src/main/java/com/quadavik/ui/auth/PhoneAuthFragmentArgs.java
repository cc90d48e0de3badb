/*
 * Holds the two boolean navigation arguments of the phone auth screen, skipButtonActive and
 * isEUALAcceptedChecked, in a map keyed by their bundle names. fromBundle fills both keys,
 * toBundle writes back only the keys that are present, and the nested Builder starts empty or from
 * a copy of an existing instance. The getters unbox the stored value, so they rely on the key
 * having been stored.
 */
package com.quadavik.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Both booleans are optional here: fromBundle stores false for any absent key and never throws.
 */
public class PhoneAuthFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PhoneAuthFragmentArgs() {
  }

  private PhoneAuthFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneAuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhoneAuthFragmentArgs __result = new PhoneAuthFragmentArgs();
    // Sets the class loader the bundle uses to unparcel values, before any key is read.
    bundle.setClassLoader(PhoneAuthFragmentArgs.class.getClassLoader());
    // An absent key is stored as false, unlike the required arguments in the other Args classes.
    if (bundle.containsKey("skipButtonActive")) {
      boolean skipButtonActive;
      skipButtonActive = bundle.getBoolean("skipButtonActive");
      __result.arguments.put("skipButtonActive", skipButtonActive);
    } else {
      __result.arguments.put("skipButtonActive", false);
    }
    if (bundle.containsKey("isEUALAcceptedChecked")) {
      boolean isEUALAcceptedChecked;
      isEUALAcceptedChecked = bundle.getBoolean("isEUALAcceptedChecked");
      __result.arguments.put("isEUALAcceptedChecked", isEUALAcceptedChecked);
    } else {
      __result.arguments.put("isEUALAcceptedChecked", false);
    }
    return __result;
  }

  public boolean getSkipButtonActive() {
    // Instances from fromBundle store both keys, so this always finds a value for them.
    return (boolean) arguments.get("skipButtonActive");
  }

  public boolean getIsEUALAcceptedChecked() {
    return (boolean) arguments.get("isEUALAcceptedChecked");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are left out of the bundle. Reading the bundle back with fromBundle stores them
    // as false.
    if (arguments.containsKey("skipButtonActive")) {
      boolean skipButtonActive = (boolean) arguments.get("skipButtonActive");
      __result.putBoolean("skipButtonActive", skipButtonActive);
    }
    if (arguments.containsKey("isEUALAcceptedChecked")) {
      boolean isEUALAcceptedChecked = (boolean) arguments.get("isEUALAcceptedChecked");
      __result.putBoolean("isEUALAcceptedChecked", isEUALAcceptedChecked);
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
    PhoneAuthFragmentArgs that = (PhoneAuthFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking a key never equals one
    // that holds it.
    if (arguments.containsKey("skipButtonActive") != that.arguments.containsKey("skipButtonActive")) {
      return false;
    }
    if (getSkipButtonActive() != that.getSkipButtonActive()) {
      return false;
    }
    if (arguments.containsKey("isEUALAcceptedChecked") != that.arguments.containsKey("isEUALAcceptedChecked")) {
      return false;
    }
    if (getIsEUALAcceptedChecked() != that.getIsEUALAcceptedChecked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: skipButtonActive true and isEUALAcceptedChecked false give 31 * (31 + 1) + 0
    // = 992.
    result = 31 * result + (getSkipButtonActive() ? 1 : 0);
    result = 31 * result + (getIsEUALAcceptedChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhoneAuthFragmentArgs{"
        + "skipButtonActive=" + getSkipButtonActive()
        + ", isEUALAcceptedChecked=" + getIsEUALAcceptedChecked()
        + "}";
  }

  /**
   * The no-arg constructor leaves the map empty. Set both values before build if the result's
   * getters, equals or hashCode will be used, because each of them unboxes the stored value.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(PhoneAuthFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PhoneAuthFragmentArgs build() {
      // build copies the map into the new instance, so later setter calls on this builder leave
      // that instance unchanged.
      PhoneAuthFragmentArgs result = new PhoneAuthFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSkipButtonActive(boolean skipButtonActive) {
      this.arguments.put("skipButtonActive", skipButtonActive);
      return this;
    }

    @NonNull
    public Builder setIsEUALAcceptedChecked(boolean isEUALAcceptedChecked) {
      this.arguments.put("isEUALAcceptedChecked", isEUALAcceptedChecked);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipButtonActive() {
      // Throws NullPointerException on unboxing if the no-arg constructor was used and
      // setSkipButtonActive was never called.
      return (boolean) arguments.get("skipButtonActive");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEUALAcceptedChecked() {
      return (boolean) arguments.get("isEUALAcceptedChecked");
    }
  }
}
