/*
 * Builds the navigation requests that leave the card editing screen. Three destinations take no
 * arguments and are wrapped as action-only directions keyed by a resource id, while the name-entry
 * and scan destinations each get their own NavDirections class. Each of those classes keeps its
 * arguments in a private map, rejects a null cardJSON both at creation and on change, and turns
 * the map into a Bundle only when getArguments is called. A caller gets an instance from a static
 * factory, may chain setters to change values, and reads getActionId and getArguments from the
 * result.
 */
package com.quadavik.ui.cards.adding;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class EditCardFragmentDirections {
  /**
   * Private so the class cannot be instantiated; it only holds static factories and nested
   * direction types.
   */
  private EditCardFragmentDirections() {
  }

  /**
   * No arguments travel with this action; ActionOnlyNavDirections supplies an empty argument
   * Bundle.
   */
  public static NavDirections actionEditCardFragmentToSuccessAddedCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_editCardFragment_to_successAddedCardFragment);
  }

  /**
   * All four values are positional here, but only cardJSON is rejected when null; cardUUID may be
   * null.
   */
  public static ActionEditCardFragmentToEnterCardNameFragment actionEditCardFragmentToEnterCardNameFragment(
      String cardJSON, boolean isNewCard, boolean isFromBrandList,
      String cardUUID) {
    return new ActionEditCardFragmentToEnterCardNameFragment(cardJSON, isNewCard, isFromBrandList, cardUUID);
  }

  public static NavDirections actionEditCardFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_editCardFragment_to_cameraFragment);
  }

  /**
   * Only cardJSON is taken here. cardUUID stays absent until setCardUUID is called, so a fresh
   * instance's Bundle leaves that key out.
   */
  public static ActionEditCardFragmentToScanFragment actionEditCardFragmentToScanFragment(
      String cardJSON) {
    return new ActionEditCardFragmentToScanFragment(cardJSON);
  }

  public static NavDirections actionEditCardFragmentToCardsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_editCardFragment_to_cardsListFragment);
  }

  /**
   * The constructor stores all four keys, so every getter finds its key and the boolean unboxing
   * in the getters never meets a missing entry.
   */
  public static class ActionEditCardFragmentToEnterCardNameFragment implements NavDirections {
    /**
     * Raw map from argument name to a String or boxed Boolean. The getters, equals, hashCode and
     * getArguments all read from it.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditCardFragmentToEnterCardNameFragment(String cardJSON,
        boolean isNewCard, boolean isFromBrandList, String cardUUID) {
      // The check runs before anything is stored, so the map never holds a null cardJSON;
      // setCardJSON enforces the same rule.
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
      // Booleans are autoboxed when put into the raw map and unboxed again by the getters.
      this.arguments.put("isNewCard", isNewCard);
      this.arguments.put("isFromBrandList", isFromBrandList);
      this.arguments.put("cardUUID", cardUUID);
    }

    public ActionEditCardFragmentToEnterCardNameFragment setCardJSON(String cardJSON) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    public ActionEditCardFragmentToEnterCardNameFragment setIsNewCard(boolean isNewCard) {
      this.arguments.put("isNewCard", isNewCard);
      return this;
    }

    public ActionEditCardFragmentToEnterCardNameFragment setIsFromBrandList(
        boolean isFromBrandList) {
      this.arguments.put("isFromBrandList", isFromBrandList);
      return this;
    }

    /**
     * Accepts null. A null cardUUID is kept as a present key with a null value, and getArguments
     * writes it as a null string.
     */
    public ActionEditCardFragmentToEnterCardNameFragment setCardUUID(String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present. In this class all four always are, so the Bundle
      // always has four entries, for example cardJSON, isNewCard=true, isFromBrandList=false and
      // cardUUID=null.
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
     * Compares key presence and then value for each argument, and finally the action id. Instances
     * from the factory always agree on presence, so equality comes down to the four values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditCardFragmentToEnterCardNameFragment that = (ActionEditCardFragmentToEnterCardNameFragment) object;
      if (arguments.containsKey("cardJSON") != that.arguments.containsKey("cardJSON")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, while a null against a non-null does not.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals, so equal instances get equal hashes. Multiplying by 31
      // wraps silently on int overflow.
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      result = 31 * result + (getIsNewCard() ? 1 : 0);
      result = 31 * result + (getIsFromBrandList() ? 1 : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditCardFragmentToEnterCardNameFragment(actionId=" + getActionId() + "){"
          + "cardJSON=" + getCardJSON()
          + ", isNewCard=" + getIsNewCard()
          + ", isFromBrandList=" + getIsFromBrandList()
          + ", cardUUID=" + getCardUUID()
          + "}";
    }

    /**
     * Fixed resource id of this action; equals and hashCode both include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_editCardFragment_to_enterCardNameFragment;
    }
  }

  /**
   * cardJSON is required and checked for null, while cardUUID is optional and present only after
   * setCardUUID. This direction carries no flags.
   */
  public static class ActionEditCardFragmentToScanFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEditCardFragmentToScanFragment(String cardJSON) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
    }

    public ActionEditCardFragmentToScanFragment setCardJSON(String cardJSON) {
      if (cardJSON == null) {
        throw new IllegalArgumentException("Argument \"cardJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    /**
     * Even a null argument makes the key present, after which getArguments writes cardUUID into
     * the Bundle.
     */
    public ActionEditCardFragmentToScanFragment setCardUUID(String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardJSON")) {
        String cardJSON = (String) arguments.get("cardJSON");
        __result.putString("cardJSON", cardJSON);
      }
      // Absent unless setCardUUID was called, so a Bundle from a freshly created direction holds
      // only cardJSON.
      if (arguments.containsKey("cardUUID")) {
        String cardUUID = (String) arguments.get("cardUUID");
        __result.putString("cardUUID", cardUUID);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    @SuppressWarnings("unchecked")
    public String getCardUUID() {
      // Returns null both when the key is absent and when it was set to null.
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
      ActionEditCardFragmentToScanFragment that = (ActionEditCardFragmentToScanFragment) object;
      if (arguments.containsKey("cardJSON") != that.arguments.containsKey("cardJSON")) {
        return false;
      }
      if (getCardJSON() != null ? !getCardJSON().equals(that.getCardJSON()) : that.getCardJSON() != null) {
        return false;
      }
      // Presence is compared before value. A direction whose cardUUID was set to null is therefore
      // not equal to one where it was never set, even though both getters return null. hashCode
      // counts both as 0, which stays consistent with equals.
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
      // With cardJSON hashing to a and cardUUID hashing to b, the running value goes from 1 to
      // 31+a, then 961+31a+b, then 29791+961a+31b+actionId, wrapping on int overflow.
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditCardFragmentToScanFragment(actionId=" + getActionId() + "){"
          + "cardJSON=" + getCardJSON()
          + ", cardUUID=" + getCardUUID()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_editCardFragment_to_scanFragment;
    }
  }
}
