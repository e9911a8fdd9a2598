// Stand-in for the Douyin live SDK: the stream addresses of a live room.
package com.bytedance.android.livesdkapi.depend.model.live;

public class StreamUrl {
}
