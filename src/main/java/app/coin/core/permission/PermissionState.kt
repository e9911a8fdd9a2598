package app.coin.core.permission

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import app.base.kit.common.storage.Preferences
import app.config.ConfigManager

/**
 * The storage and phone permissions the launch asks for: the last answer (1 granted, -1 refused,
 * 0 never asked) and whether they are granted now.
 */
object PermissionState {
    private const val KEY = "permission_state"

    fun setState(state: Int) = Preferences.getInstance().putInt(KEY, state)

    fun isAsked(): Boolean = Preferences.getInstance().getInt(KEY, 0) != 0

    /** The groups' permissions that the manifest declares are all granted (as the request asks for them). */
    fun isGranted(): Boolean = PermissionUtils.isGranted(PermissionConstants.STORAGE, PermissionConstants.PHONE)

    /**
     * The server lets the login go on without these permissions (config "f_p" false): the login
     * screens then start WeChat login without insisting on them.
     */
    fun isRationaleNeeded(): Boolean = ConfigManager.getConfig().permissionRequired == false
}
