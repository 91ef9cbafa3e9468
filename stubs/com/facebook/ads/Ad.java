// Stand-in for the Audience Network ads SDK (outside ad service): loads answer "no fill".
package com.facebook.ads;

public interface Ad {}
