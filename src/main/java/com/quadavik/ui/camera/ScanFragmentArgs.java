/*
 * Holds the arguments the scan screen receives: a required cardJSON string and an optional
 * cardUUID. fromBundle throws when cardJSON is missing or null. It copies cardUUID only when that
 * key exists, and keeps it even when its value is null. toBundle writes back only the keys the map
 * holds. The nested Builder starts from a cardJSON string or from an existing instance, and build
 * copies its map into a new instance, so the two never share the map.
 */
package com.quadavik.ui.camera;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScanFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. cardUUID can be absent or present with a null value, and
   * equals treats those two states as different.
   */
  private final HashMap arguments = new HashMap();

  private ScanFragmentArgs() {
  }

  private ScanFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    bundle.setClassLoader(ScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cardJSON")) {
      String cardJSON;
      cardJSON = bundle.getString("cardJSON");
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardJSON", cardJSON);
    } else {
      throw new IllegalArgumentException("Required argument \"cardJSON\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cardUUID")) {
      String cardUUID;
      cardUUID = bundle.getString("cardUUID");
      // There is no null check here. A present key with a null value is stored as it is, so
      // getCardUUID returns null in that case and also when the key is absent.
      __result.arguments.put("cardUUID", cardUUID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardJSON() {
    return (String) arguments.get("cardJSON");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCardUUID() {
    return (String) arguments.get("cardUUID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardJSON")) {
      String cardJSON = (String) arguments.get("cardJSON");
      __result.putString("cardJSON", cardJSON);
    }
    if (arguments.containsKey("cardUUID")) {
      String cardUUID = (String) arguments.get("cardUUID");
      // putString accepts null, so a stored null cardUUID is written back as a present key with a
      // null value. The difference between absent and null therefore survives a trip through
      // toBundle and fromBundle.
      __result.putString("cardUUID", cardUUID);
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
    ScanFragmentArgs that = (ScanFragmentArgs) object;
    if (arguments.containsKey("cardJSON") != that.arguments.containsKey("cardJSON")) {
      return false;
    }
    if (getCardJSON() != null ? !getCardJSON().equals(that.getCardJSON()) : that.getCardJSON() != null) {
      return false;
    }
    // Presence is compared before the value. An instance without cardUUID and one holding cardUUID
    // = null both return null from the getter, yet they are unequal here.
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
    result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
    // The hash does not see the difference between absent and null, since both add 0. This still
    // agrees with equals, because unequal objects may share a hash.
    result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanFragmentArgs{"
        + "cardJSON=" + getCardJSON()
        + ", cardUUID=" + getCardUUID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ScanFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts without cardUUID. The key becomes present only if setCardUUID is called, even when it
     * is called with null.
     */
    public Builder(@NonNull String cardJSON) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
    }

    @NonNull
    public ScanFragmentArgs build() {
      ScanFragmentArgs result = new ScanFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCardJSON(@NonNull String cardJSON) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    @NonNull
    public Builder setCardUUID(@Nullable String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
    }
  }
}
