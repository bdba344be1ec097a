// Stand-in for an obfuscated Google Play services measurement internal (a flag), read by the
// tree's month-picker quarter extension; the measurement library is not part of this build.
package com.google.android.gms.measurement.internal;

public final class zzeg {
}
