package a.a.a.a.a.g;

/**
 * Stand-in for outside code that no registry serves: the source type that
 * android.support.v7.e.CatalogItem holds. No member of it is called.
 */
public interface Source {
}
