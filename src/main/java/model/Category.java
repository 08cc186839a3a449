/*
 * Immutable category record with its id, name and quote count, all fixed at construction.
 */
package model;

/** A category with the number of its quotes. */
public class Category {
    private final int id;
    private final String name;
    private final int count;

    /**
     * Order is id, name, count; both id and count are ints, so swapping them still compiles.
     */
    public Category(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
