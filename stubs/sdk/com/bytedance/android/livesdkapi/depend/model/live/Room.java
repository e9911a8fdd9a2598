// Stand-in for the Douyin live SDK: a live room.
package com.bytedance.android.livesdkapi.depend.model.live;

public class Room {
}
