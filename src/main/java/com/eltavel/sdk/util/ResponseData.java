/*
 * Response envelope holding a status code and any payload; success fills in code 200.
 */
package com.eltavel.sdk.util;

import lombok.Data;

@Data
public class ResponseData {
    private Integer code;
    private Object data;

    public static ResponseData success(Object data) {
        ResponseData responseData = new ResponseData();
        responseData.setCode(200);
        responseData.setData(data);
        return responseData;
    }
}
