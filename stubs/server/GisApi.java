/* Replacement backend server (see XhyServer): the GIS map's feature services. A layer's query
   (/arcgis/rest/services/<layer path>/query) answers the layer's features from the data. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class GisApi {

    static void register(XhyServer s) {
    }

    static Object query(XhyServer s, String path, XhyServer.Req r) {
        String layer = path.endsWith("/query") ? path.substring(0, path.length() - "/query".length()) : path;
        JSONObject answer = new JSONObject(true);
        JSONObject gis = s.data.getJSONObject("gis");
        JSONArray features = gis == null ? null : gis.getJSONArray(layer);
        answer.put("features", features == null ? new JSONArray() : features);
        return answer;
    }
}
