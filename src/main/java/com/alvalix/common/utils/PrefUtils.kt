/*
 * Opens the private SharedPreferences file named com.alvalix.common in init and keeps it in sp,
 * which stays unset until init runs.
 */
package com.alvalix.common.utils

import android.content.Context
import android.content.SharedPreferences

object PrefUtils {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("com.alvalix.common", Context.MODE_PRIVATE)
    }
}
