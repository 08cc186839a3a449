package model;

/** A quote row of one category. */
public class CategoryQuoteItem {
    private final int quoteId;
    private final int authorId;
    private final String authorName;
    private final String categoryName;
    private final String quote;

    public CategoryQuoteItem(int quoteId, int authorId, String authorName, String categoryName, String quote) {
        this.quoteId = quoteId;
        this.authorId = authorId;
        this.authorName = authorName;
        this.categoryName = categoryName;
        this.quote = quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getQuote() {
        return quote;
    }
}
