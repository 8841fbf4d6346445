package com.cylario.xhy.api;

public class ApiConfig {
    /**
     * The server; the system property xhy.server (e.g. "http://127.0.0.1:8003/") points it elsewhere.
     */
    public static final String BASEIP = System.getProperty("xhy.server", "http://203.0.113.10:8003/");

    public final static String BASEURL_WX = BASEIP+"hzsysqz/";
    /**
     * Endpoint names are appended directly, e.g. BASEURL+"EventApp-updateEvent.do" gives
     * ".../hzsysqz/app-EventApp-updateEvent.do".
     */
    public final static String BASEURL = BASEURL_WX+"app-";

    public final static String DOCURL = "hzsysqz/pages/pdfjs/web/test_view.jsp?fileurl=/hzz_file/20171024/yiheyice/54047344-0064-496b-af12-ba2c5ea917d2.pdf";

}
