/*
 * Names two parse modes, STRICT and CAN_LOAD_PARSE_CONSTANTS, with no fields or methods of its
 * own.
 */
package com.lanmelor.asklikesdk.flow.data;

public enum ParseMode {

    STRICT,

    CAN_LOAD_PARSE_CONSTANTS;
}
