// Stand-in for the Douyin live SDK: drives the animated border of a live avatar.
package com.bytedance.android.livesdkapi.feed.ui;

public interface ILiveBorderAnimController {
}
