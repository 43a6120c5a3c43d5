/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: an error */
package com.aliyun.alink.linksdk.tools;

public class AError {
    private int code;
    private int subCode;
    private String msg;

    public AError(int code, int subCode, String msg) {
        this.code = code;
        this.subCode = subCode;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getMsg() {
        return msg;
    }
}
