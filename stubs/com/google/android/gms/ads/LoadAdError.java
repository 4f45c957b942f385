// Stand-in for Google Mobile Ads' LoadAdError: the AdError a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
