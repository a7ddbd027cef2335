// Stand-in for iFlytek MSC's ErrorCode: the codes the stand-in recogniser reports.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_BUSY = 21003;
}
