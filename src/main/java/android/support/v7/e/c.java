package android.support.v7.e;

public class c {

    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    private a.a.a.a.a.g.b g;
    private String f;


    /**
     * id and source are private; title, path, thumbPath, link and enabled are public and fixed
     * after construction.
     */
    public c(final String id, final String title, final String path, String thumbPath, final String link, final boolean enabled, a.a.a.a.a.g.b source) {
        this.f = id;
        this.a = title;
        this.b = path;
        this.c = thumbPath;
        this.d = link;
        this.e = enabled;
        this.g = source;
    }
}
