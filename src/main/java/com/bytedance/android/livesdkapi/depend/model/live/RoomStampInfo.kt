/*
 * Gson model holding only the id, status and type keys that StampInfo also maps.
 */
package com.bytedance.android.livesdkapi.depend.model.live

import com.google.gson.annotations.SerializedName

class RoomStampInfo {
	@SerializedName("id") var id = ""

	@SerializedName("status")
		//0: 默认  1: 开始  2: 结束
		var status = 0

	@SerializedName("type") var type = 0
}
