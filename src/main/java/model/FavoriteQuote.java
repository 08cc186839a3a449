/*
 * Immutable record of a starred quote: an id, the quote text, and the names of its author and
 * category.
 */
package model;

/** A starred quote with its author and category. */
public class FavoriteQuote {
    private final int id;
    private final String quote;
    private final String authorName;
    private final String categoryName;

    /**
     * Three strings follow the id, so passing the author name and the quote in swapped order still
     * compiles.
     */
    public FavoriteQuote(int id, String quote, String authorName, String categoryName) {
        this.id = id;
        this.quote = quote;
        this.authorName = authorName;
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
