/*
 * Holds userId and partialFactorToken as a Parcelable value, so they can be put in a Bundle and
 * rebuilt from it later.
 */
package ru.brirolor.auth.presentation.totp

import android.os.Parcel
import android.os.Parcelable

internal class TotpContext(
    val userId: String,
    val partialFactorToken: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(partialFactorToken)
    }

    companion object CREATOR : Parcelable.Creator<TotpContext> {
        /**
         * Reads both strings back in the same order writeToParcel wrote them; a null string here
         * throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TotpContext = TotpContext(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TotpContext?> = arrayOfNulls(size)
    }
}
