/*
 * Keeps lazily loaded map images: compass faces, direction letters, locators, a breathing locator
 * and red-green light images, split into day and night sets and into normal and land variants.
 * Each getter and buildDescriptor first calls loadAssets. loadAssets fills only the still-null
 * fields of the current night/land combination, and the caller then picks among the cached fields
 * by the same two flags. setNight and setLand only change flags, so new images are read on the
 * next getter call, not when the flag changes.
 */
package h3;

import android.content.Context;
import android.graphics.Bitmap;

import bitmaps.BitmapUtils;
import com.didi.map.base.bubble.BubbleConfig;
import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.CompassDescriptor;

public final class CompassAssets {

  /**
   * Application context taken in the constructor, so this long-lived cache holds it rather than
   * the context that was passed in.
   */
  public final Context context;

  /**
   * Red-green light descriptors; which file backs them depends on BubbleConfig.useV2Resources at
   * the moment the field is first filled.
   */
  public BitmapDescriptor redGreenNight;
  public BitmapDescriptor redGreen;

  public Bitmap compass;
  public Bitmap north;
  public Bitmap south;
  public Bitmap east;
  public Bitmap west;

  public Bitmap compassNight;
  public Bitmap northNight;
  public Bitmap southNight;
  public Bitmap eastNight;
  public Bitmap westNight;

  public Bitmap landCompass;

  public Bitmap landCompassNight;

  public Bitmap locatorBreath;

  public BitmapDescriptor locator;

  public BitmapDescriptor locatorGrey;

  public BitmapDescriptor locatorNight;

  public BitmapDescriptor locatorNightGrey;

  public BitmapDescriptor landLocator;
  public BitmapDescriptor landLocatorGrey;

  public BitmapDescriptor landLocatorNight;
  public BitmapDescriptor landLocatorNightGrey;

  /**
   * Flags read by loadAssets and every getter; both start false, so the default set is day and
   * non-land.
   */
  public boolean night;
  public boolean land;

  public CompassAssets(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Wraps the adjusted bitmap in a descriptor and returns null instead when the asset could not be
   * read.
   */
  public static BitmapDescriptor loadDescriptor(Context context, String name) {
    Bitmap bitmap = loadBitmap(context, name);
    return bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null;
  }

  /**
   * Reads the named asset through MapAssets and passes it through BitmapUtils.adjust; a null read
   * comes back as null, so callers must tolerate missing images.
   */
  public static Bitmap loadBitmap(Context context, String name) {
    Bitmap bitmap = MapAssets.bitmap(context, name);
    return bitmap != null ? BitmapUtils.adjust(bitmap) : bitmap;
  }

  public void setLand(boolean land) {
    this.land = land;
  }

  public BitmapDescriptor getRedGreenLight() {
    loadAssets();
    return night ? redGreenNight : redGreen;
  }

  public BitmapDescriptor getLocator() {
    loadAssets();
    // Four-way choice by flags, e.g. night=true and land=false yields locatorNight; the result can
    // be null if that asset failed to load.
    return night ? (land ? landLocatorNight : locatorNight) : (land ? landLocator : locator);
  }

  public BitmapDescriptor getLocatorBreath() {
    loadAssets();
    // A new descriptor is made on each call from the shared locatorBreath bitmap, which loadAssets
    // fills in every mode.
    return BitmapDescriptorFactory.fromBitmap(locatorBreath, false);
  }

  /**
   * Nulls cached references so the next loadAssets call reads those files again; the night and
   * land flags keep their values.
   */
  public void clear() {
    compass = null;
    north = null;
    south = null;
    east = null;
    west = null;

    compassNight = null;
    northNight = null;
    southNight = null;
    eastNight = null;
    westNight = null;

    locatorBreath = null;

    redGreenNight = null;
    redGreen = null;

    locator = null;
    locatorGrey = null;
    locatorNight = null;
    locatorNightGrey = null;

    landLocator = null;
    landLocatorGrey = null;
    landLocatorNight = null;
    landLocatorNightGrey = null;
  }

  public BitmapDescriptor getLocatorGrey() {
    loadAssets();
    // Same four-way choice as getLocator, made over the grey locator variants.
    return night ? (land ? landLocatorNightGrey : locatorNightGrey) : (land ? landLocatorGrey : locatorGrey);
  }

  public void setNight(boolean night) {
    if (this.night != night) {
      this.night = night;
    }
  }

  // Lazily loads the assets for the current day/night and land mode and drops the other orientation's variants.
  public final void loadAssets() {
    // The two flags pick one of four branches. Within the current day or night set, the other
    // orientation's compass and locators are nulled: night with land nulls compassNight,
    // locatorNight and locatorNightGrey. The day fields stay cached.
    if (night) {
      if (land) {
        if (landCompassNight == null) {
          landCompassNight = loadBitmap(context, "hawaii_compass_land_night.png");
        }
        if (landLocatorNight == null) {
          landLocatorNight = loadDescriptor(context, "hawaii_locator_land_night.png");
        }
        if (landLocatorNightGrey == null) {
          landLocatorNightGrey = loadDescriptor(context, "hawaii_locator_land_night_grey.png");
        }
        compassNight = null;
        locatorNight = null;
        locatorNightGrey = null;

      } else {
        if (compassNight == null) {
          compassNight = loadBitmap(context, "hawaii_compass_night.png");
        }
        if (locatorNight == null) {
          locatorNight = loadDescriptor(context, "hawaii_locator_night.png");
        }
        if (locatorNightGrey == null) {
          locatorNightGrey = loadDescriptor(context, "hawaii_locator_night_grey.png");
        }
        landCompassNight = null;
        landLocatorNight = null;
        landLocatorNightGrey = null;
      }

      // Direction letters have no land variant, so the night letters are loaded whatever land is.
      if (northNight == null) {
        northNight = loadBitmap(context, "hawaii_north_night.png");
      }
      if (southNight == null) {
        southNight = loadBitmap(context, "hawaii_south_night.png");
      }
      if (eastNight == null) {
        eastNight = loadBitmap(context, "hawaii_east_night.png");
      }
      if (westNight == null) {
        westNight = loadBitmap(context, "hawaii_west_night.png");
      }
      if (redGreenNight == null) {
        // The resource flag is read only while redGreenNight is null, so a later change of
        // useV2Resources takes effect only after clear.
        if (BubbleConfig.useV2Resources) {
          redGreenNight = BitmapDescriptorFactory.fromBitmap(
                  loadBitmap(context, "navi/red_green_light_night_v2.png"));
        } else {
          redGreenNight = BitmapDescriptorFactory.fromBitmap(
                  loadBitmap(context, "navi/red_green_light_night.png"));
        }
      }

    } else {
      if (land) {
        if (landCompass == null) {
          landCompass = loadBitmap(context, "hawaii_compass_land.png");
        }
        if (landLocator == null) {
          landLocator = loadDescriptor(context, "hawaii_locator_land.png");
        }
        if (landLocatorGrey == null) {
          landLocatorGrey = loadDescriptor(context, "hawaii_locator_land_grey.png");
        }
        compass = null;
        locator = null;
        locatorGrey = null;

      } else {
        if (compass == null) {
          compass = loadBitmap(context, "hawaii_compass.png");
        }
        if (locator == null) {
          locator = loadDescriptor(context, "hawaii_locator.png");
        }
        if (locatorGrey == null) {
          locatorGrey = loadDescriptor(context, "hawaii_locator_grey.png");
        }
        landCompass = null;
        landLocator = null;
        landLocatorGrey = null;
      }

      if (north == null) {
        north = loadBitmap(context, "hawaii_north.png");
      }
      if (south == null) {
        south = loadBitmap(context, "hawaii_south.png");
      }
      if (east == null) {
        east = loadBitmap(context, "hawaii_east.png");
      }
      if (west == null) {
        west = loadBitmap(context, "hawaii_west.png");
      }
      if (redGreen == null) {
        if (BubbleConfig.useV2Resources) {
          redGreen = BitmapDescriptorFactory.fromBitmap(
                  loadBitmap(context, "navi/red_green_light_v2.png"));
        } else {
          redGreen = BitmapDescriptorFactory.fromBitmap(
                  loadBitmap(context, "navi/red_green_light.png"));
        }
      }
    }

    // The breathing locator has no day, night or land variant and is loaded once, whatever the
    // mode.
    if (locatorBreath == null) {
      locatorBreath = loadBitmap(context, "hawaii_locator_breath.png");
    }
  }

  /**
   * Builds a fresh CompassDescriptor on each call from the cached bitmaps of the current mode. The
   * face is chosen by land, and the letter images follow in north, south, east, west order.
   */
  public CompassDescriptor buildDescriptor() {
    loadAssets();
    if (night) {

      return new CompassDescriptor(
              BitmapDescriptorFactory.fromBitmap(land ? landCompassNight : compassNight, false),
              BitmapDescriptorFactory.fromBitmap(northNight, false),
              BitmapDescriptorFactory.fromBitmap(southNight, false),
              BitmapDescriptorFactory.fromBitmap(eastNight, false),
              BitmapDescriptorFactory.fromBitmap(westNight, false));

    } else {

      return new CompassDescriptor(
              BitmapDescriptorFactory.fromBitmap(land ? landCompass : compass, false),
              BitmapDescriptorFactory.fromBitmap(north, false),
              BitmapDescriptorFactory.fromBitmap(south, false),
              BitmapDescriptorFactory.fromBitmap(east, false),
              BitmapDescriptorFactory.fromBitmap(west, false));
    }
  }
}
