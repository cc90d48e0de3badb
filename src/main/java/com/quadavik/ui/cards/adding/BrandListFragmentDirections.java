/*
 * Builds the two navigation actions that lead away from the brand list. A static factory for each
 * action returns a NavDirections object that pairs a fixed action id from R with a Bundle of
 * arguments. Each action keeps its arguments in a raw HashMap, exposes chainable setters and
 * getters over it, and copies only the keys it holds into a fresh Bundle when getArguments is
 * called. The edit-card action starts empty with every argument optional, while the
 * enter-card-name action takes all four values up front and rejects only a null cardJSON.
 */
package com.quadavik.ui.cards.adding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class BrandListFragmentDirections {
  /**
   * Private and empty, so the class serves only through its static factories.
   */
  private BrandListFragmentDirections() {
  }

  /**
   * Returns an action with an empty argument map; callers add values through the chainable setters
   * before navigating.
   */
  @NonNull
  public static ActionBrandListFragmentToEditCardFragment actionBrandListFragmentToEditCardFragment(
      ) {
    return new ActionBrandListFragmentToEditCardFragment();
  }

  @NonNull
  public static ActionBrandListFragmentToEnterCardNameFragment actionBrandListFragmentToEnterCardNameFragment(
      @NonNull String cardJSON, boolean isNewCard, boolean isFromBrandList,
      @Nullable String cardUUID) {
    // Forwards all four values to the private constructor, which throws IllegalArgumentException
    // for a null cardJSON.
    return new ActionBrandListFragmentToEnterCardNameFragment(cardJSON, isNewCard, isFromBrandList, cardUUID);
  }

  /**
   * Every argument is optional and starts absent; each setter stores its value even when it is
   * null, and a null value then counts as present.
   */
  public static class ActionBrandListFragmentToEditCardFragment implements NavDirections {
    /**
     * Keyed by argument name; whether a key is present, not only its value, decides what
     * getArguments writes and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBrandListFragmentToEditCardFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEditCardFragment setBrandId(@Nullable String brandId) {
      // Stores null as well as text, so setBrandId(null) makes the key present and getArguments
      // will write a null string for it.
      this.arguments.put("brandId", brandId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEditCardFragment setCardName(@Nullable String cardName) {
      this.arguments.put("cardName", cardName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEditCardFragment setCardUUID(@Nullable String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEditCardFragment setCardJSON(@Nullable String cardJSON) {
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEditCardFragment setMagnetStripe(@Nullable String magnetStripe) {
      this.arguments.put("magnetStripe", magnetStripe);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEditCardFragment setIsNeedFocusOnNumber(boolean isNeedFocusOnNumber) {
      // Autoboxed to Boolean in the map; getArguments unboxes it again with a cast.
      this.arguments.put("isNeedFocusOnNumber", isNeedFocusOnNumber);
      return this;
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation action in the app's resources; it also takes part in equals and
      // hashCode.
      return R.id.action_brandListFragment_to_editCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on every call, so changes to the returned Bundle do not touch this
      // action's map.
      Bundle __result = new Bundle();
      // Only keys that were set are written, so the destination sees an unset argument as missing
      // rather than as null or false. For example, after only setCardName("Gift") the Bundle holds
      // exactly one entry.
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
        // The cast unboxes the Boolean the setter stored; the key is present only after
        // setIsNeedFocusOnNumber, which never stores null.
        boolean isNeedFocusOnNumber = (boolean) arguments.get("isNeedFocusOnNumber");
        __result.putBoolean("isNeedFocusOnNumber", isNeedFocusOnNumber);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBrandId() {
      // Returns null both when the key is absent and when it was set to null; only containsKey on
      // the map tells these two cases apart.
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
      ActionBrandListFragmentToEditCardFragment that = (ActionBrandListFragmentToEditCardFragment) object;
      // Each argument is checked in two steps, presence first and then value, so an action whose
      // brandId was set to null differs from one where brandId was never set.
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
      // Compared last; both sides return the same resource constant, so any mismatch comes from
      // the arguments above.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each argument into the hash with multiplier 31, starting from 1. An absent key and a
      // key set to null both add 0, so equal objects hash alike while some unequal ones may
      // collide.
      result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
      result = 31 * result + (getCardName() != null ? getCardName().hashCode() : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      result = 31 * result + (getMagnetStripe() != null ? getMagnetStripe().hashCode() : 0);
      // hashCode also reads this getter with no presence check; a flag that was never set counts
      // as false.
      result = 31 * result + (getIsNeedFocusOnNumber() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every argument whether it was set or not, so an unset string shows as null.
      return "ActionBrandListFragmentToEditCardFragment(actionId=" + getActionId() + "){"
          + "brandId=" + getBrandId()
          + ", cardName=" + getCardName()
          + ", cardUUID=" + getCardUUID()
          + ", cardJSON=" + getCardJSON()
          + ", magnetStripe=" + getMagnetStripe()
          + ", isNeedFocusOnNumber=" + getIsNeedFocusOnNumber()
          + "}";
    }
  }

  /**
   * The constructor puts all four keys into the map, and the setters only overwrite them, so
   * getArguments always writes four entries.
   */
  public static class ActionBrandListFragmentToEnterCardNameFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBrandListFragmentToEnterCardNameFragment(@NonNull String cardJSON,
        boolean isNewCard, boolean isFromBrandList, @Nullable String cardUUID) {
          // Only cardJSON is checked for null; cardUUID is declared nullable and is stored even
          // when it is null.
          if (cardJSON == null) {
              throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("cardJSON", cardJSON);
      // The two flags are autoboxed into the map, which lets the getters below cast them straight
      // back to boolean.
      this.arguments.put("isNewCard", isNewCard);
      this.arguments.put("isFromBrandList", isFromBrandList);
      this.arguments.put("cardUUID", cardUUID);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEnterCardNameFragment setCardJSON(@NonNull String cardJSON) {
          // Repeats the constructor's null check so cardJSON stays non-null for the life of the
          // object.
          if (cardJSON == null) {
              throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
          }
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEnterCardNameFragment setIsNewCard(boolean isNewCard) {
      this.arguments.put("isNewCard", isNewCard);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEnterCardNameFragment setIsFromBrandList(boolean isFromBrandList) {
      this.arguments.put("isFromBrandList", isFromBrandList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBrandListFragmentToEnterCardNameFragment setCardUUID(@Nullable String cardUUID) {
      // A null cardUUID is stored as a present key with a null value, and getArguments passes that
      // null into the Bundle.
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_brandListFragment_to_enterCardNameFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewCard() {
      // Unboxes the stored Boolean; the constructor always puts this key and no setter removes it,
      // so there is a value to unbox.
      return (boolean) arguments.get("isNewCard");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromBrandList() {
      return (boolean) arguments.get("isFromBrandList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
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
      ActionBrandListFragmentToEnterCardNameFragment that = (ActionBrandListFragmentToEnterCardNameFragment) object;
      if (arguments.containsKey("cardJSON") != that.arguments.containsKey("cardJSON")) {
        return false;
      }
      if (getCardJSON() != null ? !getCardJSON().equals(that.getCardJSON()) : that.getCardJSON() != null) {
        return false;
      }
      // Presence cannot differ between two instances, since the constructor puts every key, but
      // the flag values still can.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      // Each flag adds 1 for true and 0 for false before the next multiply by 31. For example,
      // isNewCard=true and isFromBrandList=false add 1 and then 0.
      result = 31 * result + (getIsNewCard() ? 1 : 0);
      result = 31 * result + (getIsFromBrandList() ? 1 : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBrandListFragmentToEnterCardNameFragment(actionId=" + getActionId() + "){"
          + "cardJSON=" + getCardJSON()
          + ", isNewCard=" + getIsNewCard()
          + ", isFromBrandList=" + getIsFromBrandList()
          + ", cardUUID=" + getCardUUID()
          + "}";
    }
  }
}
