/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent { SMAATO_IMPRESSION, SMAATO_VIEWABLE_IMPRESSION, SMAATO_ICON_CLICK_TRACKING }
