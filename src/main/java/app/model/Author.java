/*
 * Mutable author record holding id, name, profession, quote count and image name, filled by either
 * constructor or by setters. Instances order by name alone, ignoring case.
 */
package app.model;

/** An author with profession, quote count and image name; sorted by name. */
public class Author implements Comparable<Author> {
    private int id;
    private String name;
    private String profession;
    private int quoteCount;
    private String imageName;

    public Author() {
    }

    public Author(int id, String name, String profession, int quoteCount, String imageName) {
        this.id = id;
        this.name = name;
        this.profession = profession;
        this.quoteCount = quoteCount;
        this.imageName = imageName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfession() {
        return profession;
    }

    /**
     * Writes the profession field despite its name; in the same way setCount writes quoteCount and
     * setImage writes imageName.
     */
    public void setDescription(String profession) {
        this.profession = profession;
    }

    public int getQuoteCount() {
        return quoteCount;
    }

    public void setCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImage(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public int compareTo(Author other) {
        // Compares character by character after case folding, so "Albert Einstein" sorts before
        // "aristotle" because 'l' precedes 'r'. The name must be set first, since the no-argument
        // constructor leaves it null and a null name here throws NullPointerException.
        return name.compareToIgnoreCase(other.name);
    }
}
