/*
 * Lists the two client platforms, web and mobile, as enum constants.
 */
package com.lanmelor.asklikesdk.flow;

public enum ClientPlatform {
    WEB,
    MOBILE
}
