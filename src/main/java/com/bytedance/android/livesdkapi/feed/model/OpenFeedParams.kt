/*
 * Holds the settings for an open live feed as one immutable object. Every constructor parameter
 * has a default and a Gson serialized name, so an instance can be built directly or mapped to and
 * from JSON under snake_case keys. Three nested builders produce it. Builder covers the widest set
 * of fields, FeedBuilder a subset without card or cover-avatar options, and BlockParamsBuilder a
 * short preset. Each builder keeps its own mutable fields, and its setters return the builder for
 * chaining. Its build() passes those fields to the constructor, so any parameter a builder does
 * not pass falls back to the constructor default.
 */
package com.bytedance.android.livesdkapi.feed.model

import android.graphics.drawable.Drawable
import com.bytedance.android.livesdkapi.feed.constant.CardStyle
import com.bytedance.android.livesdkapi.feed.constant.FeedStyle
import com.bytedance.android.livesdkapi.feed.constant.FeedType
import com.google.gson.annotations.SerializedName

/**
 * Every property is a read-only val, so an instance cannot change after construction. The
 * constructor defaults differ from the builders' starting values. Left unset here, feedStyle is
 * SINGLE_LIST_H and enableFeedTitle and enableFeedBackIcon are true. Builder and FeedBuilder pass
 * null, false and false for those, so a builder with no setters called gives a different result
 * than the constructor with the same feedType.
 */
class OpenFeedParams(
    @SerializedName("feed_type") val feedType: FeedType = FeedType.COMMON_FEED,
    @SerializedName("feed_style") val feedStyle: FeedStyle? = FeedStyle.SINGLE_LIST_H,
    @SerializedName("enable_feed_title") val enableFeedTitle: Boolean = true,
    @SerializedName("feed_title") val feedTitle: String? = null,
    @SerializedName("enable_feed_back_icon") val enableFeedBackIcon: Boolean? = true,
    @SerializedName("feed_back_icon") val feedBackIcon: Drawable? = null,
    @SerializedName("feed_item_decoration_vertical") val feedItemDecorationVertical: Int = 0,
    @SerializedName("feed_ite_decoration_horizontal") val feedItemDecorationHorizontal: Int = 0,
    @SerializedName("enable_operation_label") val enableOperationLabel: Boolean = true,
    @SerializedName("enable_content_label") val enableContentLabel: Boolean = true,
    @SerializedName("enable_category_label") val enableCategoryLabel: Boolean = true,
    @SerializedName("live_tag_color") val liveTagColor: Int? = null,
    @SerializedName("live_tag_radius") val liveTagRadius: Int? = null,
    @SerializedName("enable_cover_avatar") val enableCoverAvatar: Boolean = true,
    @SerializedName("feed_card_corner_radius") val feedCardCornerRadius: Int = -1,
    @SerializedName("support_follow_list_in_feed") val supportFollowListInFeed: Boolean? = false,
    @SerializedName("enable_more_live_entry") val enableMoreLiveEntry: Boolean? = false,
    @SerializedName("card_style") val cardStyle: CardStyle? = null,
    @SerializedName("card_count") val cardCount: Int? = 0,
    @SerializedName("channel_name") val channelName: String? = null,
    @SerializedName("drawer_page") val drawerPage: String? = null
) {


    // Collects every field except drawerPage, which build() never passes, so it stays null.
    // feedType is fixed when the builder is created and has no setter.
    class Builder(private val feedType: FeedType) {
        /**
         * Starts null rather than the constructor's SINGLE_LIST_H because build() always passes
         * this value; a caller who never calls feedStyle() gets a null style.
         */
        private var feedStyle: FeedStyle? = null
        /**
         * The title and back icon start disabled, unlike the constructor defaults of true, so
         * setEnableFeedTitle and setEnableFeedBackIcon must be called to turn them on.
         */
        private var enableFeedTitle: Boolean = false
        private var feedTitle: String? = null
        private var enableFeedBackIcon: Boolean = false
        private var feedBackIcon: Drawable? = null
        private var feedItemDecorationVertical: Int = 0
        private var feedItemDecorationHorizontal: Int = 0
        private var enableOperationLabel: Boolean = true
        private var enableContentLabel: Boolean = true
        private var enableCategoryLabel: Boolean = true
        private var liveTagColor: Int? = null
        private var liveTagRadius: Int? = null
        private var enableCoverAvatar: Boolean = true
        /**
         * -1 is passed through unchanged unless setFeedCardCornerRadius replaces it; that setter
         * stores any value without checking its sign.
         */
        private var feedCardCornerRadius: Int = -1
        private var supportFollowListInFeed: Boolean = false
        /**
         * No setter in this builder writes this field, so every object built here has
         * enableMoreLiveEntry false.
         */
        private var enableMoreLiveEntry: Boolean = false
        private var cardStyle: CardStyle? = null
        /**
         * Non-null here although the constructor parameter is Int?, so build() always passes a
         * number: 0 when setCardCount is not called.
         */
        private var cardCount: Int = 0
        private var channelName: String? = null

        /**
         * Set the style of the feed.
         */
        fun feedStyle(feedStyle: FeedStyle) = apply {
            this.feedStyle = feedStyle
        }

        /**
         * The count is stored as given, and zero or negative values are not rejected. As with
         * every setter, a second call overwrites the first, so the last value wins.
         */
        fun setCardCount(count: Int) = apply {
            cardCount = count
        }

        /**
         * Set the style of the card.
         */
        fun setCardStyle(cardStyle: CardStyle) = apply {
            this.cardStyle = cardStyle
        }

        /**
         * 标记不同的 plugin 调用来源
         */
        fun setChannelName(channelName: String) = apply {
            this.channelName = channelName
        }

        /**
         * Set to enable or disable feed card category label <分区>
         */
        fun setEnableCategoryLabel(enable: Boolean) = apply {
            this.enableCategoryLabel = enable
        }

        /**
         * Set to enable or disable content label <品类>
         */
        fun setEnableContentLabel(enable: Boolean) = apply {
            this.enableContentLabel = enable
        }

        /**
         * Set to enable or disable cover avatar
         */
        fun setEnableCoverAvatar(enable: Boolean) = apply {
            this.enableCoverAvatar = enable
        }

        /**
         * Set to enable or disable feed back icon
         */
        fun setEnableFeedBackIcon(enable: Boolean) = apply {
            this.enableFeedBackIcon = enable
        }

        /**
         * Set to enable or disable feed title
         */
        fun setEnableFeedTitle(enable: Boolean) = apply {
            this.enableFeedTitle = enable
        }

        /**
         * Set to enable or disable feed card operation label
         */
        fun setEnableOperationLabel(enable: Boolean) = apply {
            this.enableOperationLabel = enable
        }

        /**
         * Set the feed back icon
         */
        fun setFeedBackIcon(icon: Drawable) = apply {
            this.feedBackIcon = icon
        }

        /**
         * Set feed card corner radius
         */
        fun setFeedCardCornerRadius(radius: Int) = apply {
            this.feedCardCornerRadius = radius
        }

        /**
         * Set the feed title
         */
        fun setFeedTitle(title: String) = apply {
            this.feedTitle = title
        }

        /**
         * Set feed item horizontal decoration
         */
        fun setHorizontalFeedItemDecoration(itemDecorationPx: Int) = apply {
            this.feedItemDecorationHorizontal = itemDecorationPx
        }

        /**
         * Set the color of the live tag
         */
        fun setLiveTagColor(liveTagColor: Int) = apply {
            this.liveTagColor = liveTagColor
        }

        /**
         * Set the radius of the live tag
         */
        fun setLiveTagRadius(liveTagRadius: Int) = apply {
            this.liveTagRadius = liveTagRadius
        }

        /**
         * Set feed item vertical decoration
         */
        fun setVerticalFeedItemDecoration(itemDecorationPx: Int) = apply {
            this.feedItemDecorationVertical = itemDecorationPx
        }

        /**
         * Set support follow list in feed
         */
        fun supportFollowListInFeed(enable: Boolean) = apply {
            this.supportFollowListInFeed = enable
        }

        /**
         * Reads the builder's fields at the moment of the call, so the builder can be changed and
         * build() called again for another instance. Earlier results keep their values because
         * their properties are vals set at construction.
         */
        fun build() = OpenFeedParams(
            feedType =  this.feedType,
            feedStyle = this.feedStyle,
            enableFeedTitle = this.enableFeedTitle,
            feedTitle = this.feedTitle,
            enableFeedBackIcon = this.enableFeedBackIcon,
            feedBackIcon = this.feedBackIcon,
            feedItemDecorationVertical = this.feedItemDecorationVertical,
            feedItemDecorationHorizontal = this.feedItemDecorationHorizontal,
            enableOperationLabel = this.enableOperationLabel,
            enableContentLabel = this.enableContentLabel,
            enableCategoryLabel = this.enableCategoryLabel,
            enableCoverAvatar = this.enableCoverAvatar,
            feedCardCornerRadius = this.feedCardCornerRadius,
            liveTagColor = this.liveTagColor,
            liveTagRadius = this.liveTagRadius,
            supportFollowListInFeed = this.supportFollowListInFeed,
            enableMoreLiveEntry = this.enableMoreLiveEntry,
            cardStyle = this.cardStyle,
            cardCount = this.cardCount,
            channelName = this.channelName
        )
    }


    // Has no setters for cover avatar, card style, card count or the more-live entry. Unlike
    // Builder, feedType here is a public property.
    class FeedBuilder(val feedType: FeedType) {

        /**
         * Same starting values as Builder: style null, title and back icon off, all differing from
         * the constructor defaults.
         */
        private var feedStyle: FeedStyle? = null
        private var enableFeedTitle: Boolean = false
        private var feedTitle: String? = null
        private var enableFeedBackIcon: Boolean = false
        private var feedBackIcon: Drawable? = null
        private var feedItemDecorationVertical: Int = 0
        private var feedItemDecorationHorizontal: Int = 0
        private var enableOperationLabel: Boolean = true
        private var enableContentLabel: Boolean = true
        private var enableCategoryLabel: Boolean = true
        private var liveTagColor: Int? = null
        private var liveTagRadius: Int? = null
        private var feedCardCornerRadius: Int = -1
        private var supportFollowListInFeed: Boolean = false
        private var channelName: String? = null


        /**
         * Set the style of the feed.
         */
        fun feedStyle(feedStyle: FeedStyle) = apply {
            this.feedStyle = feedStyle
        }

        /**
         * 标记不同的 plugin 调用来源
         */
        fun setChannelName(channelName: String) = apply {
            this.channelName = channelName
        }

        /**
         * Set to enable or disable feed card category label <分区>
         */
        fun setEnableCategoryLabel(enable: Boolean) = apply {
            this.enableCategoryLabel = enable
        }

        /**
         * Set to enable or disable content label <品类>
         */
        fun setEnableContentLabel(enable: Boolean) = apply {
            this.enableContentLabel = enable
        }

        /**
         * Set to enable or disable feed back icon
         */
        fun setEnableFeedBackIcon(enable: Boolean) = apply {
            this.enableFeedBackIcon = enable
        }

        /**
         * Set to enable or disable feed title
         */
        fun setEnableFeedTitle(enable: Boolean) = apply {
            this.enableFeedTitle = enable
        }

        /**
         * Set to enable or disable feed card operation label
         */
        fun setEnableOperationLabel(enable: Boolean) = apply {
            this.enableOperationLabel = enable
        }

        /**
         * Set the feed back icon
         */
        fun setFeedBackIcon(icon: Drawable) = apply {
            this.feedBackIcon = icon
        }

        /**
         * Set feed card corner radius
         */
        fun setFeedCardCornerRadius(radius: Int) = apply {
            this.feedCardCornerRadius = radius
        }

        /**
         * Set the feed title
         */
        fun setFeedTitle(title: String) = apply {
            this.feedTitle = title
        }

        /**
         * Set feed item horizontal decoration
         */
        fun setHorizontalFeedItemDecoration(itemDecorationPx: Int) = apply {
            this.feedItemDecorationHorizontal = itemDecorationPx
        }

        /**
         * Set the color of the live tag
         */
        fun setLiveTagColor(liveTagColor: Int) = apply {
            this.liveTagColor = liveTagColor
        }

        /**
         * Set the radius of the live tag
         */
        fun setLiveTagRadius(liveTagRadius: Int) = apply {
            this.liveTagRadius = liveTagRadius
        }

        /**
         * Set feed item vertical decoration
         */
        fun setVerticalFeedItemDecoration(itemDecorationPx: Int) = apply {
            this.feedItemDecorationVertical = itemDecorationPx
        }

        /**
         * Set support follow list in feed
         */
        fun supportFollowListInFeed(enable: Boolean) = apply {
            this.supportFollowListInFeed = enable
        }

        /**
         * Passes sixteen of the constructor's twenty-one parameters. The five left out are
         * enableCoverAvatar, enableMoreLiveEntry, cardStyle, cardCount and drawerPage, which take
         * the constructor defaults true, false, null, 0 and null. For example,
         * FeedBuilder(type).build() yields feedStyle null, enableFeedTitle false and
         * enableCoverAvatar true.
         */
        fun build() = OpenFeedParams(
            feedType =  this.feedType,
            feedStyle = this.feedStyle,
            enableFeedTitle = this.enableFeedTitle,
            feedTitle = this.feedTitle,
            enableFeedBackIcon = this.enableFeedBackIcon,
            feedBackIcon = this.feedBackIcon,
            feedItemDecorationVertical = this.feedItemDecorationVertical,
            feedItemDecorationHorizontal = this.feedItemDecorationHorizontal,
            enableOperationLabel = this.enableOperationLabel,
            enableContentLabel = this.enableContentLabel,
            enableCategoryLabel = this.enableCategoryLabel,
            liveTagColor = this.liveTagColor,
            liveTagRadius = this.liveTagRadius,
            feedCardCornerRadius = this.feedCardCornerRadius,
            supportFollowListInFeed = this.supportFollowListInFeed,
            channelName = this.channelName
        )
    }

    class CardParamsBuilder {

    }

    // Exposes only style, title and the more-live entry, and takes no feedType, so build() leaves
    // feedType at the constructor default COMMON_FEED.
    class BlockParamsBuilder {
        /**
         * Non-null with DOUBLE_LIST_D as the starting value, so unlike the other builders this one
         * never passes a null style.
         */
        private var feedStyle: FeedStyle = FeedStyle.DOUBLE_LIST_D

        private var feedTitle: String? = null

        /**
         * Among the three builders, only this one has a setter for the more-live entry; Builder
         * holds the field but never exposes it.
         */
        private var enableMoreLiveEntry = false


        /**
         * Set the style of the feed.
         */
        fun feedStyle(feedStyle: FeedStyle) = apply {
            this.feedStyle = feedStyle
        }

        fun setEnableMoreLiveEntry(enable: Boolean) = apply {
            this.enableMoreLiveEntry = enable
        }

        /**
         * Set the feed title
         */
        fun setFeedTitle(title: String) = apply {
            this.feedTitle = title
        }

        /**
         * Forces enableFeedTitle to true, so the title stays enabled even when setFeedTitle is
         * never called and feedTitle is null. drawerPage is always the fixed key shown. Parameters
         * not passed come from the constructor, so enableFeedBackIcon and enableCoverAvatar are
         * both true here, whereas the other two builders pass false for the back icon.
         */
        fun build() = OpenFeedParams(
            feedStyle = this.feedStyle,
            enableFeedTitle = true,
            feedTitle = this.feedTitle,
            enableMoreLiveEntry = this.enableMoreLiveEntry,
            drawerPage = "homepage_hot_more"
        )
    }

}
