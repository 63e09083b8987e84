/*
 * Holds the same five shared-file fields as FileShare plus a date string, all public and filled in
 * by the constructor in parameter order.
 */
package com.sellania.meetings.Models;

public class FileShare2 {
    public String path;
    public String uri;
    public String meta;
    public String name;
    public String type;
    public String date;

    public FileShare2(String path, String uri, String meta, String name, String type, String date) {
        this.path = path;
        this.uri = uri;
        this.meta = meta;
        this.name = name;
        this.type = type;
        this.date = date;
    }

}
