/*
 * Writes the end time as text first, then lets TotpContext append its own fields, and reads them
 * back in the same order.
 */
package ru.brirolor.auth.presentation.totp.ban

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime
import ru.brirolor.auth.presentation.totp.TotpContext

/**
 * Arguments of the ban screen: when the TOTP ban ends, and the sign-in to go on with afterwards.
 * The end time travels as its ISO-8601 text.
 */
internal class TotpBanContext(
    val banEndedAt: OffsetDateTime,
    val context: TotpContext
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(banEndedAt.toString())
        context.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TotpBanContext> {
        /**
         * Reading must mirror writeToParcel. A null string throws NullPointerException at !!, and
         * text that is not an ISO offset date-time makes parse throw DateTimeParseException.
         */
        override fun createFromParcel(parcel: Parcel): TotpBanContext = TotpBanContext(
            OffsetDateTime.parse(parcel.readString()!!),
            TotpContext.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TotpBanContext?> = arrayOfNulls(size)
    }
}
