/*
 * Keeps one process-wide reference to the bound EarnPointsApi. Check hasApi before getApi, because
 * getApi returns null before setApi and after clearApi.
 */
package com.norveza.asklikeplus.service;

public class EarnPointsApiHolder {
    private EarnPointsApi api;
    /**
     * The constructor is package-private, so outside code reaches the shared instance only through
     * getInstance.
     */
    EarnPointsApiHolder(){ }

    public static EarnPointsApiHolder getInstance(){ return ApiHolderSingleton.instance; }

    public boolean hasApi(){ return api != null; }
    public void setApi(EarnPointsApi api) {
        this.api = api;
    }
    public void clearApi(){
        api = null;
    }
    public EarnPointsApi getApi(){ return api; }
}
