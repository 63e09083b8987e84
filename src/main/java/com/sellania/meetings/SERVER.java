/*
 * Supplies base URLs for web services; URL can be replaced through the webservice.url system
 * property.
 */
package com.sellania.meetings;

public class SERVER {

    //always end with a slash
    public static String URL() {
        return System.getProperty("webservice.url", "https://service-a.example/app/");
    }

    public static String LTMURL() {
        return "https://service-b.example/portal/app/";
    }

    public static String PrayerURL() {
        return "https://service-c.example/app/";
    }
}
