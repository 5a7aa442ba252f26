// Stand-in for the ad SDK's ad request, made from its builder.
package ads;

import common.SharedCallback;

public final class AdRequestData {
    public final SharedCallback builder;

    public AdRequestData(SharedCallback builder) {
        this.builder = builder;
    }
}
