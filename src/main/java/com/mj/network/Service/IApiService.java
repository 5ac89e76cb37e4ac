/*
 * Every call takes a RequestSetting and, when asynchronous, an ApiServiceCallback that receives
 * the body or the failure. oauthByLisence also comes in a blocking form that returns the body
 * itself and throws the same two exception types that onFail receives.
 */
package com.mj.network.Service;

import android.accounts.NetworkErrorException;

import com.mj.network.Callback.ApiServiceCallback;
import com.mj.network.Common.Bean.RequestSetting;

import java.io.IOException;
import java.io.InputStream;

/**
 * The catalogue API calls. The asynchronous ones answer through the callback; the synchronous ones
 * block and must not run on the UI thread.
 */
public interface IApiService {

    void oauthByLisence(RequestSetting requestSetting, ApiServiceCallback callback);

    String oauthByLisence(RequestSetting requestSetting) throws IOException, NetworkErrorException;

    void vinQuery(RequestSetting requestSetting, ApiServiceCallback callback);

    void queryPartsByDraw(RequestSetting requestSetting, ApiServiceCallback callback);

    void queryRecommendPartsBySelected(RequestSetting requestSetting, ApiServiceCallback callback);

    void queryRelatedParts(RequestSetting requestSetting, ApiServiceCallback callback);

    void queryPartsByKey(RequestSetting requestSetting, ApiServiceCallback callback);

    void queryThinkedKeys(RequestSetting requestSetting, ApiServiceCallback callback);

    void getPartThumbnail(RequestSetting requestSetting, ApiServiceCallback callback);

    void getPartEPCBitmap(RequestSetting requestSetting, ApiServiceCallback callback);

    void estimateByParts(RequestSetting requestSetting, ApiServiceCallback callback);

    void queryVehicleBodyImg(RequestSetting requestSetting, ApiServiceCallback callback);

    /**
     * Takes a full address instead of a RequestSetting and returns the answer as a stream for the
     * caller to read; it blocks like the synchronous oauthByLisence.
     */
    InputStream downloadSync(String url) throws IOException, NetworkErrorException;

    void queryPartAnalysis(RequestSetting requestSetting, ApiServiceCallback callback);
}
