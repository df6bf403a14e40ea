package nativead;

import androidx.annotation.Nullable;

import io.bidmachine.ImageData;
import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;
import optout.OptOutData;

/** Stand-in for BidMachine SDK internals (not served): the assets a native ad shows. */
public interface NativeAdContent {
    @Nullable String getTitle();

    @Nullable String getDescription();

    @Nullable String getCallToAction();

    float getRating();

    boolean hasVideo();

    @Nullable ImageData getIcon();

    @Nullable ImageData getMainImage();

    @Nullable String getDisclaimerUrl();

    @Nullable String getAppStoreUrl();

    @Nullable String getPrivacyPolicyUrl();

    @Nullable OptOutData getOptOutData();

    @Nullable LabelData getLabelData();

    @Nullable PrivacySheetData getPrivacySheetData();
}
