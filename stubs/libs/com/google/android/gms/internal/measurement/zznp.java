// Stand-in for an obfuscated Google Play services measurement internal (a flag holder), read by
// the tree's month-picker quarter extension and the Compose theme object; the measurement library
// is not part of this build. With no flag service behind it, each flag reads as its default, 0.
package com.google.android.gms.internal.measurement;

public final class zznp {
    public static final zznp zza = new zznp();

    public zznp zza() {
        return this;
    }

    public long zzC() {
        return 0L;
    }

    public long zzb() {
        return 0L;
    }
}
