/* Replacement backend server (see XhyServer): work: event records and their handling, tasks, complaints, daily records, assessment ranking, analysis, policies, news, experience, notices. */
package server;

class WorkApi {

    static void register(XhyServer s) {
    }
}
