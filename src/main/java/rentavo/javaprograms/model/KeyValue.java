/*
 * Holds a pair of strings, both set by the constructor.
 */
package rentavo.javaprograms.model;

public final class KeyValue {

    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
