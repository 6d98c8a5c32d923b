// Stand-in for the ad SDK (the ad network is not rebuilt): an ad that a loader handed out.
package com.applovin.mediation;

public class MaxAd {
    /**
     * This flag exists only in this stub and is set by its loader's destroy.
     */
    public boolean destroyed;
}
