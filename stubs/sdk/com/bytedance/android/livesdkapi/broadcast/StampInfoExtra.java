// Stand-in for the Douyin live SDK: extra data of a broadcast stamp.
package com.bytedance.android.livesdkapi.broadcast;

public class StampInfoExtra {
}
