/*
 * Gives composables a short path to the active MaterialTheme colours and typography, and
 * implements zzed, whose zza reads zzeh.zza and returns an Int from zznp.zza.zza().zzb().
 */
package com.brirolor.diadoc.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.zznp
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh

object AppTheme : zzed {

    /**
     * Resolves to whichever palette the nearest MaterialTheme supplies, for example
     * LightColorPalette inside the AppTheme function.
     */
    val colors: Colors
        @Composable
        get() = MaterialTheme.colors

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography

    override fun zza(): Any {
        // The value is only read and then discarded.
        zzeh.zza
        return zznp.zza.zza().zzb().toInt()
    }
}
