/*
 * Holds the two required, non-null string navigation arguments hash and phone for the phone
 * confirmation screen, keyed by their bundle names in a map. fromBundle validates both and throws
 * IllegalArgumentException when either is missing or null. The Builder applies the same null
 * checks in its constructor and its setters. toBundle writes the values back under the same keys,
 * and equals, hashCode and toString read them through the getters.
 */
package com.quadavik.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhoneAuthConfirmFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PhoneAuthConfirmFragmentArgs() {
  }

  private PhoneAuthConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneAuthConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhoneAuthConfirmFragmentArgs __result = new PhoneAuthConfirmFragmentArgs();
    bundle.setClassLoader(PhoneAuthConfirmFragmentArgs.class.getClassLoader());
    // hash is checked before phone, so a bundle missing both keys reports hash.
    if (bundle.containsKey("hash")) {
      String hash;
      hash = bundle.getString("hash");
      // containsKey alone is not enough, because the key can be present with a null value, which
      // getString returns and this check rejects.
      if (hash == null) {
        throw new IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("hash", hash);
    } else {
      throw new IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHash() {
    // The cast never meets a missing key on instances from fromBundle or Builder, because both
    // store each key or throw.
    return (String) arguments.get("hash");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These checks always pass for instances this class creates. An absent key would simply be
    // left out of the bundle.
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
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PhoneAuthConfirmFragmentArgs that = (PhoneAuthConfirmFragmentArgs) object;
    if (arguments.containsKey("hash") != that.arguments.containsKey("hash")) {
      return false;
    }
    // This is a null-safe comparison using String.equals, so values are compared by content, not
    // by identity.
    if (getHash() != null ? !getHash().equals(that.getHash()) : that.getHash() != null) {
      return false;
    }
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked shape: result = 31 * (31 + h(hash)) + h(phone) = 961 + 31 * h(hash) + h(phone), in
    // wrapping int arithmetic. A null getter contributes 0.
    result = 31 * result + (getHash() != null ? getHash().hashCode() : 0);
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhoneAuthConfirmFragmentArgs{"
        + "hash=" + getHash()
        + ", phone=" + getPhone()
        + "}";
  }

  /**
   * Builder(original) copies the map, and build copies it again into the new Args, so a builder
   * and the instances it builds never share a map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PhoneAuthConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String hash, @NonNull String phone) {
      // hash is stored before phone is checked. If phone is null, the constructor throws and the
      // partly filled builder is never returned.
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
    public PhoneAuthConfirmFragmentArgs build() {
      PhoneAuthConfirmFragmentArgs result = new PhoneAuthConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHash(@NonNull String hash) {
      if (hash == null) {
        throw new IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hash", hash);
      return this;
    }

    @NonNull
    public Builder setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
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
  }
}
