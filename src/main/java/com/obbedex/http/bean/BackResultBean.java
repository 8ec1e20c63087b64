/*
 * A data holder that fastjson fills by property name; missing keys leave the Java defaults, so a
 * reply without a code field reads as code 0.
 */
package com.obbedex.http.bean;

/**
 * 服务端的统一返回：code为0时成功，msg为提示，obj为数据（JSON文本）。
 */
public class BackResultBean {

    private int code;
    private String msg;
    private String obj;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getObj() { return obj; }
    public void setObj(String obj) { this.obj = obj; }
}
