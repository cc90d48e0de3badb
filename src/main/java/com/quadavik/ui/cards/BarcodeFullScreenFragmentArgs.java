/*
 * Moves the barcode screen's single required argument, the card UUID string, between a navigation
 * Bundle and a typed object. fromBundle reads and validates it, and toBundle writes it back.
 * Builder makes new instances from an existing one or from a UUID. equals, hashCode and toString
 * work on the stored value. Every way in rejects a missing or null UUID, so every instance holds a
 * non-null one.
 */
package com.quadavik.ui.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BarcodeFullScreenFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; the only key is "cardUUID", and its value is a String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BarcodeFullScreenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BarcodeFullScreenFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later changes to the Builder's map don't reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BarcodeFullScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BarcodeFullScreenFragmentArgs __result = new BarcodeFullScreenFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(BarcodeFullScreenFragmentArgs.class.getClassLoader());
    // A missing key and a present but null value both throw, so a successful result always carries
    // a non-null cardUUID.
    if (bundle.containsKey("cardUUID")) {
      String cardUUID;
      cardUUID = bundle.getString("cardUUID");
      if (cardUUID == null) {
        throw new IllegalArgumentException("Argument \"cardUUID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardUUID", cardUUID);
    } else {
      throw new IllegalArgumentException("Required argument \"cardUUID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardUUID() {
    // Non-null for every instance, because fromBundle and both Builder constructors require the
    // value.
    return (String) arguments.get("cardUUID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardUUID")) {
      String cardUUID = (String) arguments.get("cardUUID");
      __result.putString("cardUUID", cardUUID);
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
    BarcodeFullScreenFragmentArgs that = (BarcodeFullScreenFragmentArgs) object;
    // Presence is compared first, then the value; two instances are equal exactly when they hold
    // equal UUID strings.
    if (arguments.containsKey("cardUUID") != that.arguments.containsKey("cardUUID")) {
      return false;
    }
    if (getCardUUID() != null ? !getCardUUID().equals(that.getCardUUID()) : that.getCardUUID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a cardUUID of "a" (hashCode 97) gives 31 * 1 + 97 = 128.
    result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BarcodeFullScreenFragmentArgs{"
        + "cardUUID=" + getCardUUID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BarcodeFullScreenFragmentArgs original) {
      // Copying lets the builder be edited without changing the original instance.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The only way to start from scratch requires cardUUID, which is also rejected if null.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String cardUUID) {
          if (cardUUID == null) {
              throw new IllegalArgumentException("Argument \"cardUUID\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("cardUUID", cardUUID);
    }

    @NonNull
    public BarcodeFullScreenFragmentArgs build() {
      // The map is copied into the new instance, so the builder can keep changing and be reused
      // for further builds.
      BarcodeFullScreenFragmentArgs result = new BarcodeFullScreenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCardUUID(@NonNull String cardUUID) {
          // Rejects null as the constructor does, for Java callers that can pass null despite the
          // annotation.
          if (cardUUID == null) {
              throw new IllegalArgumentException("Argument \"cardUUID\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardUUID() {
      // Returns what the builder holds now, including changes made after it was created.
      return (String) arguments.get("cardUUID");
    }
  }
}
