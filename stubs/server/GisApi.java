/* Replacement backend server (see XhyServer): the GIS map's feature services. A layer's query
   (GET /arcgis/rest/services/<layer path>/query?where=..&outFields=*&f=json[&geometry=xmin,ymin,xmax,ymax
   &geometryType=esriGeometryEnvelope&spatialRel=esriSpatialRelIntersects&inSR=..]) answers, as ArcGIS
   REST does, the layer's features that match the where clause and intersect the envelope. The features
   (attributes plus a point {x, y} or a polyline {paths}) are in the data under "gis", keyed by the layer
   path after /arcgis/rest/services/, e.g. "hezhang/qzriver/MapServer/1".
   The where clause takes comparisons (=, <>, !=, <, >, <=, >=, LIKE and NOT LIKE with % and _) of field
   names, 'strings' and numbers, joined by AND / OR / NOT with parentheses, as in
   "(NAME like '%X%') AND (CITY_ID = '370781' or AREA_ID = '370781')" or "1=1". Field names and keywords
   are case-insensitive, LIKE too; a field the feature lacks is null and matches nothing. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Answers an ArcGIS REST layer query from the "gis" data. query cuts the path down to the layer
 * key and parses the where clause once in Where, so a malformed clause gives an error object
 * before any feature is read. It then parses the optional envelope and keeps each feature whose
 * attributes pass the clause and whose point or polyline meets the envelope. Where holds its parse
 * position and the current attributes, so one instance checks features one at a time.
 */
class GisApi {

    static final String PREFIX = "/arcgis/rest/services/";

    static void register(XhyServer s) {
    }

    static Object query(XhyServer s, String path, XhyServer.Req r) {
        String layer = path.endsWith("/query") ? path.substring(0, path.length() - "/query".length()) : path;
        if (layer.startsWith(PREFIX)) {
            layer = layer.substring(PREFIX.length());
        }
        JSONObject gis = s.data.getJSONObject("gis");
        JSONArray features = gis == null ? null : gis.getJSONArray(layer);
        if (features == null) {
            return error(400, "Invalid URL: no layer " + layer);
        }
        Where where;
        double[] envelope;
        try {
            where = new Where(r.get("where").isEmpty() ? "1=1" : r.get("where"));
            // inSR, geometryType and spatialRel are never read: the envelope is always taken in
            // the stored coordinates and tested for plain intersection, whereas ArcGIS projects
            // the geometry from inSR and honours the other spatial relations.
            envelope = envelope(r.get("geometry"));
        } catch (IllegalArgumentException e) {
            return error(400, "Unable to complete operation: " + e.getMessage());
        }
        JSONArray hits = new JSONArray();
        Set<String> fieldNames = new LinkedHashSet<>();
        for (Object o : features) {
            JSONObject feature = (JSONObject) o;
            JSONObject attributes = feature.getJSONObject("attributes");
            fieldNames.addAll(attributes.keySet());
            if (where.matches(attributes) && (envelope == null || intersects(feature.getJSONObject("geometry"), envelope))) {
                // Each hit is the whole stored feature, whatever outFields or returnGeometry ask
                // for, where ArcGIS returns only the requested fields and drops geometry when
                // returnGeometry is false.
                hits.add(feature);
            }
        }
        JSONObject answer = new JSONObject(true);
        JSONArray fields = new JSONArray();
        for (String name : fieldNames) {
            JSONObject field = new JSONObject(true);
            // Fields carry only a name here, while ArcGIS also gives each field its type and
            // alias.
            field.put("name", name);
            fields.add(field);
        }
        JSONObject sr = new JSONObject(true);
        // The spatial reference is fixed at wkid 4490 whatever the data or the request says, where
        // ArcGIS reports the layer's reference or the requested output one.
        sr.put("wkid", 4490);
        answer.put("spatialReference", sr);
        answer.put("fields", fields);
        answer.put("features", hits);
        return answer;
    }

    private static JSONObject error(int code, String message) {
        JSONObject error = new JSONObject(true);
        error.put("code", code);
        error.put("message", message);
        JSONObject answer = new JSONObject(true);
        answer.put("error", error);
        return answer;
    }

    /** xmin,ymin,xmax,ymax, or null when the query has no geometry. */
    private static double[] envelope(String geometry) {
        if (geometry.trim().isEmpty()) {
            return null;
        }
        String[] parts = geometry.split(",");
        if (parts.length != 4) {
            throw new IllegalArgumentException("geometry must be xmin,ymin,xmax,ymax");
        }
        double[] e = new double[4];
        for (int i = 0; i < 4; i++) {
            try {
                e[i] = Double.parseDouble(parts[i].trim());
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException("geometry must be xmin,ymin,xmax,ymax");
            }
        }
        return e;
    }

    /** A point inside the envelope, or a polyline with a segment that crosses it. */
    static boolean intersects(JSONObject geometry, double[] e) {
        if (geometry == null) {
            return false;
        }
        if (geometry.containsKey("x")) {
            double x = geometry.getDoubleValue("x");
            double y = geometry.getDoubleValue("y");
            return x >= e[0] && x <= e[2] && y >= e[1] && y <= e[3];
        }
        JSONArray paths = geometry.getJSONArray("paths");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            JSONArray path = paths.getJSONArray(i);
            for (int j = 0; j < path.size(); j++) {
                JSONArray a = path.getJSONArray(j);
                JSONArray b = path.getJSONArray(Math.min(j + 1, path.size() - 1));
                if (segmentCrosses(a.getDoubleValue(0), a.getDoubleValue(1), b.getDoubleValue(0), b.getDoubleValue(1), e)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Liang-Barsky: whether the segment (x0,y0)-(x1,y1) has a part inside the envelope. */
    private static boolean segmentCrosses(double x0, double y0, double x1, double y1, double[] e) {
        double dx = x1 - x0;
        double dy = y1 - y0;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {x0 - e[0], e[2] - x0, y0 - e[1], e[3] - y0};
        double from = 0;
        double to = 1;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return false;
                }
            } else {
                double t = q[i] / p[i];
                if (p[i] < 0) {
                    from = Math.max(from, t);
                } else {
                    to = Math.min(to, t);
                }
            }
        }
        return from <= to;
    }

    /** A parsed where clause: a recursive-descent parser over its tokens, evaluated per feature. */
    static final class Where {
        private final List<String> tokens = new ArrayList<>();
        private int at;
        private Map<String, Object> attributes;

        Where(String text) {
            tokenize(text);
            // parse once now so that a malformed clause is refused before any feature is looked at
            attributes = new java.util.HashMap<>();
            at = 0;
            orExpression();
            if (at != tokens.size()) {
                throw new IllegalArgumentException("unexpected '" + tokens.get(at) + "' in where clause");
            }
        }

        boolean matches(Map<String, Object> attributes) {
            this.attributes = attributes;
            at = 0;
            return orExpression();
        }

        private void tokenize(String text) {
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    StringBuilder literal = new StringBuilder("'");
                    i++;
                    while (true) {
                        if (i >= text.length()) {
                            throw new IllegalArgumentException("unterminated string in where clause");
                        }
                        char d = text.charAt(i++);
                        if (d == '\'') {
                            if (i < text.length() && text.charAt(i) == '\'') {
                                literal.append('\'');
                                i++;
                            } else {
                                break;
                            }
                        } else {
                            literal.append(d);
                        }
                    }
                    tokens.add(literal.toString());
                } else if ("()".indexOf(c) >= 0) {
                    tokens.add(String.valueOf(c));
                    i++;
                } else if ("=<>!".indexOf(c) >= 0) {
                    int j = i + 1;
                    while (j < text.length() && "=<>".indexOf(text.charAt(j)) >= 0) {
                        j++;
                    }
                    tokens.add(text.substring(i, j));
                    i = j;
                } else {
                    int j = i;
                    while (j < text.length() && !Character.isWhitespace(text.charAt(j)) && "()'=<>!".indexOf(text.charAt(j)) < 0) {
                        j++;
                    }
                    tokens.add(text.substring(i, j));
                    i = j;
                }
            }
        }

        private String peek() {
            return at < tokens.size() ? tokens.get(at) : null;
        }

        private boolean keyword(String word) {
            String t = peek();
            if (t != null && t.equalsIgnoreCase(word)) {
                at++;
                return true;
            }
            return false;
        }

        private String next() {
            if (at >= tokens.size()) {
                throw new IllegalArgumentException("where clause ends too soon");
            }
            return tokens.get(at++);
        }

        private boolean orExpression() {
            boolean value = andExpression();
            while (keyword("or")) {
                value = andExpression() | value;
            }
            return value;
        }

        private boolean andExpression() {
            boolean value = notExpression();
            while (keyword("and")) {
                value = notExpression() & value;
            }
            return value;
        }

        private boolean notExpression() {
            if (keyword("not")) {
                return !notExpression();
            }
            if (keyword("(")) {
                boolean value = orExpression();
                if (!keyword(")")) {
                    throw new IllegalArgumentException("missing ) in where clause");
                }
                return value;
            }
            return comparison();
        }

        private boolean comparison() {
            Object left = operand(next());
            String op = next();
            boolean negate = false;
            if (op.equalsIgnoreCase("not")) {
                negate = true;
                op = next();
            }
            Object right = operand(next());
            if (left == null || right == null) {
                return false;
            }
            boolean result;
            switch (op.toLowerCase(Locale.ROOT)) {
                case "like":
                    result = like(String.valueOf(left), String.valueOf(right));
                    break;
                case "=":
                    result = compare(left, right) == 0;
                    break;
                case "<>":
                case "!=":
                    result = compare(left, right) != 0;
                    break;
                case "<":
                    result = compare(left, right) < 0;
                    break;
                case ">":
                    result = compare(left, right) > 0;
                    break;
                case "<=":
                    result = compare(left, right) <= 0;
                    break;
                case ">=":
                    result = compare(left, right) >= 0;
                    break;
                default:
                    throw new IllegalArgumentException("unknown operator '" + op + "' in where clause");
            }
            return negate != result;
        }

        /** A 'string' literal, a number, or a field's value (null when the feature lacks it). */
        private Object operand(String token) {
            if (token.startsWith("'")) {
                return token.substring(1);
            }
            if (token.matches("-?\\d+(\\.\\d+)?")) {
                return new BigDecimal(token);
            }
            if (!token.matches("[\\p{L}_][\\p{L}\\p{N}_]*")) {
                throw new IllegalArgumentException("unexpected '" + token + "' in where clause");
            }
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(token)) {
                    return entry.getValue();
                }
            }
            return null;
        }

        /** Numbers compare by value when both sides read as numbers, anything else as text. */
        private static int compare(Object left, Object right) {
            try {
                return new BigDecimal(String.valueOf(left).trim()).compareTo(new BigDecimal(String.valueOf(right).trim()));
            } catch (NumberFormatException e) {
                return String.valueOf(left).compareTo(String.valueOf(right));
            }
        }

        private static boolean like(String value, String pattern) {
            StringBuilder regex = new StringBuilder();
            for (char c : pattern.toCharArray()) {
                if (c == '%') {
                    regex.append(".*");
                } else if (c == '_') {
                    regex.append('.');
                } else {
                    regex.append(Pattern.quote(String.valueOf(c)));
                }
            }
            return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL)
                    .matcher(value).matches();
        }
    }
}
