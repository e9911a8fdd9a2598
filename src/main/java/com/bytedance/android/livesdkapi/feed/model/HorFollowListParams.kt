/*
 * Collects optional styling values, an entry string and a border animation controller for the
 * Follow feed, filled in through the nested fluent Builder. Each Builder setter stores one value
 * and returns the same Builder so calls can chain, and build() then copies the current values into
 * a new params object. Values never set stay null, and feedType is always FOLLOW_FEED when the
 * object comes from the Builder.
 */
package com.bytedance.android.livesdkapi.feed.model

import com.bytedance.android.livesdkapi.feed.constant.FeedType
import com.bytedance.android.livesdkapi.feed.ui.ILiveBorderAnimController

/**
 * Feed params to initialize the Follow feed
 * @property backgroundColor background color
 * @property liveTagColor live tag color
 * @property liveTagRadius live tag radius
 * @property feedType feed type [FeedType]
 * @property enterFromMerge enterFromMerge
 * @property avatarBorderAnimController controller for the avatar border animation
 */
class HorFollowListParams(val feedType: FeedType = FeedType.FOLLOW_FEED,
                          val backgroundColor: Int?,
                          val liveTagColor: Int?,
                          val liveTagRadius: Int?,
                          val enterFromMerge: String?,
                          val avatarBorderAnimController: ILiveBorderAnimController?) {
    class Builder {
        private var backgroundColor: Int? = null
        private var liveTagColor: Int? = null
        private var liveTagRadius: Int? = null
        private var enterFromMerge: String? = null
        private var avatarBorderAnimController: ILiveBorderAnimController? = null

        /**
         * Leaves enterFromMerge null; no setter exists for it, so only the other constructor can
         * supply it.
         */
        constructor()

        constructor(enterFromMerge: String) {
            this.enterFromMerge = enterFromMerge
        }

        fun backgroundColor(backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun liveTagColor(liveTagColor: Int): Builder {
            this.liveTagColor = liveTagColor
            return this
        }

        fun liveTagRadius(liveTagRadius: Int): Builder {
            this.liveTagRadius = liveTagRadius
            return this
        }

        fun avatarBorderAnimController(animController: ILiveBorderAnimController): Builder {
            this.avatarBorderAnimController = animController
            return this
        }

        fun build(): HorFollowListParams {
            // The Builder can be reused: calling build twice gives two objects with equal values,
            // and later setter calls leave objects already built unchanged.
            return HorFollowListParams(backgroundColor = backgroundColor,
                    liveTagColor = liveTagColor,
                    liveTagRadius = liveTagRadius,
                    feedType = FeedType.FOLLOW_FEED,
                    enterFromMerge = enterFromMerge,
                    avatarBorderAnimController = avatarBorderAnimController)
        }
    }
}
