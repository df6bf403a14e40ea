package nativead

import optout.OptOutData
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import io.bidmachine.ImageData
import io.bidmachine.LabelData
import io.bidmachine.PrivacySheetData
import io.bidmachine.nativead.view.NativeAdOverlayContainer
import io.bidmachine.nativead.view.NativeMediaView

open class BaseNativeAd : NativeAdContent {
    /**
     * Enabled unless a caller turns it off.
     */
    @JvmField
    var bidMachineEnabled = true
    @JvmField
    var callToAction: String? = null
    /**
     * Starts at NO_RATING, so getRating has a value even when no rating was ever set.
     */
    @JvmField
    var rating = NO_RATING
    @JvmField
    var hasVideo = false
    @JvmField
    var icon: ImageData? = null
    @JvmField
    var mainImage: ImageData? = null
    @JvmField
    var optOutData: OptOutData? = null
    @JvmField
    var labelData: LabelData? = null
    @JvmField
    var privacySheetData: PrivacySheetData? = null

    override fun getLabelData(): LabelData? {
        return labelData
    }

    override fun getPrivacySheetData(): PrivacySheetData? {
        return privacySheetData
    }

    /**
     * Base returns null; subclasses that build their own layout override this.
     */
    open fun createLayout(context: Context): ViewGroup? {
        return null
    }

    open fun createView(context: Context): View? {
        return null
    }

    /**
     * Does nothing here; subclasses that track views or clicks override it.
     */
    open fun registerViews(
        container: ViewGroup,
        iconView: ImageView?,
        mediaView: NativeMediaView?,
        clickableViews: Set<View>?
    ) {
    }

    /**
     * Without label or privacy-sheet data the overlay has nothing to show, so no view is built.
     */
    open fun createOverlayView(context: Context): View? {
        if (labelData == null && privacySheetData == null) {
            return null
        }
        val container = NativeAdOverlayContainer(context)
        container.bindNativeData(this)
        // MATCH_PARENT in both directions makes the overlay cover the whole parent it is added to.
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return container
    }
    //region Setters

    /**
     * Set a title of an ad.
     *
     * @param title Ad title
     * @return [BaseNativeAd]
     */
    fun setTitle(title: String?): BaseNativeAd {
        // Each setter only assigns and returns this, so calls can be chained; assigning the public
        // field directly has the same effect.
        this.title = title
        return this
    }

    /**
     * Set a description of an ad.
     *
     * @param description Ad description
     * @return [BaseNativeAd]
     */
    fun setDescription(description: String?): BaseNativeAd {
        this.description = description
        return this
    }

    /**
     * Set a text for a call to action button of an ad.
     *
     * @param callToAction Call to action
     * @return [BaseNativeAd]
     */
    fun setCallToAction(callToAction: String?): BaseNativeAd {
        this.callToAction = callToAction
        return this
    }

    /**
     * Set a rating of an ad.
     *
     * @param rating Ad rating
     * @return [BaseNativeAd]
     */
    fun setRating(rating: Float?): BaseNativeAd {
        // A null rating becomes NO_RATING (-1f) because getRating returns a non-null Float; for
        // example setRating(null) makes getRating return -1f.
        this.rating = rating ?: NO_RATING
        return this
    }

    /**
     * Set a flag identifying that this native ad contains a video inside.
     *
     * @param hasVideo [Boolean] identifying that this native ad contains a video inside
     * @return [BaseNativeAd]
     */
    fun setHasVideo(hasVideo: Boolean): BaseNativeAd {
        this.hasVideo = hasVideo
        return this
    }

    /**
     * Set an icon of an ad.
     *
     * @param icon [ImageData] with an an ad icon
     * @return [BaseNativeAd]
     */
    fun setIcon(icon: ImageData?): BaseNativeAd {
        this.icon = icon
        return this
    }

    /**
     * Set an image of an ad.
     *
     * @param image [ImageData] with an ad image
     * @return [BaseNativeAd]
     */
    fun setMainImage(image: ImageData?): BaseNativeAd {
        mainImage = image
        return this
    }

    /**
     * Set an app store URL of an ad.
     *
     * @param appStoreURL App store URL
     * @return [BaseNativeAd]
     */
    fun setAppStoreUrl(appStoreURL: String?): BaseNativeAd {
        appStoreUrl = appStoreURL
        return this
    }

    /**
     * Set opt-out data of an ad.
     *
     * @param optOutData Opt-out data
     * @return [BaseNativeAd]
     */
    fun setOptOutData(optOutData: OptOutData?): BaseNativeAd {
        this.optOutData = optOutData
        return this
    }

    /**
     * Set a link for an privacy policy URL of an ad.
     *
     * @param privacyPolicyURL Privacy policy URL
     * @return [BaseNativeAd]
     */
    fun setPrivacyPolicyUrl(privacyPolicyURL: String?): BaseNativeAd {
        privacyPolicyUrl = privacyPolicyURL
        return this
    }

    /**
     * Set a link for an disclaimer URL of an ad.
     *
     * @param disclaimerURL Disclaimer URL
     * @return [BaseNativeAd]
     */
    fun setDisclaimerUrl(disclaimerURL: String?): BaseNativeAd {
        disclaimerUrl = disclaimerURL
        return this
    }

    /**
     * Set label data of an ad.
     *
     * @param labelData [LabelData] of an ad
     * @return [BaseNativeAd]
     */
    fun setLabelData(labelData: LabelData?): BaseNativeAd {
        this.labelData = labelData
        return this
    }

    /**
     * Set privacy sheet data of an ad.
     *
     * @param privacySheetData [PrivacySheetData] of an ad
     * @return [BaseNativeAd]
     */
    fun setPrivacySheetData(privacySheetData: PrivacySheetData?): BaseNativeAd {
        this.privacySheetData = privacySheetData
        return this
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getDescription(): String? {
        return description
    }

    override fun getCallToAction(): String? {
        return callToAction
    }

    override fun getRating(): Float {
        return rating
    }

    override fun hasVideo(): Boolean {
        return hasVideo
    }

    override fun getIcon(): ImageData? {
        return icon
    }

    override fun getMainImage(): ImageData? {
        return mainImage
    }

    override fun getDisclaimerUrl(): String? {
        return disclaimerUrl
    }

    override fun getAppStoreUrl(): String? {
        return appStoreUrl
    }

    override fun getPrivacyPolicyUrl(): String? {
        return privacyPolicyUrl
    }

    override fun getOptOutData(): OptOutData? {
        return optOutData
    }


    /**
     * These fields are initialized in declaration order like the ones above; declaring them after
     * the getters changes nothing.
     */
    @JvmField
    var disclaimerUrl: String? = null

    @JvmField
    var privacyPolicyUrl: String? =
        null

    @JvmField
    var appStoreUrl: String? =
        null

    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    /**
     * Base versions do nothing; subclasses override them to react to display and to release
     * resources.
     */
    open fun onShown() {
    }

    open fun destroy() {
    }

    /**
     * Checks that the title, the description and the call to action are all set.
     */
    fun hasRequiredAssets(): Boolean {
        // Empty strings fail the same as null; for example a title of "" makes this return false.
        if (getTitle().isNullOrEmpty()) return false
        if (getDescription().isNullOrEmpty()) return false
        if (getCallToAction().isNullOrEmpty()) return false
        return true
    }

    fun isBidMachineEnabled(): Boolean {
        return bidMachineEnabled
    }


    /**
     * Chainable like the other setters.
     */
    fun setBidMachineEnabled(isBidMachineEnabled: Boolean): BaseNativeAd {
        bidMachineEnabled = isBidMachineEnabled
        return this
    }

    companion object {
        /**
         * Marks a missing rating, so code that reads getRating can tell "no rating" apart from a
         * real one.
         */
        const val NO_RATING = -1f
    }
}
