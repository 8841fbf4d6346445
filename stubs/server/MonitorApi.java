/* Replacement backend server (see XhyServer): real-time monitoring: station lists, station details and their chart series, video platform data, map popups. */
package server;

class MonitorApi {

    static void register(XhyServer s) {
    }
}
