/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A feature table of a map or feature service layer, known by its URL. queryFeaturesAsync sends
   a real ArcGIS REST query on a worker thread:
     GET <scheme>://<host:port><path of the table URL>/query?where=<where>&outFields=*&f=json
         [&geometry=<xmin>,<ymin>,<xmax>,<ymax>&geometryType=esriGeometryEnvelope
          &spatialRel=esriSpatialRelIntersects[&inSR=<wkid>]]
   host:port comes from the system property xhy.gis when set, else from the table URL. The where
   clause is the query's where clause AND-ed with the definition expression of the table's
   FeatureLayer ("1=1" when there is neither), URL-encoded as UTF-8 with spaces as %20. The
   reply's "features" (attributes plus a point {x,y} or a line {paths}) become Features; the
   reply's "fields" (or else the attribute names) become the table's fields. */
package com.esri.arcgisruntime.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.Loadable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class ServiceFeatureTable extends Loadable {
    public enum FeatureRequestMode {
        ON_INTERACTION_CACHE
    }

    public enum QueryFeatureFields {
        LOAD_ALL
    }

    private final String uri;
    private FeatureRequestMode featureRequestMode;
    private volatile FeatureLayer featureLayer;
    private volatile List<Field> fields = new ArrayList<>();

    public ServiceFeatureTable(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * The mode is stored but never read, so every query goes to the service; in the real SDK it
     * decides how requested features are cached locally.
     */
    public void setFeatureRequestMode(FeatureRequestMode featureRequestMode) {
        this.featureRequestMode = featureRequestMode;
    }

    public List<Field> getFields() {
        return fields;
    }

    /** Set by FeatureLayer: that layer's definition expression filters this table's queries. */
    public void setFeatureLayer(FeatureLayer featureLayer) {
        this.featureLayer = featureLayer;
    }

    public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters query) {
        return queryFeaturesAsync(query, QueryFeatureFields.LOAD_ALL);
    }

    public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(final QueryParameters query, QueryFeatureFields queryFields) {
        loadAsync();
        final String where = whereClause(query.whereClause);
        final Geometry geometry = query.geometry;
        return new ListenableFuture<>(new Callable<FeatureQueryResult>() {
            @Override
            public FeatureQueryResult call() throws Exception {
                return read(fetch(queryUrl(where, geometry)));
            }
        });
    }

    private String whereClause(String where) {
        FeatureLayer layer = featureLayer;
        String definition = layer == null ? null : layer.getDefinitionExpression();
        boolean hasWhere = where != null && !where.trim().isEmpty();
        boolean hasDefinition = definition != null && !definition.trim().isEmpty();
        if (hasWhere && hasDefinition) {
            return "(" + where + ") AND (" + definition + ")";
        }
        return hasWhere ? where : hasDefinition ? definition : "1=1";
    }

    private String queryUrl(String where, Geometry geometry) throws IOException {
        StringBuilder query = new StringBuilder("where=")
                .append(URLEncoder.encode(where, "UTF-8").replace("+", "%20"))
                .append("&outFields=*&f=json");
        if (geometry != null) {
            Envelope e = geometry.getExtent();
            query.append("&geometry=").append(plain(e.getXMin())).append(',').append(plain(e.getYMin()))
                    .append(',').append(plain(e.getXMax())).append(',').append(plain(e.getYMax()))
                    .append("&geometryType=esriGeometryEnvelope&spatialRel=esriSpatialRelIntersects");
            if (e.getSpatialReference() != null) {
                query.append("&inSR=").append(e.getSpatialReference().getWkid());
            }
        }
        URL table = new URL(uri);
        String hostPort = System.getProperty("xhy.gis");
        // The xhy.gis system property can send every table's queries to another host and port; the
        // real table always talks to the host in its URL.
        String authority = hostPort == null || hostPort.isEmpty() ? table.getAuthority() : hostPort;
        return table.getProtocol() + "://" + authority + table.getPath() + "/query?" + query;
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }

    private static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + address);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private FeatureQueryResult read(String body) throws IOException {
        JSONObject reply = JSON.parseObject(body, com.alibaba.fastjson.parser.Feature.OrderedField);
        JSONObject error = reply.getJSONObject("error");
        if (error != null) {
            throw new IOException("Query failed: " + error.getString("message"));
        }
        JSONObject sr = reply.getJSONObject("spatialReference");
        SpatialReference spatialReference = sr != null && sr.containsKey("wkid") ? SpatialReference.create(sr.getIntValue("wkid")) : null;

        Set<String> fieldNames = new LinkedHashSet<>();
        JSONArray replyFields = reply.getJSONArray("fields");
        if (replyFields != null) {
            for (int i = 0; i < replyFields.size(); i++) {
                fieldNames.add(replyFields.getJSONObject(i).getString("name"));
            }
        }
        List<Feature> features = new ArrayList<>();
        JSONArray items = reply.getJSONArray("features");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            Map<String, Object> attributes = new LinkedHashMap<>();
            JSONObject replyAttributes = item.getJSONObject("attributes");
            if (replyAttributes != null) {
                for (Map.Entry<String, Object> entry : replyAttributes.entrySet()) {
                    Object value = entry.getValue();
                    // Numbers stay as fastjson gives them, except that decimals become Double, and
                    // date fields stay epoch milliseconds; the real SDK types each value by its
                    // field and gives dates as Calendar objects.
                    attributes.put(entry.getKey(), value instanceof BigDecimal ? ((BigDecimal) value).doubleValue() : value);
                    if (replyFields == null) {
                        fieldNames.add(entry.getKey());
                    }
                }
            }
            features.add(new Feature(attributes, geometry(item.getJSONObject("geometry"), spatialReference), this));
        }
        if (!fieldNames.isEmpty()) {
            List<Field> tableFields = new ArrayList<>();
            for (String name : fieldNames) {
                tableFields.add(new Field(name));
            }
            // Fields are known only after a reply that names some, so getFields is empty before
            // the first query, whereas the real table has its fields once loaded.
            fields = tableFields;
        }
        return new FeatureQueryResult(features);
    }

    /** A point {x, y} or a line {paths}; anything else gives null. */
    private static Geometry geometry(JSONObject geometry, SpatialReference spatialReference) {
        if (geometry == null) {
            return null;
        }
        if (geometry.containsKey("x")) {
            return new Point(geometry.getDoubleValue("x"), geometry.getDoubleValue("y"), spatialReference);
        }
        // Polygons and multipoints also give null here, though the real table returns them as
        // geometries.
        JSONArray paths = geometry.getJSONArray("paths");
        if (paths == null) {
            return null;
        }
        List<List<Point>> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            JSONArray path = paths.getJSONArray(i);
            List<Point> part = new ArrayList<>();
            for (int j = 0; j < path.size(); j++) {
                JSONArray xy = path.getJSONArray(j);
                part.add(new Point(xy.getDoubleValue(0), xy.getDoubleValue(1), spatialReference));
            }
            parts.add(part);
        }
        return new Polyline(parts, spatialReference);
    }
}
