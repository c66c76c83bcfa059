/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: a contact. */
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getShowName();
}
