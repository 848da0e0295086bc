/*
 * Contract for list items compared by id and by an item-to-item sameness check.
 */
package diff;

/**
 * An item of a list that can tell whether another item stands for the same thing.
 */
public interface Diffable {

    String getId();

    Boolean isTheSame(Diffable diffable);
}
