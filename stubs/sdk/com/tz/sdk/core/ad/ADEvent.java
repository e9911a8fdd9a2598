// Stand-in for the TZ Coral SDK: the stages of a download-task ad.
package com.tz.sdk.core.ad;

public enum ADEvent {
    Download_Start, Download_Success, Install_Success, Activated
}
