/*
 * Builds the navigation requests that leave the phone-auth screen. Two static factories return
 * argument-free directions that wrap a fixed action id. A third factory returns a mutable object
 * that carries the hash and phone strings for the confirm screen. That object keeps both values in
 * a private map, so setters can replace them, and each call to getArguments copies them into a new
 * Bundle under the same keys.
 */
package com.quadavik.ui.auth;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class PhoneAuthFragmentDirections {
  /**
   * The class only groups static factories and is never instantiated.
   */
  private PhoneAuthFragmentDirections() {
  }

  @NonNull
  public static ActionPhoneAuthFragmentToPhoneAuthConfirmFragment actionPhoneAuthFragmentToPhoneAuthConfirmFragment(
      @NonNull String hash, @NonNull String phone) {
    // Both strings are required, and a null for either makes the constructor throw
    // IllegalArgumentException before any object is returned.
    return new ActionPhoneAuthFragmentToPhoneAuthConfirmFragment(hash, phone);
  }

  @NonNull
  public static NavDirections actionPhoneAuthFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_phoneAuthFragment_to_mainFragment);
  }

  @NonNull
  public static NavDirections actionPhoneAuthFragmentToAboutNav() {
    return new ActionOnlyNavDirections(R.id.action_phoneAuthFragment_to_about_nav);
  }

  public static class ActionPhoneAuthFragmentToPhoneAuthConfirmFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Both keys are always present with non-null values, because
     * the constructor and both setters reject null.
     */
    private final HashMap arguments = new HashMap();

    private ActionPhoneAuthFragmentToPhoneAuthConfirmFragment(@NonNull String hash,
        @NonNull String phone) {
      if (hash == null) {
        throw new IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hash", hash);
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @NonNull
    public ActionPhoneAuthFragmentToPhoneAuthConfirmFragment setHash(@NonNull String hash) {
      if (hash == null) {
        throw new IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hash", hash);
      // Returning this lets calls chain, so a caller can write factory(h, p).setPhone(p2) and
      // still pass the result straight to navigation.
      return this;
    }

    @NonNull
    public ActionPhoneAuthFragmentToPhoneAuthConfirmFragment setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made to it never reach the map. Both
      // containsKey checks are always true here because both keys are set at construction.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hash")) {
        String hash = (String) arguments.get("hash");
        __result.putString("hash", hash);
      }
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_phoneAuthFragment_to_phoneAuthConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHash() {
      return (String) arguments.get("hash");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhoneAuthFragmentToPhoneAuthConfirmFragment that = (ActionPhoneAuthFragmentToPhoneAuthConfirmFragment) object;
      // Key presence is compared before the value, so a key missing on only one side counts as
      // unequal even when both getters would return null.
      if (arguments.containsKey("hash") != that.arguments.containsKey("hash")) {
        return false;
      }
      if (getHash() != null ? !getHash().equals(that.getHash()) : that.getHash() != null) {
        return false;
      }
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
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
      // Uses the usual multiply-by-31 fold. With hash "a" (hashCode 97) and phone "b" (98), the
      // steps give 31*1+97=128, then 31*128+98=4066, then 126046 plus the action id.
      result = 31 * result + (getHash() != null ? getHash().hashCode() : 0);
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPhoneAuthFragmentToPhoneAuthConfirmFragment(actionId=" + getActionId() + "){"
          + "hash=" + getHash()
          + ", phone=" + getPhone()
          + "}";
    }
  }
}
