package com.NorveRo.playerlite.model;

/**
 * One video: fileName is its path, location the title shown for it.
 */
public class MediaFileInfo {
    private final String fileName;
    private final String location;
    private final long size;
    private final long duration;
    private final int bitrate;
    private String thumbnail;

    public MediaFileInfo(String fileName, String location, long size, long duration, int bitrate) {
        this.fileName = fileName;
        this.location = location;
        this.size = size;
        this.duration = duration;
        this.bitrate = bitrate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocation() {
        return location;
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
