/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: its enumerations. */
package com.alibaba.mobileim.channel;

public class YWEnum {
    public enum SendImageResolutionType {
        ORIGINAL_IMAGE
    }
}
