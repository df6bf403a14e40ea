// Stand-in for the Pangle SDK: the price of a filled ad, as the SDK gives it (strings).
package com.bytedance.sdk.openadsdk.api.model;

public class PAGAdEcpmInfo {
    private final String adUnit;
    private final String cpm;

    public PAGAdEcpmInfo(String adUnit, String cpm) {
        this.adUnit = adUnit;
        this.cpm = cpm;
    }

    public String getCpm() {
        return cpm;
    }

    public String getRevenue() {
        return String.valueOf(Double.parseDouble(cpm) / 1000);
    }

    public String getAdnName() {
        return "pangle";
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getPlacement() {
        return adUnit;
    }
}
