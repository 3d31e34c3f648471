// Stand-in for the Google Mobile Ads SDK, which is not here (see README): the error of an ad.
package com.google.android.gms.ads;

public class AdError {
}
