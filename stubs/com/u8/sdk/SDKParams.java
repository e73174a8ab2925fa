package com.u8.sdk;

import java.util.Map;

/** Stand-in for the host framework's SDKParams: the host's settings for the plug-in. */
public class SDKParams {
    private final Map<String, String> configs;

    public SDKParams(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return configs.get(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(configs.get(key));
    }
}
