/*
 * Issues one synchronous binder call carrying a request and a callback tied to the caller's
 * TaskCompletionSource. The delegate stored by either constructor goes unused in accept and is
 * read only by zza.
 */
package com.google.android.gms.internal.appset;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final Object zza;

    public zzm(zzge delegate) {
        this.zza = delegate;
    }

    public zzm(zzp delegate) {
        this.zza = delegate;
    }

    // Sends the request to the bound service over binder transaction 1.
    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zzd client = (zzd) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zzg service = (zzg) client.getService();
        zza request = new zza(null, null);
        zzo callback = new zzo(taskCompletionSource);
        Parcel data = Parcel.obtain();
        // The write order is interface token, presence flag 1, request body, then callback binder,
        // and the service must read the parcel in that same order.
        data.writeInterfaceToken(service.zzb);
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call wait for a reply. readException rethrows any error the
            // service wrote, and the finally block recycles both parcels even when transact
            // throws.
            service.zza.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final boolean zza() {
        // Requires the zzge constructor, or the cast throws. isLoggable at level 3 (DEBUG) is
        // queried only when zzL() returns true.
        return (((zzge) zza).zzL()) && Log.isLoggable(((zzge) zza).zzay().zzq(), 3);
    }
}
