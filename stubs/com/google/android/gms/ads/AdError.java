// Stand-in for Google Mobile Ads' AdError: the type a failed show is reported with. The stand-in's
// ads never fail, so it carries nothing.
package com.google.android.gms.ads;

public class AdError {
}
