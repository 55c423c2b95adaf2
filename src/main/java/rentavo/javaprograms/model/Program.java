/*
 * Holds a title and a description string, both public and unset.
 */
package rentavo.javaprograms.model;

public final class Program {

    public String title;
    public String description;
}
