/*
 * Sends an event to the remote service as transaction 2: origin, name, params Bundle, two flags
 * and a timestamp. The timestamp falls back to the inherited currentTime when none was supplied.
 */
package app.remote.calls;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventParamsOp extends RemoteCalls.RemoteOp {
    public final RemoteCalls owner;
    public final Long timestamp;
    public final String origin;
    public final boolean enabled;
    public final boolean consent;
    public final String name;
    public final Bundle params;

    public EventParamsOp(RemoteCalls owner, Long timestamp, String origin, String name, Bundle params, boolean enabled, boolean consent) {
        owner.super(true);
        this.owner = owner;
        this.timestamp = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.enabled = enabled;
        this.consent = consent;
    }

    @Override
    public final void execute() throws RemoteException {
        // For example, with a null timestamp and a currentTime of 1000, the value written is 1000.
        // With a timestamp of 500, it is 500 whatever currentTime holds.
        long effectiveTime = (timestamp != null) ? timestamp.longValue() : currentTime;
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.write(data, params);
        // Each boolean goes over the wire as an int, 1 or 0, so the receiver must decode the two
        // ints in this order: enabled, then consent.
        data.writeInt(enabled ? 1 : 0);
        data.writeInt(consent ? 1 : 0);
        data.writeLong(effectiveTime);
        proxy.transact(2, data);
    }
}
