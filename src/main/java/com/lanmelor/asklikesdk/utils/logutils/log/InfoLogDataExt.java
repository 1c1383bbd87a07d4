/*
 * Renders an info entry as header, message and newline; a null message is written as the text
 * "null" by string concatenation.
 */
package com.lanmelor.asklikesdk.utils.logutils.log;

class InfoLogDataExt extends LogData {


    public InfoLogDataExt(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public String toString() {

        checkData();

        return getLogTextHeader() +
                massage +
                getLogTextBottom();
    }

    @Override
    protected String getLogModifier() {
        return "INFO";
    }

}
