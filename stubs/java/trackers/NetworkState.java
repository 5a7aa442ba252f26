// Stand-in for the work manager's network state: connected, metered and roaming.
package trackers;

import java.util.Objects;

/**
 * Unlike the work manager's NetworkState, this stub has no validated flag and stores roaming
 * rather than not-roaming.
 */
public final class NetworkState {
    public final boolean connected;
    public final boolean metered;
    public final boolean roaming;

    public NetworkState(boolean connected, boolean metered, boolean roaming) {
        this.connected = connected;
        this.metered = metered;
        this.roaming = roaming;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkState && ((NetworkState) other).connected == this.connected
                && ((NetworkState) other).metered == this.metered && ((NetworkState) other).roaming == this.roaming;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.connected, this.metered, this.roaming);
    }
}
