package unnamed;

/** The context ContractService hands to DocumentGenerator.generate; it holds no state. */
public final class GeneratorContext
{
}
