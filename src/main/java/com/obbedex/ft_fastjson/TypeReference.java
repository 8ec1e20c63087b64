package com.obbedex.ft_fastjson;

/**
 * The generic type to parse into, taken from an anonymous subclass: {@code new TypeReference<Map<String, X>>(){}}.
 */
public class TypeReference<T> extends com.alibaba.fastjson.TypeReference<T> {

    protected TypeReference() {
        super();
    }
}
