// Stand-in for the Douyin live SDK: an image as the live server describes it.
package com.bytedance.android.live.base.model;

public class ImageModel {
}
