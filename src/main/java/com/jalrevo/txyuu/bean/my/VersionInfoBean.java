/*
 * Describes one published app version: display name, numeric version, download file path, size,
 * whether the update is forced, a summary of changes and the publish time as a string.
 */
package com.jalrevo.txyuu.bean.my;

public class VersionInfoBean {
    private String Name;//版本名称
    /**
     * Version is an int kept apart from the display string Name, so two versions can be ordered by
     * comparing this field numerically.
     */
    private int Version;//版本号
    private String FilePath;//App文件路径
    /**
     * Size is in KB per its comment; a 20 MB file would read 20480 here, since 20 × 1024 = 20480.
     */
    private int    FileSize;//大小KB
    private boolean  Coercive ;//是否强制更新
    private String   UpdateSummary ;//该版本更新了哪些东西
    private String PublishTime ;//版本发布时间

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }

    public boolean isCoercive() {
        return Coercive;
    }

    public void setCoercive(boolean coercive) {
        Coercive = coercive;
    }

    public String getUpdateSummary() {
        return UpdateSummary;
    }

    public void setUpdateSummary(String updateSummary) {
        UpdateSummary = updateSummary;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    @Override
    public String toString() {
        return "版本名称:"+Name+",版本号:"+Version+",App文件路径:"+FilePath+",App文件大小(KB)"
                +FileSize +"，是否强制更新："+Coercive+",该版本更新了哪些东西："+UpdateSummary+",版本发布时间:"
                +PublishTime;
    }
}
