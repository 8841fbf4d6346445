/* Replacement backend server (see XhyServer): rivers and lakes: the user's rivers, one-river-one-file,
   one-river-one-policy, facilities, reservoirs. */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class RiverApi {

    static void register(XhyServer s) {
    }

    /** The reaches the user is chief or patroller of. */
    static List<JSONObject> reachesOf(XhyServer s, String userid) {
        List<JSONObject> reaches = new ArrayList<>();
        for (Object o : s.list("reaches")) {
            JSONObject reach = (JSONObject) o;
            if (reach.getJSONArray("chiefs").contains(userid) || reach.getJSONArray("patrols").contains(userid)) {
                reaches.add(reach);
            }
        }
        return reaches;
    }
}
