/*
 * Holds the four arguments the name entry screen receives and converts them to and from a Bundle.
 * fromBundle reads each key into a private map and throws when any key is missing or when cardJSON
 * is null, so an instance built from it always holds all four keys. toBundle writes the values
 * back under the same names. The Builder keeps its own map, filled from positional values or
 * copied from an existing instance, and build copies that map into a new instance, so later
 * builder changes never reach objects already built.
 */
package com.quadavik.ui.cards.adding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EnterCardNameFragmentArgs implements NavArgs {
  /**
   * Map from argument name to a String or boxed Boolean; every accessor, equals and hashCode read
   * it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty instance, used only by fromBundle, which fills the map or throws before
   * returning it.
   */
  private EnterCardNameFragmentArgs() {
  }

  /**
   * Copies the entries, so the new instance does not share its map with the caller's map.
   */
  private EnterCardNameFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EnterCardNameFragmentArgs fromBundle(Bundle bundle) {
    EnterCardNameFragmentArgs __result = new EnterCardNameFragmentArgs();
    // The class loader is set before any value is read, which Bundle needs when unmarshalling
    // class-typed content; the values read here are only strings and booleans.
    bundle.setClassLoader(EnterCardNameFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cardJSON")) {
      String cardJSON;
      cardJSON = bundle.getString("cardJSON");
      // A cardJSON key that is present but holds null fails here, whereas the same case for
      // cardUUID is accepted and stored as null.
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardJSON", cardJSON);
    }
    else {
      throw new IllegalArgumentException("Required argument \"cardJSON\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isNewCard")) {
      boolean isNewCard;
      // getBoolean returns false when the stored value is not a boolean, so a key present with the
      // wrong type yields false instead of an error.
      isNewCard = bundle.getBoolean("isNewCard");
      __result.arguments.put("isNewCard", isNewCard);
    }
    else {
      throw new IllegalArgumentException("Required argument \"isNewCard\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromBrandList")) {
      boolean isFromBrandList;
      isFromBrandList = bundle.getBoolean("isFromBrandList");
      __result.arguments.put("isFromBrandList", isFromBrandList);
    }
    else {
      throw new IllegalArgumentException("Required argument \"isFromBrandList\" is missing and does not have an android:defaultValue");
    }
    // cardUUID must be present but may be null; only its absence throws.
    if (bundle.containsKey("cardUUID")) {
      String cardUUID;
      cardUUID = bundle.getString("cardUUID");
      __result.arguments.put("cardUUID", cardUUID);
    }
    else {
      throw new IllegalArgumentException("Required argument \"cardUUID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCardJSON() {
    return (String) arguments.get("cardJSON");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNewCard() {
    return (boolean) arguments.get("isNewCard");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromBrandList() {
    return (boolean) arguments.get("isFromBrandList");
  }

  @SuppressWarnings("unchecked")
  public String getCardUUID() {
    return (String) arguments.get("cardUUID");
  }

  /**
   * Every key checked here is present in any instance from fromBundle or build, so the Bundle gets
   * all four entries, and fromBundle of that Bundle yields an equal instance.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardJSON")) {
      String cardJSON = (String) arguments.get("cardJSON");
      __result.putString("cardJSON", cardJSON);
    }
    if (arguments.containsKey("isNewCard")) {
      boolean isNewCard = (boolean) arguments.get("isNewCard");
      __result.putBoolean("isNewCard", isNewCard);
    }
    if (arguments.containsKey("isFromBrandList")) {
      boolean isFromBrandList = (boolean) arguments.get("isFromBrandList");
      __result.putBoolean("isFromBrandList", isFromBrandList);
    }
    if (arguments.containsKey("cardUUID")) {
      String cardUUID = (String) arguments.get("cardUUID");
      __result.putString("cardUUID", cardUUID);
    }
    return __result;
  }

  /**
   * Uses the same key-by-key presence and value comparison as the direction classes, but there is
   * no action id to compare.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EnterCardNameFragmentArgs that = (EnterCardNameFragmentArgs) object;
    if (arguments.containsKey("cardJSON") != that.arguments.containsKey("cardJSON")) {
      return false;
    }
    if (getCardJSON() != null ? !getCardJSON().equals(that.getCardJSON()) : that.getCardJSON() != null) {
      return false;
    }
    if (arguments.containsKey("isNewCard") != that.arguments.containsKey("isNewCard")) {
      return false;
    }
    if (getIsNewCard() != that.getIsNewCard()) {
      return false;
    }
    if (arguments.containsKey("isFromBrandList") != that.arguments.containsKey("isFromBrandList")) {
      return false;
    }
    if (getIsFromBrandList() != that.getIsFromBrandList()) {
      return false;
    }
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
    // Worked example: with cardJSON hashing to a, both flags true and cardUUID null, the steps
    // give 31+a, 962+31a, 29823+961a, then 924513+29791a, wrapping on int overflow.
    int result = 1;
    result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
    result = 31 * result + (getIsNewCard() ? 1 : 0);
    result = 31 * result + (getIsFromBrandList() ? 1 : 0);
    result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnterCardNameFragmentArgs{"
        + "cardJSON=" + getCardJSON()
        + ", isNewCard=" + getIsNewCard()
        + ", isFromBrandList=" + getIsFromBrandList()
        + ", cardUUID=" + getCardUUID()
        + "}";
  }

  /**
   * A mutable staging map for making changed copies. Setters chain, and build may be called
   * repeatedly, each call returning a separate instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on the builder leave the original unchanged.
     */
    public Builder(EnterCardNameFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * cardJSON is rejected when null, while cardUUID is accepted even when null.
     */
    public Builder(String cardJSON, boolean isNewCard, boolean isFromBrandList,
        String cardUUID) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
      this.arguments.put("isNewCard", isNewCard);
      this.arguments.put("isFromBrandList", isFromBrandList);
      this.arguments.put("cardUUID", cardUUID);
    }

    public EnterCardNameFragmentArgs build() {
      EnterCardNameFragmentArgs result = new EnterCardNameFragmentArgs(arguments);
      return result;
    }

    public Builder setCardJSON(String cardJSON) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    public Builder setIsNewCard(boolean isNewCard) {
      this.arguments.put("isNewCard", isNewCard);
      return this;
    }

    public Builder setIsFromBrandList(boolean isFromBrandList) {
      this.arguments.put("isFromBrandList", isFromBrandList);
      return this;
    }

    public Builder setCardUUID(String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    /**
     * Both constructors store the flags, so this unboxing cast always finds a value.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsNewCard() {
      return (boolean) arguments.get("isNewCard");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromBrandList() {
      return (boolean) arguments.get("isFromBrandList");
    }

    @SuppressWarnings("unchecked")
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
    }
  }
}
