// Stand-in for an obfuscated Google Play services measurement internal (a flag reader interface),
// which the tree's month-picker quarter extension implements; the measurement library is not part
// of this build.
package com.google.android.gms.measurement.internal;

public interface zzed {
    Object zza();
}
