/*
 * Gson-mapped user record whose equals and hashCode both use memberId, nickname, avatar and
 * barrel, so instances with matching values behave as one key in sets and maps.
 */
package app.sign.remind.model

import com.google.gson.annotations.SerializedName

class UserInfo (
    @SerializedName("member_id")
    var memberId: Long,
    name: String,
    avatar: String,
    @SerializedName("barrel")
    var barrel: Int) {

    /**
     * The name parameter only sets the initial value; the field is read and written under the JSON
     * key nickname.
     */
    @SerializedName("nickname")
    var nickname: String = name

    @SerializedName("avatar")
    var avatar: String = avatar

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserInfo

        if (memberId != other.memberId) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (barrel != other.barrel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + barrel
        return result
    }
}
