/*
 * Keeps request parameters in a map sorted by key, and turns a parameter string into encoded form
 * through PassWordEncryptorUtil.
 */
package com.cylario.xhy.base;

import com.cylario.xhy.util.encrypt.PassWordEncryptorUtil;

import java.util.Map;
import java.util.TreeMap;

public class BaseLoader {
    public Map<String, String> mParams = new TreeMap<String, String>((obj1, obj2) -> obj1
            .compareTo(obj2));

    public void initCommon6Params(String method) {

    }

    public String commonSignString(String mParams){
        String info = PassWordEncryptorUtil.encode(mParams);
        return info;
    }
}
