/*
 * Gson model of a stamp: id, status, type, texts, two URLs, two images and extra data.
 */
package com.bytedance.android.livesdkapi.broadcast

import com.bytedance.android.live.base.model.ImageModel
import com.google.gson.annotations.SerializedName

class StampInfo {
	/**
	 * These values line up with the status codes listed on the status field.
	 */
	companion object {
		var STATUS_DEFAULT = 0
		var STATUS_START = 1
		var STATUS_OVER = 2
	}

	/**
	 * The class has a no-arg constructor, so Gson keeps these initial values for any JSON key that
	 * is absent.
	 */
	@SerializedName("id") var id = ""

	@SerializedName("status")  // 0: 默认  1: 开始  2: 结束
			var status = 0

	@SerializedName("type") var type = 0

	@SerializedName("title") var title = ""

	@SerializedName("open_url") var openUrl = ""

	@SerializedName("web_url") var webUrl = ""

	@SerializedName("description") var description = ""

	@SerializedName("icon") var icon: ImageModel? = null

	@SerializedName("thumbnail") var thumbnail: ImageModel? = null

	@SerializedName("log_extra") var logExtra = ""

	/**
	 * Nullable, like icon and thumbnail, so callers must check it before use.
	 */
	@SerializedName("extra") var extra: StampInfoExtra? = null
}
