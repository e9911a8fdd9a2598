package com.bytedance.android.livesdkapi.feed.model

/**
 * The live cover config
 * @property enableOperationLabel enable the operation label
 * @property enableContentLabel enable the content label
 * @property enableCategoryLabel enable the category label
 */
open class LiveCoverConfig(
        open val enableOperationLabel: Boolean = true,
        open val enableContentLabel: Boolean = true,
        open val enableCategoryLabel: Boolean = true
)
