/*
 * Session request for confirming an ad review. It supplies AdsReviewResultParser to read the
 * response and writes an AdsReview into the request JSON under "adsReview".
 */
package com.lanmelor.asklikesdk.backend.workers.adsreview;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class AdsReviewWorker extends SessionRequest<Object, AdsConfirmResult> {

    public AdsReviewWorker(BackendMethodProperties backendMethodProperties, AdsReview adsReview, SessionData sessionData) {
        super(backendMethodProperties, adsReview, sessionData);
    }

    @Override
    protected BackendResponseParser<AdsConfirmResult> createParser() {
        return new AdsReviewResultParser();
    }

    @Override
    public void fillRequest(Object arg, JSONObject requestObject) {
        // arg must be an AdsReview, like the one passed to the constructor, or the cast throws
        // ClassCastException.
        AdsReview adsReview = (AdsReview) arg;
        putAdsReview(adsReview, requestObject);
    }

    public void putAdsReview(AdsReview adsReview, JSONObject requestObject) {
        // Nests the review's {"id": ...} map under the "adsReview" key of the request object.
        requestObject.put("adsReview", adsReview.toMap());
    }
}
