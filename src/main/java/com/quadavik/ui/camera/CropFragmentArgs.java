/*
 * Holds the arguments the crop screen receives: a required RectF, a required file name and an int
 * display orientation. fromBundle checks an incoming Bundle, throws when rect or filename is
 * missing or null, and stores 0 when the orientation key is absent. toBundle writes the map back
 * out under the same keys. The nested Builder starts from the two required values or from an
 * existing instance, lets its setters change its own map, and build copies that map into a new
 * instance that has no setters.
 */
package com.quadavik.ui.camera;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CropFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. No method of this class changes it after construction, so an
   * instance keeps the entries it was built with.
   */
  private final HashMap arguments = new HashMap();

  private CropFragmentArgs() {
  }

  private CropFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the Builder's map, so later Builder setter calls do
    // not change an instance that was already built. The values themselves, such as the RectF, are
    // not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CropFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CropFragmentArgs __result = new CropFragmentArgs();
    // Setting the class loader before any read means a Parcelable value in the Bundle, such as the
    // RectF, is unparcelled with this class's loader.
    bundle.setClassLoader(CropFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rect")) {
      // RectF implements Parcelable, so this check does not throw for this argument. It guards the
      // cast below for types that can be neither parcelled nor serialized.
      if (!Parcelable.class.isAssignableFrom(RectF.class) && !Serializable.class.isAssignableFrom(RectF.class)) {
        throw new UnsupportedOperationException(RectF.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RectF rect;
      // The untyped get reads either a Parcelable or a Serializable value. A value of any other
      // type fails the cast with ClassCastException.
      rect = (RectF) bundle.get("rect");
      if (rect == null) {
        throw new IllegalArgumentException("Argument \"rect\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rect", rect);
    } else {
      throw new IllegalArgumentException("Required argument \"rect\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("displayOrientation")) {
      int displayOrientation;
      // Read from the Bundle when present; otherwise the default below is stored.
      displayOrientation = bundle.getInt("displayOrientation");
      __result.arguments.put("displayOrientation", displayOrientation);
    } else {
      // After fromBundle the orientation is always present. For example, a Bundle holding only
      // rect and filename gives getDisplayOrientation() == 0.
      __result.arguments.put("displayOrientation", 0);
    }
    if (bundle.containsKey("filename")) {
      String filename;
      // A present key holding null is rejected just like a missing key, because filename has no
      // default.
      filename = bundle.getString("filename");
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filename", filename);
    } else {
      throw new IllegalArgumentException("Required argument \"filename\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RectF getRect() {
    return (RectF) arguments.get("rect");
  }

  @SuppressWarnings("unchecked")
  public int getDisplayOrientation() {
    // Throws NullPointerException when the builder never supplied displayOrientation.
    return (int) arguments.get("displayOrientation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFilename() {
    return (String) arguments.get("filename");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys the map holds. Instances from fromBundle hold all three keys, but
    // Builder instances hold displayOrientation only if setDisplayOrientation was called.
    Bundle __result = new Bundle();
    if (arguments.containsKey("rect")) {
      RectF rect = (RectF) arguments.get("rect");
      if (Parcelable.class.isAssignableFrom(RectF.class) || rect == null) {
        __result.putParcelable("rect", (Parcelable) Parcelable.class.cast(rect));
      } else if (Serializable.class.isAssignableFrom(RectF.class)) {
        __result.putSerializable("rect", (Serializable) Serializable.class.cast(rect));
      } else {
        throw new UnsupportedOperationException(RectF.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("displayOrientation")) {
      int displayOrientation = (int) arguments.get("displayOrientation");
      __result.putInt("displayOrientation", displayOrientation);
    }
    if (arguments.containsKey("filename")) {
      String filename = (String) arguments.get("filename");
      __result.putString("filename", filename);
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
    CropFragmentArgs that = (CropFragmentArgs) object;
    if (arguments.containsKey("rect") != that.arguments.containsKey("rect")) {
      return false;
    }
    if (getRect() != null ? !getRect().equals(that.getRect()) : that.getRect() != null) {
      return false;
    }
    if (arguments.containsKey("displayOrientation") != that.arguments.containsKey("displayOrientation")) {
      return false;
    }
    if (getDisplayOrientation() != that.getDisplayOrientation()) {
      return false;
    }
    if (arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
      return false;
    }
    if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRect() != null ? getRect().hashCode() : 0);
    result = 31 * result + getDisplayOrientation();
    result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CropFragmentArgs{"
        + "rect=" + getRect()
        + ", displayOrientation=" + getDisplayOrientation()
        + ", filename=" + getFilename()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes both required values up front. displayOrientation starts absent rather than 0, unlike
     * fromBundle, which fills in 0.
     */
    public Builder(@NonNull RectF rect, @NonNull String filename) {
      if (rect == null) {
        throw new IllegalArgumentException("Argument \"rect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rect", rect);
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filename", filename);
    }

    public Builder(@NonNull CropFragmentArgs original) {
      // Copies the original's map, so this Builder's setters leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CropFragmentArgs build() {
      // Each call returns a separate instance holding a snapshot of the current map. Calling
      // build, then a setter, then build again gives two instances with different contents.
      CropFragmentArgs result = new CropFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRect(@NonNull RectF rect) {
      if (rect == null) {
        throw new IllegalArgumentException("Argument \"rect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rect", rect);
      return this;
    }

    @NonNull
    public Builder setDisplayOrientation(int displayOrientation) {
      // No null check is needed for an int. A repeat call replaces the earlier value.
      this.arguments.put("displayOrientation", displayOrientation);
      return this;
    }

    @NonNull
    public Builder setFilename(@NonNull String filename) {
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filename", filename);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RectF getRect() {
      return (RectF) arguments.get("rect");
    }

    @SuppressWarnings("unchecked")
    public int getDisplayOrientation() {
      return (int) arguments.get("displayOrientation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilename() {
      return (String) arguments.get("filename");
    }
  }
}
