/*
 * Immutable record for one quote, not one author: the quote text and id, together with its
 * author's id and name and its category name.
 */
package model;

/** A quote row for home and search: the quote with its author and category. */
public class Author {
    private final int authorId;
    private final String authorName;
    private final String quote;
    private final int quoteId;
    private final String categoryName;

    /**
     * Takes two ints and three strings in a fixed order: author id, author name, quote, quote id,
     * category name. Swapped arguments of the same type still compile.
     */
    public Author(int authorId, String authorName, String quote, int quoteId, String categoryName) {
        this.authorId = authorId;
        this.authorName = authorName;
        this.quote = quote;
        this.quoteId = quoteId;
        this.categoryName = categoryName;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getQuote() {
        return quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
