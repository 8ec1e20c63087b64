package com.dratetor.router.model;

public class Language {

    /** Simplified Chinese, the default language. */
    public static final String CN = "cn";
}
