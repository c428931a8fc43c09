/*
 * Builds the default avatar image URL by appending an image path to the service host.
 */
package com.tencent.qcloud.tim.uikit;

public class IMHttpConstants {
    private static final String HOST = "http://api.example/";
    public static final String DEFAULT_HEAD_URL = HOST+"img/defaultHead.png";
}
