package model;

import java.util.List;

/** Stand-in for BidMachine SDK internals (not served): a resource given by addresses, the first usable one wins. */
public class UrlResourceSource implements ResourceSource {
    private final List<String> urls;

    public UrlResourceSource(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUrls() {
        return urls;
    }
}
