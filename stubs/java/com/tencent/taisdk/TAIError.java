// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIError (not served).
// code 0 is success; this stand-in also uses 1 for bad parameters and 2 for a recorder failure.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;
    public String requestId;

    public TAIError(int code, String desc, String requestId) {
        this.code = code;
        this.desc = desc;
        this.requestId = requestId;
    }
}
