package lib.app.core.common.util

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** Icon and label of an APK file that is not installed. */
object ApkIconUtils {
    fun getLogoIconFromApk(pm: PackageManager, path: String): Drawable {
        val info = pm.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return pm.defaultActivityIcon
        info.sourceDir = path
        info.publicSourceDir = path
        return info.loadIcon(pm)
    }

    fun label(pm: PackageManager, path: String): CharSequence {
        val info = pm.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return path.substringAfterLast('/')
        info.sourceDir = path
        info.publicSourceDir = path
        return info.loadLabel(pm)
    }
}
