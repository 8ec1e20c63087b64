package com.dratetor.router.model;

public class Common {

    /** The channel component's param under which the component params are kept. */
    public static final String COMPONENT_PARAMS = "component_params";
}
