/*
 * Creates the navigation actions that lead away from the card details screen: to a big photo with
 * a required photo URL, to card editing with optional arguments only, and to the full-screen
 * barcode with a required card UUID. Each action stores its arguments in a HashMap keyed by
 * argument name. It turns them into a Bundle in getArguments and reports a fixed action id from
 * R.id. equals and hashCode compare the stored arguments and the action id. Required arguments are
 * checked for null in both constructor and setter, while optional ones are added through chainable
 * setters.
 */
package com.quadavik.ui.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class CardDetailsFragmentDirections {
  /**
   * Has no instances; actions come only from the static methods.
   */
  private CardDetailsFragmentDirections() {
  }

  /**
   * photoUrl is required, so it is a parameter here; the action's constructor rejects null.
   */
  @NonNull
  public static ActionCardDetailsFragmentToBigPhotoFragment actionCardDetailsFragmentToBigPhotoFragment(
      @NonNull String photoUrl) {
    return new ActionCardDetailsFragmentToBigPhotoFragment(photoUrl);
  }

  /**
   * The edit action has no required arguments; optional ones are added with setters on the
   * returned object.
   */
  @NonNull
  public static ActionCardDetailsFragmentToEditCardFragment actionCardDetailsFragmentToEditCardFragment(
      ) {
    return new ActionCardDetailsFragmentToEditCardFragment();
  }

  /**
   * The card UUID is required and is stored under "cardUUID", the key
   * BarcodeFullScreenFragmentArgs.fromBundle reads.
   */
  @NonNull
  public static ActionCardDetailsFragmentToBarcodeFullScreenFragment actionCardDetailsFragmentToBarcodeFullScreenFragment(
      @NonNull String cardUUID) {
    return new ActionCardDetailsFragmentToBarcodeFullScreenFragment(cardUUID);
  }

  public static class ActionCardDetailsFragmentToBigPhotoFragment implements NavDirections {
    /**
     * Holds photoUrl from construction on, so the key is always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCardDetailsFragmentToBigPhotoFragment(@NonNull String photoUrl) {
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", photoUrl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCardDetailsFragmentToBigPhotoFragment setPhotoUrl(@NonNull String photoUrl) {
      // Replaces the URL in place and returns this action, so calls can be chained.
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", photoUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys in the map reach the Bundle; the constructor sets photoUrl, so it is always
      // included.
      Bundle __result = new Bundle();
      if (arguments.containsKey("photoUrl")) {
        String photoUrl = (String) arguments.get("photoUrl");
        __result.putString("photoUrl", photoUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id of the navigation action this object triggers; NavController looks it up when
      // navigating.
      return R.id.action_cardDetailsFragment_to_bigPhotoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhotoUrl() {
      return (String) arguments.get("photoUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCardDetailsFragmentToBigPhotoFragment that = (ActionCardDetailsFragmentToBigPhotoFragment) object;
      if (arguments.containsKey("photoUrl") != that.arguments.containsKey("photoUrl")) {
        return false;
      }
      if (getPhotoUrl() != null ? !getPhotoUrl().equals(that.getPhotoUrl()) : that.getPhotoUrl() != null) {
        return false;
      }
      // Equal actions must also share the action id, which is the same fixed resource for every
      // instance of this class.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, a photoUrl with hashCode 5 and an action id of 100 give (31 * 1 + 5) * 31 +
      // 100 = 1216.
      result = 31 * result + (getPhotoUrl() != null ? getPhotoUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the URL.
      return "ActionCardDetailsFragmentToBigPhotoFragment(actionId=" + getActionId() + "){"
          + "photoUrl=" + getPhotoUrl()
          + "}";
    }
  }

  public static class ActionCardDetailsFragmentToEditCardFragment implements NavDirections {
    /**
     * Starts empty; each key appears only after its setter is called, even when the value set is
     * null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCardDetailsFragmentToEditCardFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCardDetailsFragmentToEditCardFragment setBrandId(@Nullable String brandId) {
      // Null is stored as a real entry, so getArguments writes the key with a null value, while a
      // brandId that was never set is left out of the Bundle.
      this.arguments.put("brandId", brandId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCardDetailsFragmentToEditCardFragment setCardName(@Nullable String cardName) {
      this.arguments.put("cardName", cardName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCardDetailsFragmentToEditCardFragment setCardUUID(@Nullable String cardUUID) {
      // Unlike the barcode action's setter, this one accepts null.
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCardDetailsFragmentToEditCardFragment setCardJSON(@Nullable String cardJSON) {
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCardDetailsFragmentToEditCardFragment setMagnetStripe(@Nullable String magnetStripe) {
      this.arguments.put("magnetStripe", magnetStripe);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCardDetailsFragmentToEditCardFragment setIsNeedFocusOnNumber(boolean isNeedFocusOnNumber) {
      // The flag is stored boxed as a Boolean.
      this.arguments.put("isNeedFocusOnNumber", isNeedFocusOnNumber);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_cardDetailsFragment_to_editCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Each optional argument reaches the Bundle only if its setter was called; unset ones are
      // left out.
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
        // Only a setter call puts this key, and always with a non-null Boolean, so this unboxing
        // cast never meets null.
        boolean isNeedFocusOnNumber = (boolean) arguments.get("isNeedFocusOnNumber");
        __result.putBoolean("isNeedFocusOnNumber", isNeedFocusOnNumber);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBrandId() {
      // Returns null both when brandId was never set and when it was set to null; the same holds
      // for the other string getters.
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
     * Returns false when setIsNeedFocusOnNumber has not been called.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsNeedFocusOnNumber() {
      return Boolean.TRUE.equals(arguments.get("isNeedFocusOnNumber"));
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
      ActionCardDetailsFragmentToEditCardFragment that = (ActionCardDetailsFragmentToEditCardFragment) object;
      // For each string argument, presence is compared before value, so an explicitly null brandId
      // differs from one never set, even though both read as null.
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
      // For the boolean, presence is compared first because the getter below reports an absent key
      // as false.
      if (arguments.containsKey("isNeedFocusOnNumber") != that.arguments.containsKey("isNeedFocusOnNumber")) {
        return false;
      }
      // This getter returns false if the key is absent, so two instances that never set the flag
      // compare equal here.
      if (getIsNeedFocusOnNumber() != that.getIsNeedFocusOnNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // hashCode reads values only, so an unset string and one set to null both add 0, while
      // equals tells them apart; unequal actions are allowed to share a hash.
      result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
      result = 31 * result + (getCardName() != null ? getCardName().hashCode() : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      result = 31 * result + (getMagnetStripe() != null ? getMagnetStripe().hashCode() : 0);
      // hashCode also reads this getter with no presence check; a flag that was never set counts
      // as false.
      result = 31 * result + (getIsNeedFocusOnNumber() ? 1 : 0);
      // With nothing set, the five string steps give 31^5 = 28629151 and the flag step gives 31^6
      // = 887503681. This last multiplication overflows and wraps in int arithmetic before the
      // action id is added.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset and null arguments both print as null here, and an unset flag prints as false.
      return "ActionCardDetailsFragmentToEditCardFragment(actionId=" + getActionId() + "){"
          + "brandId=" + getBrandId()
          + ", cardName=" + getCardName()
          + ", cardUUID=" + getCardUUID()
          + ", cardJSON=" + getCardJSON()
          + ", magnetStripe=" + getMagnetStripe()
          + ", isNeedFocusOnNumber=" + getIsNeedFocusOnNumber()
          + "}";
    }
  }

  public static class ActionCardDetailsFragmentToBarcodeFullScreenFragment implements NavDirections {
    /**
     * The constructor puts cardUUID, so the key is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCardDetailsFragmentToBarcodeFullScreenFragment(@NonNull String cardUUID) {
      if (cardUUID == null) {
        throw new IllegalArgumentException("Argument \"cardUUID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardUUID", cardUUID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCardDetailsFragmentToBarcodeFullScreenFragment setCardUUID(@NonNull String cardUUID) {
      // Refuses a null UUID as the constructor does, which keeps the stored value non-null.
      if (cardUUID == null) {
        throw new IllegalArgumentException("Argument \"cardUUID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes a non-null "cardUUID" entry, which is what BarcodeFullScreenFragmentArgs.fromBundle
      // requires.
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardUUID")) {
        String cardUUID = (String) arguments.get("cardUUID");
        __result.putString("cardUUID", cardUUID);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed action id for this action.
      return R.id.action_cardDetailsFragment_to_barcodeFullScreenFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCardDetailsFragmentToBarcodeFullScreenFragment that = (ActionCardDetailsFragmentToBarcodeFullScreenFragment) object;
      if (arguments.containsKey("cardUUID") != that.arguments.containsKey("cardUUID")) {
        return false;
      }
      if (getCardUUID() != null ? !getCardUUID().equals(that.getCardUUID()) : that.getCardUUID() != null) {
        return false;
      }
      // Equal when both the UUIDs and the action ids match.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same scheme as the photo action: a UUID hashCode of 5 and an action id of 100
      // also give 1216. Hashes alone therefore don't separate the two action classes, but equals
      // does by comparing classes.
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the UUID.
      return "ActionCardDetailsFragmentToBarcodeFullScreenFragment(actionId=" + getActionId() + "){"
          + "cardUUID=" + getCardUUID()
          + "}";
    }
  }
}
