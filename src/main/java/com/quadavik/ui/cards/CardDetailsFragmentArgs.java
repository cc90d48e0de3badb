/*
 * Converts the card details screen's one required argument, the card UUID string under the key
 * "cardUuid", between a navigation Bundle and a typed object. fromBundle validates the bundle, and
 * toBundle rebuilds one. Builder derives new instances from an existing one or from a UUID.
 * Equality and hashing use the stored value. A missing or null UUID is rejected on every path, so
 * each instance holds a non-null one.
 */
package com.quadavik.ui.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "cardUuid" is the only entry, and its value is a String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CardDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CardDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the Builder's later edits stay out of the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardDetailsFragmentArgs __result = new CardDetailsFragmentArgs();
    // The class loader is set before the first read, which is when the bundle may unparcel its
    // contents.
    bundle.setClassLoader(CardDetailsFragmentArgs.class.getClassLoader());
    // A missing key and a present but null value both throw, so a successful result always carries
    // a non-null cardUuid.
    if (bundle.containsKey("cardUuid")) {
      String cardUuid;
      cardUuid = bundle.getString("cardUuid");
      if (cardUuid == null) {
        throw new IllegalArgumentException("Argument \"cardUuid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardUuid", cardUuid);
    } else {
      throw new IllegalArgumentException("Required argument \"cardUuid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardUuid() {
    // Never null here, because no path creates an instance without a non-null cardUuid.
    return (String) arguments.get("cardUuid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances from fromBundle or Builder, so the written bundle always carries
    // cardUuid.
    if (arguments.containsKey("cardUuid")) {
      String cardUuid = (String) arguments.get("cardUuid");
      __result.putString("cardUuid", cardUuid);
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
    CardDetailsFragmentArgs that = (CardDetailsFragmentArgs) object;
    if (arguments.containsKey("cardUuid") != that.arguments.containsKey("cardUuid")) {
      return false;
    }
    // Two instances are equal exactly when they hold equal UUID strings.
    if (getCardUuid() != null ? !getCardUuid().equals(that.getCardUuid()) : that.getCardUuid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a cardUuid whose hashCode is 10 gives 31 * 1 + 10 = 41.
    result = 31 * result + (getCardUuid() != null ? getCardUuid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardDetailsFragmentArgs{"
        + "cardUuid=" + getCardUuid()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CardDetailsFragmentArgs original) {
      // Copies the original's entries so the builder can change them without affecting the
      // original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The only way to start from scratch requires cardUuid, which is also rejected if null.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String cardUuid) {
          if (cardUuid == null) {
              throw new IllegalArgumentException("Argument \"cardUuid\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("cardUuid", cardUuid);
    }

    @NonNull
    public CardDetailsFragmentArgs build() {
      // Each build takes its own copy of the map, so instances built earlier keep their values.
      CardDetailsFragmentArgs result = new CardDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCardUuid(@NonNull String cardUuid) {
          // Rejects null here too, because Java callers can pass one despite @NonNull.
          if (cardUuid == null) {
              throw new IllegalArgumentException("Argument \"cardUuid\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("cardUuid", cardUuid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardUuid() {
      return (String) arguments.get("cardUuid");
    }
  }
}
