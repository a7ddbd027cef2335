// Stand-in for the ad dialog library's AdInfo: one advert (id, image, link).
package adlibrary.bean;

public class AdInfo {
    private String adId;
    private String imageUrl;
    private String link;

    /** Sets the advert id. */
    public void c(String adId) {
        this.adId = adId;
    }

    /** Sets the image URL. */
    public void a(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Sets the link (the JSON the app opens on a click). */
    public void b(String link) {
        this.link = link;
    }

    /** The advert id. */
    public String c() {
        return adId;
    }

    /** The link. */
    public String a() {
        return link;
    }

    /** The image URL. */
    public String b() {
        return imageUrl;
    }
}
