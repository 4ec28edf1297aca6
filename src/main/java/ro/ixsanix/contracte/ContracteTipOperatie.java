package ro.ixsanix.contracte;

/** The contract operations that have document templates, one folder each under conf/templates/contracte/flux. */
public enum ContracteTipOperatie
{
	/**
	 * Each constant is expected to have its own template folder.
	 */
	ContractNou
}
