// Stand-in for the TZ Coral SDK: the kind of ad asked for.
package com.tz.sdk.core.ad;

public enum ADType {
    APP_DOWNLOAD
}
