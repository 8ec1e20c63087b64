package com.sydatec.gamedownloader;

public enum ErrorType {
    ContentRangeError,  //分段校验错误
    WriteFileError,     //文件写入错误
    LowSpeedError,      //网速太低
    WebRequestError,    //网络请求错误
    SegmentCRCError,			//下载文件校验失败
}
