// Stand-in for the ad SDK's client registry: its flag values.
package mobileads;

import com.google.android.gms.internal.ads.C7;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final C7 flags = new C7();
}
