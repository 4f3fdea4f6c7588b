/*
 * Splits a payment result string on semicolons and keeps the braced values of resultStatus and
 * result, skipping any other part; a null string leaves both fields null.
 */
package com.briteza.app.pay;

/**
 * 支付宝返回结果: resultStatus={...};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) resultStatus = value(part, "resultStatus");
            // The '=' keeps a resultStatus part from also matching here.
            if (part.startsWith("result=")) result = value(part, "result");
        }
    }

    private String value(String part, String key) {
        String prefix = key + "={";
        // Takes the text between "key={" and the last '}', e.g. "result={abc}" gives "abc".
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
