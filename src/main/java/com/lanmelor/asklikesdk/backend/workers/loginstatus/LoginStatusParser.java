package com.lanmelor.asklikesdk.backend.workers.loginstatus;

import e.a.a.d_2;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.products.ProductsPack;

class LoginStatusParser extends BackendResponseParser {
    @Override
    public Enum mapResult(d_2 responseJson, int result) {
        return parse(responseJson, result);
    }

    public LoginStatus parse(d_2 responseJson, int num) {
        // num is an ordinal into LoginStatus.values(), so reordering the enum changes the mapping,
        // and an out-of-range num throws ArrayIndexOutOfBoundsException.
        LoginStatus status = LoginStatus.values()[num];
        switch (status){
            case OK:
                d_2 data = (d_2) responseJson.get(status.getDataKey());
                status = status.withData(ProductsPack.fromMap(data));
                break;
        }
        return status;
    }
}
