package model;

/** A quote row of one category: the same row as home's, read in another column order. */
public class CategoryQuoteItem extends Author {

    public CategoryQuoteItem(int quoteId, int authorId, String authorName, String categoryName, String quote) {
        super(authorId, authorName, quote, quoteId, categoryName);
    }
}
