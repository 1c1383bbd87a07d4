/*
 * Carries the result of a request: status code, body text and an optional redirect location. The
 * redirect location stays null when the two-argument constructor is used.
 */
package com.lanmelor.asklikesdk.utils.http.response;

public class HttpResponse {

    private int responseCode;
    private String responseText;
    private String redirectLocation;

    public HttpResponse(int responseCode, String responseText) {
        this.responseCode = responseCode;
        this.responseText = responseText;
    }

    /**
     * Used when the response carries a redirect target alongside its code and text.
     */
    public HttpResponse(int responseCode, String responseText, String redirectLocation) {
        this.responseCode = responseCode;
        this.responseText = responseText;
        this.redirectLocation = redirectLocation;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public String getRedirectLocation() {
        return redirectLocation;
    }

    public void setRedirectLocation(String redirectLocation) {
        this.redirectLocation = redirectLocation;
    }

    @Override
    public String toString() {
        // Blank lines are folded only for display. For example, "a\n\nb" prints as "a\nb", while
        // responseLength still reports 4, the original length, or 0 when the text is null.
        String handledText = responseText != null ? responseText.replace("\n\n", "\n") : null;

        return "HttpResponse{" +
                "responseCode=" + responseCode +
                ", redirectLocation='" + redirectLocation + '\'' +
                ", responseLength='" + (responseText != null ? responseText.length() : 0) + '\'' +
                ", responseText='" + handledText + '\'' +
                '}';
    }

    public Object getLocation() {
        return null;
    }
}
