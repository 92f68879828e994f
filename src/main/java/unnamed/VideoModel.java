/*
 * Serializable record for one video as the API sends it, with every field kept as a String that
 * defaults to empty, so counts such as downloads stay text. Being Serializable lets
 * DownloadManager put it in an Intent extra for VideoStatusViewActivity.
 */
package unnamed;

import java.io.Serializable;

public class VideoModel implements Serializable {
    /**
     * DownloadManager runs this through Integer.parseInt to get notification ids, so it has to be
     * a decimal integer string for downloads to work.
     */
    private String id = "";
    private String name = "";
    private String imgUrl = "";
    private String videoUrl = "";
    private String tag = "";
    /**
     * downloads, view and share hold counts as TrendingFragment reads them with getString, so
     * numbers arrive as their text.
     */
    private String downloads = "";
    private String view = "";
    private String share = "";
    private String status = "";
    private String datetime = "";

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given; null replaces the empty default.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public String toString() {
        // Debug text labelled ModelVideoList, using the key spellings imgurl and videourl for the
        // two URL fields.
        return "ModelVideoList{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imgurl='" + imgUrl + '\'' +
                ", videourl='" + videoUrl + '\'' +
                ", tag='" + tag + '\'' +
                ", downloads='" + downloads + '\'' +
                ", view='" + view + '\'' +
                ", share='" + share + '\'' +
                ", status='" + status + '\'' +
                ", datetime='" + datetime + '\'' +
                '}';
    }
}
