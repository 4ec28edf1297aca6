package unnamed;

/** What a document generation shares between its steps; nothing here yet. */
public final class GeneratorContext
{
}
