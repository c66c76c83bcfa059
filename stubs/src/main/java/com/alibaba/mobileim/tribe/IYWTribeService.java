/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the group chats of the user, kept in memory. */
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.HashMap;
import java.util.Map;

public class IYWTribeService {
    private final Map<Long, YWTribe> tribes = new HashMap<Long, YWTribe>();

    /** The tribe with that id; one first asked for is known by its id only, with no name. */
    public YWTribe getTribe(long tribeId) {
        YWTribe tribe = tribes.get(tribeId);
        if (tribe == null) {
            tribe = new YWTribe(tribeId, null);
            tribes.put(tribeId, tribe);
        }
        return tribe;
    }
}
