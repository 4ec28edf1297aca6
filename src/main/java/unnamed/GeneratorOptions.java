package unnamed;

/** How DocumentGenerator makes a document; the defaults serve every template here. */
public final class GeneratorOptions
{
}
