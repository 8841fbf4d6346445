/* Replacement backend server (see XhyServer): contacts: patrol team, reservoir staff, river contacts in three levels, office contacts, regions, current-city directory, contact detail. */
package server;

class ContactApi {

    static void register(XhyServer s) {
    }
}
