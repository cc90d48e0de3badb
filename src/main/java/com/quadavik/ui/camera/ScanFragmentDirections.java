/*
 * Builds navigation directions out of the scan screen. One action carries no arguments. The other
 * gathers optional card fields in a map through chained setters and turns them into a Bundle when
 * navigation calls getArguments. Only keys whose setter ran go into that bundle, so the receiving
 * screen can tell an unset argument from a set one. equals compares the presence and value of each
 * key plus the action id, and hashCode folds the same fields in the same order.
 */
package com.quadavik.ui.camera;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

/**
 * Holder for static factories only; the private constructor below keeps it from being
 * instantiated.
 */
public class ScanFragmentDirections {
  private ScanFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionScanFragmentToBarcodeNumberFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument bundle, so this move
    // passes no data.
    return new ActionOnlyNavDirections(R.id.action_scanFragment_to_barcodeNumberFragment);
  }

  @NonNull
  public static ActionScanFragmentToEditCardFragment actionScanFragmentToEditCardFragment() {
    // Each call returns a fresh object with an empty map, so arguments set for one navigation
    // never carry over to the next.
    return new ActionScanFragmentToEditCardFragment();
  }

  public static class ActionScanFragmentToEditCardFragment implements NavDirections {
    /**
     * Raw map keyed by argument name, holding String values for five keys and a boxed Boolean for
     * the focus flag. A key exists only once its setter has run, and calling a setter again
     * overwrites the earlier value.
     */
    private final HashMap arguments = new HashMap();

    private ActionScanFragmentToEditCardFragment() {
    }

    @NonNull
    public ActionScanFragmentToEditCardFragment setBrandId(
        @NonNull String brandId) {
      // Returning this lets calls chain, e.g.
      // actionScanFragmentToEditCardFragment().setBrandId(a).setCardName(b).
      this.arguments.put("brandId", brandId);
      return this;
    }

    @NonNull
    public ActionScanFragmentToEditCardFragment setCardName(@NonNull String cardName) {
      this.arguments.put("cardName", cardName);
      return this;
    }

    @NonNull
    public ActionScanFragmentToEditCardFragment setCardUUID(@NonNull String cardUUID) {
      this.arguments.put("cardUUID", cardUUID);
      return this;
    }

    @NonNull
    public ActionScanFragmentToEditCardFragment setCardJSON(@NonNull String cardJSON) {
      this.arguments.put("cardJSON", cardJSON);
      return this;
    }

    @NonNull
    public ActionScanFragmentToEditCardFragment setMagnetStripe(@NonNull String magnetStripe) {
      this.arguments.put("magnetStripe", magnetStripe);
      return this;
    }

    @NonNull
    public ActionScanFragmentToEditCardFragment setIsNeedFocusOnNumber(
        boolean isNeedFocusOnNumber) {
      // The primitive is autoboxed to Boolean before it is stored in the map.
      this.arguments.put("isNeedFocusOnNumber", isNeedFocusOnNumber);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is copied only if present, so an argument that was never set is left out of the
      // bundle rather than stored as null or false.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("brandId")) {
        String brandId = (String) arguments.get("brandId");
        __outBundle.putString("brandId", brandId);
      }
      if (arguments.containsKey("cardName")) {
        String cardName = (String) arguments.get("cardName");
        __outBundle.putString("cardName", cardName);
      }
      if (arguments.containsKey("cardUUID")) {
        String cardUUID = (String) arguments.get("cardUUID");
        __outBundle.putString("cardUUID", cardUUID);
      }
      if (arguments.containsKey("cardJSON")) {
        String cardJSON = (String) arguments.get("cardJSON");
        __outBundle.putString("cardJSON", cardJSON);
      }
      if (arguments.containsKey("magnetStripe")) {
        String magnetStripe = (String) arguments.get("magnetStripe");
        __outBundle.putString("magnetStripe", magnetStripe);
      }
      if (arguments.containsKey("isNeedFocusOnNumber")) {
        // The cast from Object to boolean unboxes the stored Boolean; setIsNeedFocusOnNumber is
        // the only writer of this key.
        boolean isNeedFocusOnNumber = (boolean) arguments.get("isNeedFocusOnNumber");
        __outBundle.putBoolean("isNeedFocusOnNumber", isNeedFocusOnNumber);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBrandId() {
      // HashMap.get yields null for a missing key, so this returns null when setBrandId was never
      // called; the other string getters below behave the same way.
      return (String) arguments.get("brandId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardName() {
      return (String) arguments.get("cardName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardUUID() {
      return (String) arguments.get("cardUUID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardJSON() {
      return (String) arguments.get("cardJSON");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMagnetStripe() {
      return (String) arguments.get("magnetStripe");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNeedFocusOnNumber() {
      // False if setIsNeedFocusOnNumber was never called.
      return Boolean.TRUE.equals(arguments.get("isNeedFocusOnNumber"));
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation action; equals and hashCode both include it.
      return R.id.action_scanFragment_to_editCardFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionScanFragmentToEditCardFragment that = (ActionScanFragmentToEditCardFragment) object;
      // Presence is compared before value for each key. An object that set an argument is
      // therefore never equal to one that left it unset.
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
      // Both sides are known to have this key or both lack it; when both lack it the getter
      // gives false on both.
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
      // Standard 31-multiplier fold over the same fields equals checks. An unset string adds 0 and
      // an unset flag adds 0, so equal objects always get equal hashes.
      int result = 1;
      result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
      result = 31 * result + (getCardName() != null ? getCardName().hashCode() : 0);
      result = 31 * result + (getCardUUID() != null ? getCardUUID().hashCode() : 0);
      result = 31 * result + (getCardJSON() != null ? getCardJSON().hashCode() : 0);
      result = 31 * result + (getMagnetStripe() != null ? getMagnetStripe().hashCode() : 0);
      // Like equals, this getter gives false when the flag was never set.
      result = 31 * result + (getIsNeedFocusOnNumber() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset string prints as "null" and an unset flag as false, e.g.
      // "ActionScanFragmentToEditCardFragment(actionId=…){brandId=null, …,
      // isNeedFocusOnNumber=false}".
      StringBuilder str = new StringBuilder();
      str.append("ActionScanFragmentToEditCardFragment(actionId=").append(getActionId()).append("){");
      str.append("brandId=").append(getBrandId());
      str.append(", cardName=").append(getCardName());
      str.append(", cardUUID=").append(getCardUUID());
      str.append(", cardJSON=").append(getCardJSON());
      str.append(", magnetStripe=").append(getMagnetStripe());
      str.append(", isNeedFocusOnNumber=").append(getIsNeedFocusOnNumber());
      str.append("}");
      return str.toString();
    }
  }
}
