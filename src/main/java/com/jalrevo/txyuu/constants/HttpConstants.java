package com.jalrevo.txyuu.constants;

public class HttpConstants {

    private static final String HOST = System.getProperty("txyuu.host", "https://api.app.example/");
    /**
     * BASE_URL is HOST + "API/", so it always ends with a slash.
     */
    public static final String BASE_URL = HOST + "API/";

    public static final long TIMEOUT = 60;

    public static final String erCodeDownUrl = "https://www.app.example/download/app_release.png";

    public static final String gpPrivateUrl = "https://www.app.example/gplogin.html";


    /**
     * Built from HOST, not BASE_URL, so it has no API/ segment.
     */
    public static final String DEFAULT_HEAD_URL = HOST + "img/defaultHead.png";

    //PK
    public static final String CHALLENGE = "GetPKUserServer";
    /**
     * The full socket address is written out, not built from HOST, so it is set on its own
     * (system property txyuu.pkUrl). Its last path segment matches CHALLENGE.
     */
    public static final String pkUrl = System.getProperty("txyuu.pkUrl", "wss://api.app.example/api/pk/GetPKUserServer");
    public static final long WEBSOCKET_TIMEOUT = 60;
}
