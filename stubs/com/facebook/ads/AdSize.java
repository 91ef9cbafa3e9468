// Stand-in for the Audience Network ads SDK (outside ad service): loads answer "no fill".
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
