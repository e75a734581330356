/*
 * Reads string values from the app's own manifest meta-data.
 */
package com.alvalix.common.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    /**
     * Reads the app manifest's <meta-data> named key; an empty string where there is none.
     */
    fun getMetaData(context: Context, key: String): String {
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        // Bundle.getString gives null for a value stored as a number or boolean, so such meta-data
        // also comes back as an empty string.
        return appInfo.metaData?.getString(key) ?: ""
    }
}
