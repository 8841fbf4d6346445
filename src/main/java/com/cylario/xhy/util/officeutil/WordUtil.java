/*
 * The constructor does all the work: it fixes htmlPath, asks convert for the body, and then always
 * calls writeHtml, so a caller reads htmlPath right after construction. convert sends names ending
 * in .docx, in any letter case, to docxToHtml. docxToHtml streams word/document.xml through a
 * namespace-aware pull parser, and every piece of document text and the title pass through escape.
 * A reading failure becomes an error body rather than leaving the constructor. A write failure is
 * only logged, so the file at htmlPath may then be missing.
 */
package com.cylario.xhy.util.officeutil;

import android.util.Xml;

import com.cylario.xhy.util.LogUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Turns a downloaded office document into an HTML page for the WebView of OfficePreviewActivity.
 * The page is written beside the document as "<document name>.html" and its path is left in
 * htmlPath. Word documents (.docx) give their paragraphs and tables. Other formats, and documents
 * that cannot be read, give a page saying so.
 */
public class WordUtil {

    private static final String TAG = "WordUtil";

    /**
     * Path of the written HTML page.
     */
    public String htmlPath;

    public WordUtil(String docPath) {
        File doc = new File(docPath);
        // The suffix is appended to the full name, so "a.docx" becomes "a.docx.html" in the same
        // directory; an existing file of that name is overwritten.
        htmlPath = docPath + ".html";
        String body;
        try {
            body = convert(doc);
        } catch (Exception e) {
            LogUtil.printE(TAG, "cannot read " + docPath + ": " + e);
            body = "<p>文档无法打开：" + escape(doc.getName()) + "</p>";
        }
        writeHtml(doc.getName(), body);
    }

    private String convert(File doc) throws IOException, XmlPullParserException {
        // Locale.US keeps the lower-casing independent of the device language, so "REPORT.DOCX"
        // matches as well.
        String name = doc.getName().toLowerCase(Locale.US);
        if (name.endsWith(".docx")) {
            return docxToHtml(doc);
        }
        // .doc and every other suffix end here and give a page, not an exception.
        return "<p>暂不支持预览该格式的文档：" + escape(doc.getName()) + "</p>";
    }

    private void writeHtml(String title, String body) {
        Writer writer = null;
        try {
            // Written as UTF-8 to match the charset declared in the page head.
            writer = new OutputStreamWriter(new FileOutputStream(htmlPath), "UTF-8");
            writer.write("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                    + "<title>" + escape(title) + "</title>"
                    + "<style>body{font-size:16px;line-height:1.6;padding:8px;word-wrap:break-word;}"
                    + "table{border-collapse:collapse;margin:8px 0;}"
                    + "td{border:1px solid #999;padding:4px;vertical-align:top;}</style>"
                    + "</head><body>");
            writer.write(body);
            writer.write("</body></html>");
        } catch (IOException e) {
            LogUtil.printE(TAG, "cannot write " + htmlPath + ": " + e);
        } finally {
            // Closing flushes the writer, so it happens on every path; a failure to close is
            // dropped.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---------------------------------------------------------------- .docx

    /**
     * Reads word/document.xml: w:p paragraphs with their w:t texts, w:tab and w:br, and w:tbl
     * tables (w:tr rows, w:tc cells).
     */
    private String docxToHtml(File doc) throws IOException, XmlPullParserException {
        // The finally block closes the zip on every path, including the throw for a missing entry.
        ZipFile zip = new ZipFile(doc);
        try {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("no word/document.xml");
            }
            // With namespaces on, getName returns local names, so "w:p" arrives as "p" and the
            // checks below compare bare names.
            XmlPullParser parser = newParser(zip.getInputStream(entry));
            StringBuilder html = new StringBuilder();
            // Non-null only between a p start and its end; text, tabs and breaks outside a
            // paragraph are dropped.
            StringBuilder paragraph = null;
            // Limits collected text to w:t content, so whitespace between other elements is not
            // shown.
            boolean inText = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events; each comparison puts the literal first, so a
                // null name just matches nothing.
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // Table tags go straight into html while paragraph text is buffered; a cell's
                    // paragraphs are written at their p end tag, which falls before the cell's
                    // end, so they land inside the <td>.
                    if ("tbl".equals(tag)) {
                        html.append("<table>");
                    } else if ("tr".equals(tag)) {
                        html.append("<tr>");
                    } else if ("tc".equals(tag)) {
                        html.append("<td>");
                    } else if ("p".equals(tag)) {
                        paragraph = new StringBuilder();
                    } else if ("t".equals(tag)) {
                        inText = true;
                    } else if ("tab".equals(tag) && paragraph != null) {
                        paragraph.append("&emsp;");
                    } else if (("br".equals(tag) || "cr".equals(tag)) && paragraph != null) {
                        paragraph.append("<br/>");
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if (inText && paragraph != null) {
                        paragraph.append(escape(parser.getText()));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("tbl".equals(tag)) {
                        html.append("</table>");
                    } else if ("tr".equals(tag)) {
                        html.append("</tr>");
                    } else if ("tc".equals(tag)) {
                        html.append("</td>");
                    } else if ("p".equals(tag) && paragraph != null) {
                        // An empty paragraph becomes a non-breaking space, so the blank line keeps
                        // its height on the page.
                        html.append("<p>").append(paragraph.length() > 0 ? paragraph : "&nbsp;").append("</p>");
                        paragraph = null;
                    } else if ("t".equals(tag)) {
                        inText = false;
                    }
                }
                event = parser.next();
            }
            return html.toString();
        } finally {
            zip.close();
        }
    }

    private static XmlPullParser newParser(InputStream in) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        return parser;
    }

    /**
     * Escapes the four characters that matter in element text and the title, e.g. "a<b & c" gives
     * "a&lt;b &amp; c"; single quotes pass unchanged because no attribute value is built from this
     * text.
     */
    private static String escape(String s) {
        // A null parser text or name adds nothing.
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }
}
