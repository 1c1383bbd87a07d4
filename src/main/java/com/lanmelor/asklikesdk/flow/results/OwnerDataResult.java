package com.lanmelor.asklikesdk.flow.results;

import com.lanmelor.asklikesdk.ask.data.OwnerData;

/**
 * Outcome of reloading the owner's profile from the site. OK carries the profile;
 * NOT_AUTHENTICATED: the site no longer knows the session.
 */
public enum OwnerDataResult {
    OK,
    NOT_AUTHENTICATED,
    PARSE_EXCEPTION,
    IO_EXCEPTION;

    private OwnerData ownerData;

    public OwnerDataResult withData(OwnerData ownerData) {
        this.ownerData = ownerData;
        return this;
    }

    public OwnerData getOwnerData() {
        return ownerData;
    }
}
