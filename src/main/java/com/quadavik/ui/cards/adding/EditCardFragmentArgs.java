/*
 * Holds the six navigation arguments brandId, cardName, cardUUID, cardJSON, magnetStripe and
 * isNeedFocusOnNumber in a raw HashMap keyed by name. A receiving screen gets an instance from
 * fromBundle, and toBundle turns one back into a Bundle that carries only the keys present. The
 * nested Builder makes or edits instances, and each instance it builds gets its own copy of the
 * builder's map. Getters cast values out of the map, and equals and hashCode weigh both the
 * presence of each key and its value.
 */
package com.quadavik.ui.cards.adding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Every argument is optional; fromBundle copies only the keys the bundle contains and otherwise
 * leaves them absent, except isNeedFocusOnNumber, which is then stored as false.
 */
public class EditCardFragmentArgs implements NavArgs {
  /**
   * Presence matters as well as value: a key set to null is present, and toBundle and equals treat
   * it differently from a key that was never set.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private EditCardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditCardFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so calling Builder setters after
    // build leaves the built instance as it was.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditCardFragmentArgs __result = new EditCardFragmentArgs();
    // Points the bundle at this app's class loader before anything is read, since Bundle uses that
    // loader when it unparcels its contents.
    bundle.setClassLoader(EditCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("brandId")) {
      String brandId;
      // getString yields null when the stored value is null or is not a String, and that null is
      // still kept as a present key.
      brandId = bundle.getString("brandId");
      __result.arguments.put("brandId", brandId);
    }
    if (bundle.containsKey("cardName")) {
      String cardName;
      cardName = bundle.getString("cardName");
      __result.arguments.put("cardName", cardName);
    }
    if (bundle.containsKey("cardUUID")) {
      String cardUUID;
      cardUUID = bundle.getString("cardUUID");
      __result.arguments.put("cardUUID", cardUUID);
    }
    if (bundle.containsKey("cardJSON")) {
      String cardJSON;
      cardJSON = bundle.getString("cardJSON");
      __result.arguments.put("cardJSON", cardJSON);
    }
    if (bundle.containsKey("magnetStripe")) {
      String magnetStripe;
      magnetStripe = bundle.getString("magnetStripe");
      __result.arguments.put("magnetStripe", magnetStripe);
    }
    if (bundle.containsKey("isNeedFocusOnNumber")) {
      boolean isNeedFocusOnNumber;
      isNeedFocusOnNumber = bundle.getBoolean("isNeedFocusOnNumber");
      __result.arguments.put("isNeedFocusOnNumber", isNeedFocusOnNumber);
    } else {
      // Filling in false makes the flag present on every instance from fromBundle, so
      // getIsNeedFocusOnNumber has a value to unbox for those instances.
      __result.arguments.put("isNeedFocusOnNumber", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBrandId() {
    return (String) arguments.get("brandId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCardName() {
    return (String) arguments.get("cardName");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCardUUID() {
    return (String) arguments.get("cardUUID");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCardJSON() {
    return (String) arguments.get("cardJSON");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMagnetStripe() {
    return (String) arguments.get("magnetStripe");
  }

  /**
   * Throws NullPointerException when the Builder never set the flag.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsNeedFocusOnNumber() {
    return (boolean) arguments.get("isNeedFocusOnNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Builds a fresh Bundle and writes only the keys this map holds. For example, an instance from
    // fromBundle of an empty Bundle gives back a Bundle that holds just isNeedFocusOnNumber=false.
    Bundle __result = new Bundle();
    if (arguments.containsKey("brandId")) {
      String brandId = (String) arguments.get("brandId");
      __result.putString("brandId", brandId);
    }
    if (arguments.containsKey("cardName")) {
      String cardName = (String) arguments.get("cardName");
      __result.putString("cardName", cardName);
    }
    if (arguments.containsKey("cardUUID")) {
      String cardUUID = (String) arguments.get("cardUUID");
      __result.putString("cardUUID", cardUUID);
    }
    if (arguments.containsKey("cardJSON")) {
      String cardJSON = (String) arguments.get("cardJSON");
      __result.putString("cardJSON", cardJSON);
    }
    if (arguments.containsKey("magnetStripe")) {
      String magnetStripe = (String) arguments.get("magnetStripe");
      __result.putString("magnetStripe", magnetStripe);
    }
    if (arguments.containsKey("isNeedFocusOnNumber")) {
      boolean isNeedFocusOnNumber = (boolean) arguments.get("isNeedFocusOnNumber");
      __result.putBoolean("isNeedFocusOnNumber", isNeedFocusOnNumber);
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
    EditCardFragmentArgs that = (EditCardFragmentArgs) object;
    // Each string argument is compared first by presence and then with a null-safe equals, so a
    // brandId set to null is not equal to one that was never set.
    if (arguments.containsKey("brandId") != that.arguments.containsKey("brandId")) {
      return false;
    }
    if (getBrandId() != null ? !getBrandId().equals(that.getBrandId()) : that.getBrandId() != null) {
      return false;
    }
    if (arguments.containsKey("cardName") != that.arguments.containsKey("cardName")) {
      return false;
    }
    if (getCardName() != null ? !getCardName().equals(that.getCardName()) : that.getCardName() != null) {
      return false;
    }
    if (arguments.containsKey("cardUUID") != that.arguments.containsKey("cardUUID")) {
      return false;
    }
    if (getCardUUID() != null ? !getCardUUID().equals(that.getCardUUID()) : that.getCardUUID() != null) {
      return false;
    }
    if (arguments.containsKey("cardJSON") != that.arguments.containsKey("cardJSON")) {
      return false;
    }
    if (getCardJSON() != null ? !getCardJSON().equals(that.getCardJSON()) : that.getCardJSON() != null) {
      return false;
    }
    if (arguments.containsKey("magnetStripe") != that.arguments.containsKey("magnetStripe")) {
      return false;
    }
    if (getMagnetStripe() != null ? !getMagnetStripe().equals(that.getMagnetStripe()) : that.getMagnetStripe() != null) {
      return false;
    }
    if (arguments.containsKey("isNeedFocusOnNumber") != that.arguments.containsKey("isNeedFocusOnNumber")) {
      return false;
    }
    // Reached only when presence matched; values are compared only when both sides have the flag.
    if (arguments.containsKey("isNeedFocusOnNumber") && getIsNeedFocusOnNumber() != that.getIsNeedFocusOnNumber()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31 before adding each argument's hash; absent and null strings
    // both add 0, which keeps the hash consistent with equals.
    result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
    result = 31 * result + (getCardName() != null ? getCardName().hashCode() : 0);
    result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
    result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
    result = 31 * result + (getMagnetStripe() != null ? getMagnetStripe().hashCode() : 0);
    // An absent flag hashes the same as false.
    result = 31 * result + (arguments.containsKey("isNeedFocusOnNumber") && getIsNeedFocusOnNumber() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads the flag from the map directly rather than through the getter, so an unset flag prints
    // as null.
    return "EditCardFragmentArgs{"
        + "brandId=" + getBrandId()
        + ", cardName=" + getCardName()
        + ", cardUUID=" + getCardUUID()
        + ", cardJSON=" + getCardJSON()
        + ", magnetStripe=" + getMagnetStripe()
        + ", isNeedFocusOnNumber=" + arguments.get("isNeedFocusOnNumber")
        + "}";
  }

  /**
   * Starts either empty or from a copy of an existing instance; its setters are chainable, and
   * each one overwrites the key it names.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EditCardFragmentArgs original) {
      // Copies the instance's map, so edits made here do not reach the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * An empty builder leaves every key absent, including the flag, unlike fromBundle, which fills
     * the flag with false.
     */
    public Builder() {
    }

    @NonNull
    public EditCardFragmentArgs build() {
      // The builder can still be used after build, since each new instance takes its own copy of
      // the map. For example, calling build, then setCardName, then build again gives two
      // instances with different names.
      EditCardFragmentArgs result = new EditCardFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setBrandId(@Nullable String brandId) {
      this.arguments.put("brandId", brandId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCardName(@Nullable String cardName) {
      this.arguments.put("cardName", cardName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCardUUID(@Nullable String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCardJSON(@Nullable String cardJSON) {
      // Null is stored as a present key, so toBundle will write a null string for cardJSON.
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMagnetStripe(@Nullable String magnetStripe) {
      this.arguments.put("magnetStripe", magnetStripe);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsNeedFocusOnNumber(boolean isNeedFocusOnNumber) {
      this.arguments.put("isNeedFocusOnNumber", isNeedFocusOnNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBrandId() {
      return (String) arguments.get("brandId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardName() {
      return (String) arguments.get("cardName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMagnetStripe() {
      return (String) arguments.get("magnetStripe");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNeedFocusOnNumber() {
      // Unboxes the stored Boolean, so it throws NullPointerException unless
      // setIsNeedFocusOnNumber was called on this builder or the copied instance already held the
      // flag.
      return (boolean) arguments.get("isNeedFocusOnNumber");
    }
  }
}
