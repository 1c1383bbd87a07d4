/*
 * Holds the single site client kind, JS; its ordinal is what gets serialized.
 */
package com.lanmelor.asklikesdk.flow;

enum SiteClientType {
    JS
}
