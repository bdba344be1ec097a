/*
 * Turns a quarter number into text: formatShort maps 1 to 4 onto Roman numerals and format appends
 * the suffix " кв" to that. The class also implements zzed, whose zza returns its value boxed as
 * an Integer.
 */
package com.whiteelephant.monthpicker;

import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.measurement.internal.zzed;
import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzeh;

public final class QuarterFormatter implements zzed {
    public static final QuarterFormatter INSTANCE = new QuarterFormatter();

    @Override // com.google.android.gms.measurement.internal.zzed
    public Object zza() {
        zzeg ignored = zzeh.zza;
        return Integer.valueOf((int) zznp.zza.zza().zzC());
    }

    public static String format(int quarter) {
        return formatShort(quarter) + " кв";
    }

    public static String formatShort(int quarter) {
        if (quarter == 1) {
            return "I";
        }
        if (quarter == 2) {
            return "II";
        }
        if (quarter == 3) {
            return "III";
        }
        // Any value outside 1 to 4, such as 0 or 5, yields an empty string, so format(5) gives
        // just " кв" while format(3) gives "III кв".
        return quarter != 4 ? "" : "IV";
    }
}
