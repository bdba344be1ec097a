/*
 * Acts as a stateless shared object for two callback interfaces and also hosts a static
 * byte-escaping helper. As a StreamAdapter it hands each stream back unchanged. As a zzed it
 * yields a boxed int read from static state. escapeBytes needs no instance.
 */
package androidx.customview.poolingcontainer;

import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zznt;
import com.google.android.gms.measurement.internal.zzed;
import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzeh;
import com.tinder.scarlet.Stream;
import com.tinder.scarlet.StreamAdapter;

public final class R$id implements zzed, StreamAdapter {
    /**
     * The class has no fields, so this one shared instance can be passed wherever either interface
     * is expected.
     */
    public static final R$id INSTANCE = new R$id();

    @Override
    public Object zza() {
        zzeg flag = zzeh.zza;
        // Reads the value through zzns.zza.zzb, casts it to zznt, narrows its zza() result to int
        // and boxes it as Integer for the Object return type.
        return Integer.valueOf((int) ((zznt) zzns.zza.zzb.zza()).zza());
    }

    // Escapes the bytes as a quoted text literal: C-style escapes, printable ASCII as is, the rest as octal.
    public static String escapeBytes(zzjd bs) {
        // Presizing to the input length fits the all-printable case; any escape only makes the
        // builder grow.
        StringBuilder stringBuilder = new StringBuilder(bs.zzd());
        for (int i = 0; i < bs.zzd(); ++i) {
            byte b = bs.zza(i);
            if (b == 7) {
                stringBuilder.append("\\a");
                continue;
            }
            if (b == 8) {
                stringBuilder.append("\\b");
                continue;
            }
            if (b == 9) {
                stringBuilder.append("\\t");
                continue;
            }
            if (b == 10) {
                stringBuilder.append("\\n");
                continue;
            }
            if (b == 11) {
                stringBuilder.append("\\v");
                continue;
            }
            if (b == 12) {
                stringBuilder.append("\\f");
                continue;
            }
            if (b == 13) {
                stringBuilder.append("\\r");
                continue;
            }
            if (b == 34) {
                stringBuilder.append("\\\"");
                continue;
            }
            if (b == 39) {
                stringBuilder.append("\\'");
                continue;
            }
            if (b == 92) {
                stringBuilder.append("\\\\");
                continue;
            }
            if (b >= 32 && b <= 126) {
                stringBuilder.append((char)b);
                continue;
            }
            // Java bytes are signed, so every negative byte fails the printable range above and
            // lands here along with the other control bytes. The masks keep only the low eight
            // bits of the sign-extended value, so byte -1 gives digits 3, 7 and 7 and the text
            // \377, while byte 0 gives \000.
            stringBuilder.append('\\');
            stringBuilder.append((char)((b >>> 6 & 3) + 48));
            stringBuilder.append((char)((b >>> 3 & 7) + 48));
            stringBuilder.append((char)((b & 7) + 48));
        }
        return stringBuilder.toString();
    }

    @Override
    public Object adapt(Stream stream) {
        // Identity adaptation: the same Stream object is returned with no wrapping or conversion.
        return stream;
    }
}
