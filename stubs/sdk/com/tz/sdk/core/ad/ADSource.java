// Stand-in for the TZ Coral SDK: where ads come from.
package com.tz.sdk.core.ad;

public enum ADSource {
    CORAL
}
