/*
 * Holds one catalog entry: a title, two paths, a link, an enabled flag, an id and a Source. Every
 * field is set once by the constructor, and this class never changes any of them afterwards.
 */
package android.support.v7.e;

public class CatalogItem {

    public final String title;
    public final String path;
    public final String thumbPath;
    public final String link;
    public final boolean enabled;
    private a.a.a.a.a.g.Source source;
    private String id;


    /**
     * id and source are private; title, path, thumbPath, link and enabled are public and fixed
     * after construction.
     */
    public CatalogItem(final String id, final String title, final String path, String thumbPath, final String link, final boolean enabled, a.a.a.a.a.g.Source source) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.thumbPath = thumbPath;
        this.link = link;
        this.enabled = enabled;
        this.source = source;
    }
}
