/* Replacement backend server (see XhyServer): the river chief's home tab: news, warnings, counters, notices, river cards, rankings, assessments, governance, follows. */
package server;

class HomeApi {

    static void register(XhyServer s) {
    }
}
