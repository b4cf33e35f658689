/*
 * Stand-in for the ad service's request for an ad; it carries nothing.
 */
package com.ralviza.cuacagempaid.utils;

public class AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
