/*
 * Groups a shared file's path, URI, metadata, name and type as public fields filled in by the
 * constructor.
 */
package com.sellania.meetings.Models;

public class FileShare {
    public String path;
    public String uri;
    public String meta;
    public String name;
    public String type;


    public FileShare(String path, String uri, String meta, String name, String type) {
        this.path = path;
        this.uri = uri;
        this.meta = meta;
        this.name = name;
        this.type = type;
    }

}
