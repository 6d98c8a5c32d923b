// Stand-in for the ad SDK (the ad network is not rebuilt): a load error.
package com.applovin.mediation;

/**
 * This is empty here, while the SDK's MaxError gives a code and a message.
 */
public interface MaxError {
}
