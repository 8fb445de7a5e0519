/*
 * Turns an integer subtype into one of the labels "WIFI", "2G", "3G", "4G" or "unknown", where the
 * result of l.a().db() overrides the subtype; getConfig simply returns whatever b.cW() yields.
 */
package com.baidu.location.h;

public final class NetworkUtils
{
  public static final int TYPE_0 = 0;
  public static final int TYPE_1 = 1;
  public static final int TYPE_10 = 10;
  public static final int TYPE_11 = 11;
  public static final int TYPE_12 = 12;
  public static final int TYPE_13 = 13;
  public static final int TYPE_14 = 14;
  public static final int TYPE_15 = 15;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;
  public static final int TYPE_4 = 4;
  public static final int TYPE_5 = 5;
  public static final int TYPE_6 = 6;
  public static final int TYPE_7 = 7;
  public static final int TYPE_8 = 8;
  public static final int TYPE_9 = 9;
  public static final String NET_WIFI = "WIFI";
  public static final String NET_2G = "2G";
  public static final String NET_3G = "3G";
  public static final String NET_4G = "4G";
  public static final String NET_UNKNOWN = "unknown";

  public static j getConfig()
  {
    return b.cW();
  }

  // Maps a mobile network subtype to its generation name, or "WIFI" when Wi-Fi is active
  public static String getNetworkType(int subType)
  {
    String networkType = "unknown";


    // When l.a().db() is true the switch is skipped, so subType is ignored and "WIFI" is returned
    // even for 13.
    if (l.a().db())
      networkType = "WIFI";
    else
      switch (subType)
      {
      case 1:
      case 2:
      case 4:
      case 7:
      case 11:
        networkType = "2G";
        break;

      case 3:
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
        networkType = "3G";
        break;

      // Only 13 gives "4G"; for example 13 returns "4G" while 14 falls into the "3G" group above.
      case 13:
        networkType = "4G";
        break;

      // Zero, negatives and anything above 15 land here, so 0 or 20 both return "unknown".
      default:
        networkType = "unknown";
      }

    return networkType;
  }
}
