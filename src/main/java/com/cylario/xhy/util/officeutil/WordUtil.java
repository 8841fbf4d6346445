package com.cylario.xhy.util.officeutil;

import android.util.Xml;

import com.cylario.xhy.util.LogUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Turns a downloaded office document into an HTML page for the WebView of OfficePreviewActivity.
 * The page is written beside the document as "<document name>.html" and its path is left in
 * htmlPath. Word documents (.docx and the older .doc) give their paragraphs and tables, Excel
 * workbooks (.xlsx) one table a sheet, text files their text. Other formats, and documents that
 * cannot be read, give a page saying so.
 */
public class WordUtil {

    private static final String TAG = "WordUtil";

    /**
     * Path of the written HTML page.
     */
    public String htmlPath;

    public WordUtil(String docPath) {
        File doc = new File(docPath);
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
        String name = doc.getName().toLowerCase(Locale.US);
        if (name.endsWith(".docx")) {
            return docxToHtml(doc);
        } else if (name.endsWith(".xlsx")) {
            return xlsxToHtml(doc);
        } else if (name.endsWith(".doc")) {
            return docToHtml(doc);
        } else if (name.endsWith(".txt")) {
            return textToHtml(new String(readAll(new FileInputStream(doc)), Charset.forName("UTF-8")));
        }
        return "<p>暂不支持预览该格式的文档：" + escape(doc.getName()) + "</p>";
    }

    private void writeHtml(String title, String body) {
        Writer writer = null;
        try {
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
        ZipFile zip = new ZipFile(doc);
        try {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("no word/document.xml");
            }
            XmlPullParser parser = newParser(zip.getInputStream(entry));
            StringBuilder html = new StringBuilder();
            StringBuilder paragraph = null;
            boolean inText = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG) {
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

    // ---------------------------------------------------------------- .xlsx

    /**
     * One table a worksheet (xl/worksheets/sheetN.xml, in N order). Cells of type "s" are looked
     * up in xl/sharedStrings.xml; empty cells skipped in the file keep their column.
     */
    private String xlsxToHtml(File doc) throws IOException, XmlPullParserException {
        ZipFile zip = new ZipFile(doc);
        try {
            List<String> shared = new ArrayList<>();
            ZipEntry sharedEntry = zip.getEntry("xl/sharedStrings.xml");
            if (sharedEntry != null) {
                XmlPullParser parser = newParser(zip.getInputStream(sharedEntry));
                StringBuilder item = null;
                boolean inText = false;
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    String tag = parser.getName();
                    if (event == XmlPullParser.START_TAG) {
                        if ("si".equals(tag)) {
                            item = new StringBuilder();
                        } else if ("t".equals(tag)) {
                            inText = true;
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        if (inText && item != null) {
                            item.append(parser.getText());
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("si".equals(tag) && item != null) {
                            shared.add(item.toString());
                            item = null;
                        } else if ("t".equals(tag)) {
                            inText = false;
                        }
                    }
                    event = parser.next();
                }
            }

            Map<Integer, ZipEntry> sheets = new TreeMap<>();
            Pattern sheetName = Pattern.compile("xl/worksheets/sheet(\\d+)\\.xml");
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Matcher m = sheetName.matcher(entry.getName());
                if (m.matches()) {
                    sheets.put(Integer.valueOf(m.group(1)), entry);
                }
            }

            StringBuilder html = new StringBuilder();
            for (Map.Entry<Integer, ZipEntry> sheet : sheets.entrySet()) {
                if (sheets.size() > 1) {
                    html.append("<h4>Sheet").append(sheet.getKey()).append("</h4>");
                }
                html.append("<table>");
                XmlPullParser parser = newParser(zip.getInputStream(sheet.getValue()));
                int column = 0;
                String cellType = null;
                StringBuilder value = null;
                boolean inValue = false;
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    String tag = parser.getName();
                    if (event == XmlPullParser.START_TAG) {
                        if ("row".equals(tag)) {
                            html.append("<tr>");
                            column = 0;
                        } else if ("c".equals(tag)) {
                            int target = columnOf(parser.getAttributeValue(null, "r"));
                            while (target > column) {
                                html.append("<td></td>");
                                column++;
                            }
                            cellType = parser.getAttributeValue(null, "t");
                            value = new StringBuilder();
                        } else if ("v".equals(tag) || "t".equals(tag)) {
                            inValue = true;
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        if (inValue && value != null) {
                            value.append(parser.getText());
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("row".equals(tag)) {
                            html.append("</tr>");
                        } else if ("c".equals(tag) && value != null) {
                            String text = value.toString();
                            if ("s".equals(cellType)) {
                                try {
                                    int index = Integer.parseInt(text.trim());
                                    text = index >= 0 && index < shared.size() ? shared.get(index) : "";
                                } catch (NumberFormatException e) {
                                    text = "";
                                }
                            }
                            html.append("<td>").append(escape(text)).append("</td>");
                            column++;
                            value = null;
                        } else if ("v".equals(tag) || "t".equals(tag)) {
                            inValue = false;
                        }
                    }
                    event = parser.next();
                }
                html.append("</table>");
            }
            return html.toString();
        } finally {
            zip.close();
        }
    }

    /**
     * Zero-based column of a cell reference such as "C7" (2); -1 when there is none.
     */
    private static int columnOf(String ref) {
        if (ref == null) {
            return -1;
        }
        int column = 0;
        int i = 0;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) {
            column = column * 26 + (Character.toUpperCase(ref.charAt(i)) - 'A' + 1);
            i++;
        }
        return column - 1;
    }

    // ---------------------------------------------------------------- .doc

    /**
     * Word 97-2003 binary document: the main text is read through the piece table (CLX) of the
     * table stream. Paragraph marks end paragraphs, cell marks separate table cells and a double
     * cell mark ends a row; field instructions are left out, their results kept.
     */
    private String docToHtml(File doc) throws IOException {
        CompoundFile cf = new CompoundFile(doc);
        byte[] word = cf.stream("WordDocument");
        if (word == null || word.length < 0x22 || readU16(word, 0) != 0xA5EC) {
            throw new IOException("not a Word document");
        }
        int flags = readU16(word, 0x0A);
        if ((flags & 0x0100) != 0) {
            throw new IOException("encrypted document");
        }
        byte[] table = cf.stream((flags & 0x0200) != 0 ? "1Table" : "0Table");
        if (table == null) {
            throw new IOException("no table stream");
        }

        int pos = 32;
        int csw = readU16(word, pos);
        pos += 2 + csw * 2;
        int cslw = readU16(word, pos);
        int fibRgLw = pos + 2;
        int ccpText = readI32(word, fibRgLw + 3 * 4);
        pos = fibRgLw + cslw * 4;
        int cbRgFcLcb = readU16(word, pos);
        int fibRgFcLcb = pos + 2;
        if (cbRgFcLcb <= 33) {
            throw new IOException("no piece table");
        }
        int fcClx = readI32(word, fibRgFcLcb + 33 * 8);
        int lcbClx = readI32(word, fibRgFcLcb + 33 * 8 + 4);

        // Skip the Prc entries (0x01) up to the Pcdt (0x02).
        int p = fcClx;
        int end = fcClx + lcbClx;
        while (p < end && (table[p] & 0xFF) == 0x01) {
            p += 3 + (short) readU16(table, p + 1);
        }
        if (p >= end || (table[p] & 0xFF) != 0x02) {
            throw new IOException("bad piece table");
        }
        int lcb = readI32(table, p + 1);
        int plc = p + 5;
        int pieces = (lcb - 4) / 12;

        StringBuilder text = new StringBuilder();
        Charset cp1252 = Charset.forName("windows-1252");
        for (int i = 0; i < pieces && text.length() < ccpText; i++) {
            int cpStart = readI32(table, plc + i * 4);
            int cpEnd = readI32(table, plc + (i + 1) * 4);
            int pcd = plc + (pieces + 1) * 4 + i * 8;
            int fc = readI32(table, pcd + 2);
            boolean compressed = (fc & 0x40000000) != 0;
            int count = Math.min(cpEnd - cpStart, ccpText - text.length());
            if (count <= 0) {
                continue;
            }
            if (compressed) {
                int offset = (fc & 0x3FFFFFFF) / 2;
                if (offset + count > word.length) {
                    break;
                }
                text.append(new String(word, offset, count, cp1252));
            } else {
                int offset = fc & 0x3FFFFFFF;
                if (offset + count * 2 > word.length) {
                    break;
                }
                text.append(new String(word, offset, count * 2, Charset.forName("UTF-16LE")));
            }
        }
        return docTextToHtml(text);
    }

    private static String docTextToHtml(CharSequence text) {
        StringBuilder html = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        List<String> row = new ArrayList<>();
        int fieldDepth = 0;
        boolean[] inInstruction = new boolean[64];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case 0x13:// field begin: instruction follows
                    if (fieldDepth < inInstruction.length - 1) {
                        fieldDepth++;
                        inInstruction[fieldDepth] = true;
                    }
                    continue;
                case 0x14:// field separator: result follows
                    inInstruction[fieldDepth] = false;
                    continue;
                case 0x15:// field end
                    if (fieldDepth > 0) {
                        inInstruction[fieldDepth] = false;
                        fieldDepth--;
                    }
                    continue;
                default:
                    break;
            }
            if (fieldDepth > 0 && inInstruction[fieldDepth]) {
                continue;
            }
            switch (c) {
                case '\r':
                    if (row.isEmpty()) {
                        html.append("<p>").append(paragraph.length() > 0 ? paragraph : "&nbsp;").append("</p>");
                    } else {
                        paragraph.append("<br/>");
                        continue;
                    }
                    paragraph.setLength(0);
                    break;
                case 0x07:// cell mark; one right after another ends the row
                    if (paragraph.length() == 0 && i > 0 && text.charAt(i - 1) == 0x07) {
                        html.append("<table><tr>");
                        for (String cell : row) {
                            html.append("<td>").append(cell).append("</td>");
                        }
                        html.append("</tr></table>");
                        row.clear();
                    } else {
                        row.add(paragraph.toString());
                        paragraph.setLength(0);
                    }
                    break;
                case 0x0B:
                    paragraph.append("<br/>");
                    break;
                case 0x0C:
                    html.append("<p>").append(paragraph).append("</p><hr/>");
                    paragraph.setLength(0);
                    break;
                case '\t':
                    paragraph.append("&emsp;");
                    break;
                case 0x1E:
                    paragraph.append('-');
                    break;
                default:
                    if (c >= 0x20 || c == 0xA0) {
                        paragraph.append(escape(String.valueOf(c)));
                    }
                    break;
            }
        }
        if (paragraph.length() > 0) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        return html.toString();
    }

    /**
     * Minimal reader of the OLE compound file format that holds .doc files: it finds a stream of
     * the root storage by name and returns its bytes.
     */
    private static class CompoundFile {
        private static final int END_OF_CHAIN = -2;
        private final byte[] data;
        private final int sectorSize;
        private final int miniSectorSize;
        private final int miniCutoff;
        private final int[] fat;
        private int[] miniFat;
        private byte[] miniStream;
        private final byte[] directory;

        CompoundFile(File file) throws IOException {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                if (raf.length() > Integer.MAX_VALUE) {
                    throw new IOException("file too large");
                }
                data = new byte[(int) raf.length()];
                raf.readFully(data);
            } finally {
                raf.close();
            }
            if (data.length < 512 || readI32(data, 0) != 0xE011CFD0 || readI32(data, 4) != 0xE11AB1A1) {
                throw new IOException("not a compound file");
            }
            sectorSize = 1 << readU16(data, 0x1E);
            miniSectorSize = 1 << readU16(data, 0x20);
            int fatSectors = readI32(data, 0x2C);
            int firstDirSector = readI32(data, 0x30);
            miniCutoff = readI32(data, 0x38);
            int firstMiniFatSector = readI32(data, 0x3C);
            int firstDifatSector = readI32(data, 0x44);

            // FAT sector numbers: 109 in the header, the rest in the DIFAT chain.
            List<Integer> fatSectorList = new ArrayList<>();
            for (int i = 0; i < 109 && fatSectorList.size() < fatSectors; i++) {
                fatSectorList.add(readI32(data, 0x4C + i * 4));
            }
            int difat = firstDifatSector;
            int perDifat = sectorSize / 4 - 1;
            int guard = 0;
            while (difat >= 0 && fatSectorList.size() < fatSectors && guard++ < 100000) {
                int base = offsetOf(difat);
                for (int i = 0; i < perDifat && fatSectorList.size() < fatSectors; i++) {
                    fatSectorList.add(readI32(data, base + i * 4));
                }
                difat = readI32(data, base + perDifat * 4);
            }
            int perSector = sectorSize / 4;
            fat = new int[fatSectorList.size() * perSector];
            for (int s = 0; s < fatSectorList.size(); s++) {
                int base = offsetOf(fatSectorList.get(s));
                for (int i = 0; i < perSector; i++) {
                    fat[s * perSector + i] = base + i * 4 + 4 <= data.length ? readI32(data, base + i * 4) : END_OF_CHAIN;
                }
            }
            directory = readChain(firstDirSector, -1);

            if (firstMiniFatSector >= 0) {
                byte[] miniFatBytes = readChain(firstMiniFatSector, -1);
                miniFat = new int[miniFatBytes.length / 4];
                for (int i = 0; i < miniFat.length; i++) {
                    miniFat[i] = readI32(miniFatBytes, i * 4);
                }
            }
            // The root entry (the first) holds the mini stream.
            miniStream = readChain(readI32(directory, 116), readI32(directory, 120));
        }

        /**
         * The bytes of the stream with this name, or null when there is none.
         */
        byte[] stream(String name) {
            for (int off = 0; off + 128 <= directory.length; off += 128) {
                int nameLength = readU16(directory, off + 64);
                int type = directory[off + 66];
                if (type != 2 || nameLength < 2 || nameLength > 64) {
                    continue;
                }
                String entryName = new String(directory, off, nameLength - 2, Charset.forName("UTF-16LE"));
                if (!entryName.equals(name)) {
                    continue;
                }
                int start = readI32(directory, off + 116);
                int size = readI32(directory, off + 120);
                if (size < miniCutoff) {
                    return readMiniChain(start, size);
                }
                return readChain(start, size);
            }
            return null;
        }

        private int offsetOf(int sector) {
            return (sector + 1) * sectorSize;
        }

        private byte[] readChain(int start, int size) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int sector = start;
            int guard = 0;
            while (sector >= 0 && sector < fat.length && guard++ < fat.length) {
                int off = offsetOf(sector);
                if (off >= data.length) {
                    break;
                }
                out.write(data, off, Math.min(sectorSize, data.length - off));
                sector = fat[sector];
            }
            byte[] bytes = out.toByteArray();
            if (size >= 0 && size < bytes.length) {
                byte[] cut = new byte[size];
                System.arraycopy(bytes, 0, cut, 0, size);
                return cut;
            }
            return bytes;
        }

        private byte[] readMiniChain(int start, int size) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int sector = start;
            int guard = 0;
            while (miniFat != null && sector >= 0 && sector < miniFat.length && guard++ < miniFat.length) {
                int off = sector * miniSectorSize;
                if (off >= miniStream.length) {
                    break;
                }
                out.write(miniStream, off, Math.min(miniSectorSize, miniStream.length - off));
                sector = miniFat[sector];
            }
            byte[] bytes = out.toByteArray();
            if (size >= 0 && size < bytes.length) {
                byte[] cut = new byte[size];
                System.arraycopy(bytes, 0, cut, 0, size);
                return cut;
            }
            return bytes;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String textToHtml(String text) {
        StringBuilder html = new StringBuilder();
        for (String line : text.split("\r\n|\n|\r", -1)) {
            html.append("<p>").append(line.length() > 0 ? escape(line) : "&nbsp;").append("</p>");
        }
        return html.toString();
    }

    private static XmlPullParser newParser(InputStream in) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        return parser;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static int readU16(byte[] b, int off) {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8);
    }

    private static int readI32(byte[] b, int off) {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
    }

    private static String escape(String s) {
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
