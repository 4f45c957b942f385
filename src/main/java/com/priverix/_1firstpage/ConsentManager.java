/*
 * Wraps the Google User Messaging Platform consent state behind one shared instance. A caller runs
 * requestConsent, which refreshes the consent information and then shows the consent form if the
 * platform requires one. Both outcomes end at ConsentFormListener. After that, canRequestAds and
 * isPrivacyOptionsRequired read the same ConsentInformation, and showPrivacyForm opens the privacy
 * options form.
 */
package com.priverix._1firstpage;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    /**
     * Created on the first getInstance call; later calls reuse it and ignore their context
     * argument.
     */
    private static ConsentManager instance;
    private final ConsentInformation consentInfo;

    /**
     * A single callback serves both an update failure and a form result, so the listener can tell
     * them apart only by the FormError it receives.
     */
    public interface ConsentFormListener {
        void onConsentFormLoaded(FormError formError);
    }

    private ConsentManager(Context context) {
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInfo.canRequestAds();
    }

    public void requestConsent(Activity activity, ConsentFormListener listener) {
        // Debug settings that carry a hashed test device id are attached to every consent request
        // made here.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // Form loading starts only in the success callback, because the platform needs fresh
        // consent information to decide whether a form is required.
        consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    // Consent info updated successfully
                    loadForm(activity, listener);
                },
                formError -> {
                    // Handle the error
                    onFormError(listener, formError);
                }
        );
    }

    private static void loadForm(Activity activity, ConsentFormListener listener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                (formError) -> {
                    onFormLoaded(listener, formError);
                }
        );
    }

    private static void onFormLoaded(ConsentFormListener listener, FormError formError) {
        // Notify the listener of the form load result
        listener.onConsentFormLoaded(formError);
    }

    private static void onFormError(ConsentFormListener listener, FormError formError) {
        // Notify the listener of the form load error
        listener.onConsentFormLoaded(formError);
    }

    /**
     * Gives true only for REQUIRED; any other status, including one not yet known, gives false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
