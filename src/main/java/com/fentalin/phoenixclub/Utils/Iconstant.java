package com.fentalin.phoenixclub.Utils;

/**
 * The servers' addresses. The system property phoenixclub.server (such as http://127.0.0.1:8080),
 * when set, replaces the scheme and host of each and keeps its path.
 */
public interface Iconstant {

    String WEB_API_URL = server("https://api.example/web/");
    String APP_ADMIN_URL = server("https://appadmin.example/web/");
    String CLUB_ADMIN_URL = server("https://clubadmin.example/web/");
    String MEMBER_SERVICE_URL = server("https://203.0.113.10/memberservice/services/memberserviceusers.asmx/");

    static String server(String url) {
        String server = System.getProperty("phoenixclub.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server.replaceAll("/+$", "") + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }
}
