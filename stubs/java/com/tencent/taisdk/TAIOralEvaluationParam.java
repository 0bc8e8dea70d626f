// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIOralEvaluationParam (not
// served). The stand-in scores on the device, so appId, secretId and secretKey are kept but not
// used. serverType 0 English, 1 Chinese; scoreCoeff 1.0 (strict) to 4.0 (lenient).
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String sessionId;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int fileType;
    public double scoreCoeff = 1.0;
    public String refText;
    public String secretId;
    public String secretKey;
}
