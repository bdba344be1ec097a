// Stand-in for an obfuscated Google Play services measurement internal (the flag registry), read
// by the tree's month-picker quarter extension; the measurement library is not part of this build.
package com.google.android.gms.measurement.internal;

public final class zzeh {
    public static final zzeg zza = new zzeg();
}
