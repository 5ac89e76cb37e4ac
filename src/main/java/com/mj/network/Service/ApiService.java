/*
 * Maps each parts-query operation to a server path and hands it, with the caller's RequestSetting,
 * to RequestExecutor. Asynchronous methods report through an ApiServiceCallback, while the
 * synchronous login returns the response string and downloadSync returns a stream. Every path is
 * joined to a base address chosen by the current environment in buildUrl, except in downloadSync,
 * which uses the URL it is given unchanged. Some operations share a path, so they differ only in
 * the RequestSetting the caller builds.
 */
package com.mj.network.Service;

import android.accounts.NetworkErrorException;

import com.mj.base.App.MJBase;
import com.mj.network.Callback.ApiServiceCallback;
import com.mj.network.Common.Bean.RequestSetting;

import java.io.IOException;
import java.io.InputStream;

import unnamed.RequestExecutor;

public class ApiService implements IApiService {
    /**
     * Paths are relative and have no leading slash, because every base in buildUrl ends in a
     * slash.
     */
    private static class ApiPaths {
        private static final String loginByLicensePath = "oauth/loginByLicense";

        private static final String vinQueryPath = "service/common/vehicle/vinQuery";

        /**
         * Shared by queryPartsByDraw and queryRecommendPartsBySelected.
         */
        private static final String partRecommendPath = "service/common/part/partRecommendV1";
        public static final String queryPartAnalysisPath = "service/common/part/queryPartAnalysis";
        public static final String vehicleBodyImagePath = "product/sdk/vehicle/bodyImage";                          //车身图片

        public static final String estimatePath = "product/sdk/calculate/estimate";

        /**
         * Shared by getPartThumbnail and getPartEPCBitmap.
         */
        public static final String partImagePath = "service/common/part/reqPartImage";                              //缩略图/零件详情图

        public static final String queryPartByKeyPath = "service/common/part/queryPartByKey";                       //关键字查件

        /**
         * Requested by queryRelatedParts.
         */
        public static final String queryPartByImagePath = "service/common/part/queryPartByImage";
    }

    /**
     * Reads the environment on every call, so a change takes effect on the next request. Any value
     * other than the three named ones, including a different letter case, gets the same base as
     * RELEASE. For example, UAT plus vinQueryPath yields the UAT base followed by
     * service/common/vehicle/vinQuery.
     */
    private String buildUrl(String path) {
        StringBuilder stringBuilder = new StringBuilder();

        switch (MJBase.getEnvironmentType()) {
            case "DEV":
                stringBuilder.append("http://203.0.113.10:8012/");
                break;
            case "UAT":
                stringBuilder.append("https://api.partsquery.example:7045/");
                break;
            case "RELEASE":
                stringBuilder.append("https://api.partsquery.example:8045/");
                break;
            default:
                stringBuilder.append("https://api.partsquery.example:8045/");
                break;
        }
        stringBuilder.append(path);

        return stringBuilder.toString();
    }

    @Override
    public void oauthByLisence(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.loginByLicensePath), requestSetting, callback);
    }

    /**
     * Waits for the response on the calling thread and returns it as a string; failures surface as
     * the declared exceptions instead of through a callback.
     */
    @Override
    public String oauthByLisence(RequestSetting requestSetting) throws IOException, NetworkErrorException {
        return RequestExecutor.executeSync(buildUrl(ApiPaths.loginByLicensePath), requestSetting);
    }

    @Override
    public void vinQuery(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.vinQueryPath), requestSetting, callback);
    }

    @Override
    public void queryPartsByDraw(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.partRecommendPath), requestSetting, callback);
    }

    @Override
    public void queryRecommendPartsBySelected(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.partRecommendPath), requestSetting, callback);
    }

    @Override
    public void queryRelatedParts(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.queryPartByImagePath), requestSetting, callback);
    }

    @Override
    public void queryPartsByKey(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.queryPartByKeyPath), requestSetting, callback);
    }

    @Override
    public void queryThinkedKeys(RequestSetting requestSetting, ApiServiceCallback callback) {

    }

    @Override
    public void getPartThumbnail(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.partImagePath), requestSetting, callback);
    }

    @Override
    public void getPartEPCBitmap(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.partImagePath), requestSetting, callback);
    }

    @Override
    public void estimateByParts(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.estimatePath), requestSetting, callback);
    }

    @Override
    public void queryVehicleBodyImg(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.vehicleBodyImagePath), requestSetting, callback);
    }

    /**
     * Takes a complete URL; no environment base is added.
     */
    @Override
    public InputStream downloadSync(String url) throws IOException, NetworkErrorException {
        return RequestExecutor.download(url);
    }

    @Override
    public void queryPartAnalysis(RequestSetting requestSetting, ApiServiceCallback callback) {
        RequestExecutor.execute(buildUrl(ApiPaths.queryPartAnalysisPath), requestSetting, callback);
    }
}
