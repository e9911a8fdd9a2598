// Stand-in for the TZ Coral SDK: an ad load error.
package com.tz.sdk.core.ad;

public class ADError {
}
