/*
 * Takes the next number from a register chosen by the supplier and the register type, and gives it
 * to the document generator. It also records that number in a map owned by the caller, which
 * generateContractDocument saves only after printing and archiving.
 */
package unnamed;

import java.util.Date;
import java.util.Map;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

final class RegistryCallback implements RegisterNumberConsumer
{
	RegistryCallback(ClientPersJuridica supplier, Client client, Map results )
	{
		this.supplier = supplier;
		this.client = client;
		this.results = results;
	}
	private ClientPersJuridica supplier;
	private Client client;
	private Map results;

	@Override
	@SuppressWarnings( "unchecked" )
	public final void consumeNumber(
		String registerType, 
		Map<String, Object> vars
		)
	{
		// The register key is the type, then the supplier's getCui value. Type R with value 123
		// gives "R-123", and the template receives R_reg_no plus reg_date. A null type only logs
		// an error, leaving results empty, so nothing is saved.
		if ( registerType != null )
		{
			Date date = new Date();
			
			String xdate = DateFormats.FILE_TIMESTAMP_FORMAT.format( date );
			String joinedKey = ContractService.joinKey( supplier.getCui(), registerType );
			String aggregatedEntityIdentifier = ContractService.joinKey( supplier.getCui(), registerType, supplier.getCompanyName() );
			// The entry description is the lowercased client text, then "_Contract_", then the
			// timestamp.
			String descr = client.toString().toLowerCase() + "_Contract_" + xdate; 
			int consumedNumber = RegisterNumbers.getInstance().nextNumber( 
					joinedKey, 
					aggregatedEntityIdentifier,
					false,
					descr
					);
			
			ExceptionLogger.logInfo( this, "USING new number for register "+joinedKey+" : "+consumedNumber );
			vars.put( registerType+"_reg_no", String.valueOf( consumedNumber ) );		
			vars.put("reg_date", DateFormats.REGISTER_DATE_FORMAT.format( date ) );
			
			results.put("registerKey",  joinedKey );
			results.put("registerDescription",  aggregatedEntityIdentifier );
			results.put("newNumber",  consumedNumber );
			results.put("entryDescription", descr);
		}
		else
		{
			ExceptionLogger.logError( this, "Registry is null but should not OR consuming registry numbers for this operation is not allowed !" );
		}
	}
	
}
