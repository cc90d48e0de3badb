/*
 * Builds the one navigation request from the name entry screen back to card editing. The factory
 * takes no arguments, and all six values are optional: a setter stores its value in a private map,
 * and getArguments writes only the keys that were set. No setter rejects null, so a key can be
 * present with a null value, and equals tells that apart from an absent key.
 */
package com.quadavik.ui.cards.adding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class EnterCardNameFragmentDirections {
  /**
   * Private so the class is only a holder for the static factory.
   */
  private EnterCardNameFragmentDirections() {
  }

  /**
   * Returns a direction with nothing set; chain setters for whichever values the destination
   * should receive.
   */
  public static ActionEnterCardNameFragmentToEditCardFragment actionEnterCardNameFragmentToEditCardFragment(
      ) {
    return new ActionEnterCardNameFragmentToEditCardFragment();
  }

  public static class ActionEnterCardNameFragmentToEditCardFragment implements NavDirections {
    /**
     * Map from argument name to a String or boxed Boolean, holding only the keys whose setters
     * have been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionEnterCardNameFragmentToEditCardFragment() {
    }

    /**
     * Stores null as a present key, as every string setter here does.
     */
    public ActionEnterCardNameFragmentToEditCardFragment setBrandId(String brandId) {
      this.arguments.put("brandId", brandId);
      return this;
    }

    public ActionEnterCardNameFragmentToEditCardFragment setCardName(String cardName) {
      this.arguments.put("cardName", cardName);
      return this;
    }

    public ActionEnterCardNameFragmentToEditCardFragment setCardUUID(String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    public ActionEnterCardNameFragmentToEditCardFragment setCardJSON(String cardJSON) {
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    public ActionEnterCardNameFragmentToEditCardFragment setMagnetStripe(
        String magnetStripe) {
      this.arguments.put("magnetStripe", magnetStripe);
      return this;
    }

    public ActionEnterCardNameFragmentToEditCardFragment setIsNeedFocusOnNumber(
        boolean isNeedFocusOnNumber) {
      this.arguments.put("isNeedFocusOnNumber", isNeedFocusOnNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // For example, after only setCardName and setIsNeedFocusOnNumber(true), the Bundle has
      // exactly cardName and isNeedFocusOnNumber. brandId, cardUUID, cardJSON and magnetStripe are
      // left out.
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
    public String getBrandId() {
      // Returns null when the key was never set and also when it was set to null.
      return (String) arguments.get("brandId");
    }

    @SuppressWarnings("unchecked")
    public String getCardName() {
      return (String) arguments.get("cardName");
    }

    @SuppressWarnings("unchecked")
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
    }

    @SuppressWarnings("unchecked")
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    @SuppressWarnings("unchecked")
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEnterCardNameFragmentToEditCardFragment that = (ActionEnterCardNameFragmentToEditCardFragment) object;
      // For each key, presence is compared first, so a value set to null and a value never set
      // make two directions unequal even though their getters both return null.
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
      // setIsNeedFocusOnNumber(false) differs from never calling it because of this presence
      // check, although the getter gives false in both cases.
      if (arguments.containsKey("isNeedFocusOnNumber") != that.arguments.containsKey("isNeedFocusOnNumber")) {
        return false;
      }
      if (getIsNeedFocusOnNumber() != that.getIsNeedFocusOnNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Calls getIsNeedFocusOnNumber, so a flag that was never set counts as false, as in toString.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Absent and null strings each add 0. A direction with only isNeedFocusOnNumber true reaches
      // 31^5 = 28629151 after the strings, then 887503682, and then overflows: 27512614142 wraps
      // to 1742810366 before actionId is added.
      result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
      result = 31 * result + (getCardName() != null ? getCardName().hashCode() : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      result = 31 * result + (getMagnetStripe() != null ? getMagnetStripe().hashCode() : 0);
      result = 31 * result + (getIsNeedFocusOnNumber() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEnterCardNameFragmentToEditCardFragment(actionId=" + getActionId() + "){"
          + "brandId=" + getBrandId()
          + ", cardName=" + getCardName()
          + ", cardUUID=" + getCardUUID()
          + ", cardJSON=" + getCardJSON()
          + ", magnetStripe=" + getMagnetStripe()
          + ", isNeedFocusOnNumber=" + getIsNeedFocusOnNumber()
          + "}";
    }

    /**
     * Fixed resource id of this action; equals and hashCode both include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_enterCardNameFragment_to_editCardFragment;
    }
  }
}
