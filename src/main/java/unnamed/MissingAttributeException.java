package unnamed;

/**
 * Thrown when an attribute name has no loaded definition, and it keeps that name.
 */
public final class MissingAttributeException
extends Exception {
    private String missingAttribute;

    public MissingAttributeException(String attribute) {
        this.missingAttribute = attribute;
    }
}
