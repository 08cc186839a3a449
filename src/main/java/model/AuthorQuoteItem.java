package model;

/** A quote row of one author. */
public class AuthorQuoteItem {
    private final String quote;

    public AuthorQuoteItem(String quote) {
        this.quote = quote;
    }

    public String getQuote() {
        return quote;
    }
}
