/* Replacement backend server (see XhyServer): the "me" tab: profile and score, assessment history,
   subordinates, messages. */
package server;

import com.alibaba.fastjson.JSONObject;

class MyApi {

    static void register(XhyServer s) {
    }

    /** The user's unread messages. */
    static int unread(XhyServer s, String userid) {
        int count = 0;
        for (Object o : s.list("messages")) {
            JSONObject message = (JSONObject) o;
            if (userid.equals(message.getString("userid")) && !message.getBooleanValue("read")) {
                count++;
            }
        }
        return count;
    }
}
