/*
 * Checked exception that parsing code throws and callback error handling catches, carrying a
 * message and an optional cause.
 */
package com.bridera.bf.schoolrk.http;

/**
 * 描    述：在重写的解析方法中抛出，然后在Callback中捕获并处理的自定义异常
 */
public class MyException extends Exception {
    public MyException(String detailMessage) {
        super(detailMessage);
    }

    public MyException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
