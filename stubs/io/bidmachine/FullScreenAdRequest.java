package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): a full-screen ad request and the builder that makes one from a placement config. */
public class FullScreenAdRequest<SelfType extends FullScreenAdRequest<SelfType>> extends AdRequest {
    protected final FullScreenAdRequestParameters requestParameters;

    protected FullScreenAdRequest(FullScreenAdRequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public abstract static class FullScreenRequestBuilder<BuilderType, AdRequestType> {
        protected AdPlacementConfig adPlacementConfig;

        protected FullScreenRequestBuilder(AdPlacementConfig adPlacementConfig) {
            this.adPlacementConfig = adPlacementConfig;
        }

        public abstract FullScreenAdRequestParameters createAdRequestParameters();

        public abstract AdRequestType build(FullScreenAdRequestParameters parameters);

        public abstract BuilderType setAdContentType(AdContentType contentType);
    }
}
