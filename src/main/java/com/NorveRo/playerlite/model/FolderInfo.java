package com.NorveRo.playerlite.model;

/**
 * One folder of videos: its name and how many videos it holds.
 */
public class FolderInfo {
    private final String title;
    private final int fileCount;

    public FolderInfo(String title, int fileCount) {
        this.title = title;
        this.fileCount = fileCount;
    }

    public String getTitle() {
        return title;
    }

    public int getFileCount() {
        return fileCount;
    }
}
