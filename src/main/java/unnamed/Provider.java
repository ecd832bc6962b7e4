package unnamed;

import java.util.List;

/** Gives the catalog entries that match a query. */
public interface Provider {
    List queryCatalog(String query, boolean bold, boolean italic) throws FontRequestLoader.FontException;
}
