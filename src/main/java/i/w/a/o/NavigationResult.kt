package i.w.a.o

import com.google.gson.annotations.SerializedName

/** The backend's list of navigation links. */
class NavigationResult {
    @SerializedName("list")
    var items: List<NavigationItem> = emptyList()
}

/** One link of the navigation grid: its title, icon and the page it opens. */
class NavigationItem {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("icon_url")
    var iconUrl: String = ""

    @SerializedName("url")
    var url: String = ""
}
