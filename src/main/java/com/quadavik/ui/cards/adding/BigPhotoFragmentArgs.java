/*
 * Holds the single required photoUrl navigation argument in a raw HashMap under that key.
 * fromBundle reads it from a received Bundle and throws IllegalArgumentException when it is
 * missing or null, and toBundle writes it back into a fresh Bundle. The nested Builder makes or
 * edits instances and applies the same null check on every set. equals, hashCode and toString all
 * read the value through getPhotoUrl.
 */
package com.quadavik.ui.cards.adding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BigPhotoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BigPhotoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BigPhotoFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later Builder setters do not change an instance already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BigPhotoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BigPhotoFragmentArgs __result = new BigPhotoFragmentArgs();
    // Sets the class loader that Bundle uses to unparcel stored values before anything is read.
    bundle.setClassLoader(BigPhotoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("photoUrl")) {
      String photoUrl;
      photoUrl = bundle.getString("photoUrl");
      // A key that is present but holds a null value is rejected the same way as a missing key.
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("photoUrl", photoUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhotoUrl() {
    return (String) arguments.get("photoUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("photoUrl")) {
      String photoUrl = (String) arguments.get("photoUrl");
      __result.putString("photoUrl", photoUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BigPhotoFragmentArgs that = (BigPhotoFragmentArgs) object;
    if (arguments.containsKey("photoUrl") != that.arguments.containsKey("photoUrl")) {
      return false;
    }
    if (getPhotoUrl() != null ? !getPhotoUrl().equals(that.getPhotoUrl()) : that.getPhotoUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and folds in the one value with the multiplier 31, so the result is 31 plus the
    // string's hash, or 31 when the value is null.
    result = 31 * result + (getPhotoUrl() != null ? getPhotoUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BigPhotoFragmentArgs{"
        + "photoUrl=" + getPhotoUrl()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BigPhotoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String photoUrl) {
          // Checked at runtime as well, since the NonNull annotation alone does not stop a Java
          // caller from passing null.
          if (photoUrl == null) {
              throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("photoUrl", photoUrl);
    }

    @NonNull
    public BigPhotoFragmentArgs build() {
      BigPhotoFragmentArgs result = new BigPhotoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPhotoUrl(@NonNull String photoUrl) {
          if (photoUrl == null) {
              throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("photoUrl", photoUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhotoUrl() {
      return (String) arguments.get("photoUrl");
    }
  }
}
