/*
 * Holds one video's values as MainActivity reads them from the media store: path, display name,
 * size in bytes, duration and bitrate, all final and set once by the constructor.
 */
package com.NorveRo.playerlite.model;

/**
 * One video: its path and the title shown for it.
 */
public class MediaFileInfo {
    private final String path;
    private final String title;
    private final long size;
    private final long duration;
    private final int bitrate;
    private String thumbnail;

    /**
     * The arguments follow the order in which MainActivity reads cursor columns 0 to 4. Path and
     * title are both Strings, so swapping them still compiles.
     */
    public MediaFileInfo(String path, String title, long size, long duration, int bitrate) {
        this.path = path;
        this.title = title;
        this.size = size;
        this.duration = duration;
        this.bitrate = bitrate;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public int getBitrate() {
        return bitrate;
    }

    /** Null when none is stored. */
    public String getThumbnail() {
        return thumbnail;
    }
}
