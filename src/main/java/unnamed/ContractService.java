/*
 * Stores and updates contract rows and their billing records, lists contracts, renders contract
 * documents from templates and works out which recurring contracts are due for invoicing. The
 * public database methods take the statements from getDao and run them on the session of the
 * shared Database instance. Each one then commits, or rolls back on SQLException, and releases
 * that session in a finally block. buildPendingInvoices loads each contract's latest billed period
 * through loadInvoicePeriods and steps forward one period at a time, using alignToPeriod, until
 * the next billing date is no longer in the past. generateContractDocument passes a
 * RegistryCallback to the generator, and the register number that callback records is saved only
 * after printing and archiving succeed.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import ro.ixsanix.clienti.AltAct;
import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.ContractStatus;
import ro.ixsanix.contracte.ContractTipNumar;
import ro.ixsanix.contracte.ContracteTipOperatie;
import ro.ixsanix.contracte.TipContract;
import ro.ixsanix.contracte.TipInvoice;
import ro.ixsanix.contracte.db.ContracteDao;
import ro.ixsanix.docgen.DocGenDataSource;
import ro.ixsanix.nomenclatura.Categorie;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;

public final class ContractService
{
	/**
	 * Lazily creates the single instance; being synchronized, two concurrent first calls cannot
	 * create two instances.
	 */
	public static synchronized ContractService getInstance()
	{
		/*
		 * check if instance is null then create new instance
		 */
		if (ContractService.instance == null)
		{
			ContractService.instance = new ContractService();
		}
		return ContractService.instance;
	}

	private static ContractService instance = null;
	/**
	 * Shared Database handle; every database method here ends by releasing its session, whether
	 * the work succeeded or failed.
	 */
	public Database session;

	private ContractService()
	{
		this.session = Database.getInstance();
	}

	/**
	 * Binds the fifteen parameters in the order the prepared statement expects and returns the id
	 * of the new row, or -1 after a rollback on SQLException. The supplier and the invoiced
	 * product may be null and are then stored as SQL NULL. Type, client, start, stop, number type
	 * and status must be set, because a null there throws a NullPointerException that this method
	 * does not catch.
	 */
	public final int insertContract( Contract contractNou )
	{
		try
		{
			ContracteDao cdao = getDao();
			cdao.insertContractStmt.setInt( 1, contractNou.getTipContract().getCode() );

			if ( contractNou.getFurnizor() != null )
			{
				cdao.insertContractStmt.setInt( 2, contractNou.getFurnizor().getId() );
			}
			else
			{
				cdao.insertContractStmt.setNull( 2, Types.INTEGER );
			}
			Client client = contractNou.getClient();
			cdao.insertContractStmt.setInt( 3, client.getId() );

			Product product = contractNou.getInvoicedProduct();
			if ( product != null )
			{
				cdao.insertContractStmt.setInt( 4, product.getId() );
			}
			else
			{
				cdao.insertContractStmt.setNull( 4, Types.INTEGER );
			}
			cdao.insertContractStmt.setDouble( 5, contractNou.getQty() );
			cdao.insertContractStmt.setDouble( 6, contractNou.getPpu() );
			// Timestamp built from getTime keeps the millisecond value of the date.
			cdao.insertContractStmt.setTimestamp( 7, new Timestamp( contractNou.getStart().getTime() ) );
			cdao.insertContractStmt.setTimestamp( 8, new Timestamp( contractNou.getStop().getTime() ) );
			cdao.insertContractStmt.setString( 9, contractNou.getZiFacturare() );
			cdao.insertContractStmt.setInt( 10, contractNou.getZileRenew() );
			cdao.insertContractStmt.setString( 11, contractNou.getTemplate() );
			cdao.insertContractStmt.setInt( 12, contractNou.getTipNumar().getCode() );
			cdao.insertContractStmt.setString( 13, contractNou.getNumarContract() );
			cdao.insertContractStmt.setInt( 14, contractNou.getIdValuta() );
			cdao.insertContractStmt.setInt( 15, contractNou.getStatus().getCode() );

			cdao.insertContractStmt.execute();
			this.session.commit();
			// Read after the commit but before the finally block releases the session, so the id
			// comes from the session that ran the insert.
			return this.session.getSession()
					.getLastInsertId();
		}
		catch ( SQLException e )
		{
			ExceptionLogger.logException( this, e );
			try
			{
				this.session.rollback();
			}
			catch ( SQLException e1 )
			{
				ExceptionLogger.logException( this, e1 );
			}
		}
		finally
		{
			this.session.release();
		}
		return -1;
	}

	/**
	 * Uses the same parameter order as insertContract, with the contract id bound last to pick the
	 * row. Returns true after the commit, or false after a rollback on SQLException.
	 */
	public final boolean updateContract( Contract contract )
	{
		try
		{
			ContracteDao cdao = getDao();
			cdao.updateContractStmt.setInt( 1, contract.getTipContract().getCode() );
			if ( contract.getFurnizor() != null )
			{
				cdao.updateContractStmt.setInt( 2, contract.getFurnizor().getId() );
			}
			else
			{
				cdao.updateContractStmt.setNull( 2, Types.INTEGER );
			}
			Client client = contract.getClient();
			cdao.updateContractStmt.setInt( 3, client.getId() );

			Product p = contract.getInvoicedProduct();
			if ( p != null )
			{
				cdao.updateContractStmt.setInt( 4, p.getId() );
			}
			else
			{
				cdao.updateContractStmt.setNull( 4, Types.INTEGER );
			}
			cdao.updateContractStmt.setDouble( 5, contract.getQty() );
			cdao.updateContractStmt.setDouble( 6, contract.getPpu() );
			cdao.updateContractStmt.setTimestamp( 7, new Timestamp( contract.getStart().getTime() ) );
			cdao.updateContractStmt.setTimestamp( 8, new Timestamp( contract.getStop().getTime() ) );
			cdao.updateContractStmt.setString( 9, contract.getZiFacturare() );
			cdao.updateContractStmt.setInt( 10, contract.getZileRenew() );
			cdao.updateContractStmt.setString( 11, contract.getTemplate() );
			cdao.updateContractStmt.setInt( 12, contract.getTipNumar().getCode() );
			cdao.updateContractStmt.setString( 13, contract.getNumarContract() );
			cdao.updateContractStmt.setInt( 14, contract.getIdValuta() );
			cdao.updateContractStmt.setInt( 15, contract.getStatus().getCode() );
			// Parameters 1 to 15 must stay aligned with insertContract; the row id is parameter
			// 16.
			cdao.updateContractStmt.setInt( 16, contract.getId() );

			cdao.updateContractStmt.execute();
			this.session.commit();
			return true;
		}
		catch ( SQLException e )
		{
			ExceptionLogger.logException( this, e );
			try
			{
				this.session.rollback();
			}
			catch ( SQLException e1 )
			{
				ExceptionLogger.logException( this, e1 );
			}
			return false;
		}
		finally
		{
			this.session.release();
		}
	}

	/** Records one billed period of a contract with the id of the invoice issued for it. */
	public final void insertBillingRecord( InvoiceInfo info )
	{
		try
		{
			ContracteDao cdao = getDao();
			// Every field of info must be set; a null date or invoice type throws before the
			// statement runs.
			cdao.insertBillingStmt.setInt( 1, info.contractId );
			cdao.insertBillingStmt.setInt( 2, info.invoiceType.getCode() );
			cdao.insertBillingStmt.setTimestamp( 3, new Timestamp( info.startDate.getTime() ) );
			cdao.insertBillingStmt.setTimestamp( 4, new Timestamp( info.endDate.getTime() ) );
			cdao.insertBillingStmt.setInt( 5, info.invoiceId );
			cdao.insertBillingStmt.execute();
			this.session.commit();
		}
		catch ( SQLException e )
		{
			ExceptionLogger.logException( this, e );
			try
			{
				this.session.rollback();
			}
			catch ( SQLException e1 )
			{
				ExceptionLogger.logException( this, e1 );
			}
		}
		finally
		{
			this.session.release();
		}
	}

	/**
	 * Looks up the ContracteDao registered for the current session. If none exists, one is created
	 * and the lookup repeats, so callers always get a non-null DAO. Synchronized so two threads
	 * cannot both create one for the same session.
	 */
	public synchronized final ContracteDao getDao()
	{
		DatabaseSession dbSession = this.session.getSession();
		ContracteDao dao = null;
		while ( dao == null )
		{
			dao = ( ContracteDao ) this.session.findDao( ContracteDao.class, dbSession );
			if ( dao == null )
			{
				this.session.createDao( ContracteDao.class.getName(), dbSession );
			}
		}
		return dao;
	}
	
	/**
	 * Register key first, then client, joined by a hyphen: joinKey("123", "R") gives "R-123".
	 */
	public static String joinKey( String client, String registerKey )
	{
		return 
			registerKey
			+ "-"
			+ client;
	}
	
	/**
	 * Same order with the provider appended: joinKey("123", "R", "X") gives "R-123-X".
	 */
	public static String joinKey( String client, String registerKey, String providerKey )
	{
		return 
			registerKey
			+ "-"
			+ client
			+ "-"
			+ providerKey;
	}
	
	/**
	 * Generates the document, prints it, archives it, saves any register number consumed during
	 * generation and commits. Returns false without committing if generation yields no file or
	 * printing fails, and false after a rollback on SQLException or IOException. In every case the
	 * session is released.
	 */
	public final boolean generateContractDocument( 
			ClientPersJuridica furnizor,
			Client client,
			Contract contract,
			String templateName, 
			ContracteTipOperatie operatie,
			PrintOptions optiuniPrinting
			)
	{
		// The template is looked up under the application directory in
		// conf/templates/contracte/flux, then a folder named after the operation, then the
		// template file.
		String templatePath = 
				AppContext.getAppDir() 
				+ File.separator + "conf"
				+ File.separator + "templates"
				+ File.separator + "contracte"
				+ File.separator + "flux"
				+ File.separator + operatie.name()
				+ File.separator + templateName;
		
		// The keys are the data-source names the template refers to.
		Hashtable<String, DocGenDataSource> surse = new Hashtable<String, DocGenDataSource>();
		
		// There is no previous contract version here, so the "old" source is built from null.
		DocGenDataSource oldContractSource = createContractDataSource( null );
		surse.put("ContractVechi", oldContractSource );
		
		DocGenDataSource newContractSource = createContractDataSource( contract );
		surse.put("ContractNou", newContractSource );

		DocGenDataSource clientSource = null;
		// Any client that is not a company is cast to ClientPersFizica, so another Client subtype
		// would throw ClassCastException. A person's source also carries the identity document and
		// the other document loaded by their ids.
		if(client instanceof ClientPersJuridica)
		{
			clientSource = createCompanyDataSource( (ClientPersJuridica ) client );
		}
		else
		{
			ClientPersFizica pf = (ClientPersFizica )client;
			BiCi ci = IdentityDocuments.getInstance().getBuletin( pf.getIdBuletin() );
			AltAct act = IdentityDocuments.getInstance().getAltAct( pf.getIdPassport() );
			clientSource = new PersonDocDataSource( pf, ci, act );
		}
		surse.put("Client", clientSource );
		
		DocGenDataSource furnizorDs = 
				createCompanyDataSource( furnizor );
		surse.put( "Furnizor", furnizorDs );

		Map<String, Object> inparams = Collections.synchronizedMap( new LinkedHashMap<String, Object>() );
		
		// Labels that replace the raw field names stop, ppu and qty in the diff table.
		Map<String,String> aliases = new HashMap<String, String>();
		aliases.put("stop", "Data incetare");
		aliases.put("ppu", "Pret / u.m.");
		aliases.put("qty", "Cantitatea");

		// The contract is compared with no prior version (null), and "-" is passed as the filler
		// value; the result reaches the template as the "diffs" parameter.
		inparams.put( "diffs", NumberFormats.buildDiffs(
				contract,
				null,
				"modificare", 
				"newvalue", 
				"oldvalue", 
				"-", 
				aliases
				) );
		
		// filled by the callback with the register number consumed during generation
		Map<String, Object> contextForPersistence = Collections.synchronizedMap( new LinkedHashMap<String, Object>() );
		// The callback writes the consumed register number into contextForPersistence; the map
		// stays empty when no number was consumed.
		RegistryCallback registryCallback = new RegistryCallback( furnizor, client, contextForPersistence );
		try
		{
			DocumentGenerator generator = DocumentGenerator.getInstance();
			GeneratorOptions options = new GeneratorOptions();
			int printMode = optiuniPrinting.printMode;
			GeneratorContext generatorContext = new GeneratorContext();
			String outputFile = 
						generator.generate( 
							templatePath, 
							templateName,
							options, 
							printMode,
							generatorContext,
							surse, 
							inparams, 
							false, 
							"", 
							null, 
							registryCallback );
			// A null output means generation failed, so nothing is printed, archived, saved or
			// committed.
			if(outputFile == null) 
			{
				return false;
			}
			else
			{
				if(!PrintService.getInstance().printDocument( outputFile, "printer_items_facturi" ) )
				{
					return false;
				}
			}
	
			// The archived name is the template's base file name with an .odt extension.
			String targetFile = AppContext.stripExtension( AppContext.getFileName( templateName ) ) +  ".odt";
			DocumentArchive.getInstance().store( 
					targetFile, 
					outputFile, 
					AppContext.getFileName( outputFile ) );
			
			// Keys and types match what RegistryCallback.consumeNumber puts: newNumber is an
			// Integer and the rest are Strings. The number is saved only after printing and
			// archiving succeeded.
			if ( contextForPersistence.size() > 0 )
			{
				 RegisterNumbers.getInstance().saveNumber(
						( ( Integer ) contextForPersistence.get("newNumber") ).intValue(),
						( String ) contextForPersistence.get("registerKey" ),
						( String ) contextForPersistence.get("registerDescription" ),
						( String ) contextForPersistence.get("entryDescription" )
					);				
				 ExceptionLogger.logInfo( this, "SAVED new number for register "+contextForPersistence.get( "registerKey" )+" to : "+contextForPersistence.get( "newNumber" ) );
			}
			
			this.session.commit();
		}
		catch (SQLException | IOException e )
		{
			// A failure in generation, archiving or saving the number rolls back the session and
			// returns false.
			ExceptionLogger.logException( this, e );
			try
			{
				this.session.rollback();
			}
			catch ( SQLException e1 )
			{
				ExceptionLogger.logException( this, e1 );
			}
			return false;
		}
		finally
		{
			this.session.release();
		}
		return true;
	}

	private static DocGenDataSource createContractDataSource( Contract c )
	{
		return new ContractDocDataSource( c );
	}

	private static DocGenDataSource createCompanyDataSource( ClientPersJuridica furnizor )
	{
		return new CompanyDocDataSource( furnizor );
	}

	/**
	 * Builds the query from optional criteria: status codes under SearchCriteria.CONTRACT_STATUSES
	 * and client ids under "SelectedClients". A missing or empty entry adds no filter, so empty
	 * criteria return every contract. On SQLException an empty vector is returned. The finally
	 * block commits even though only reads ran, then releases the session.
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public final Vector<Contract> findContracts(Hashtable crit)
	{
		try
		{
			ContracteDao cdao = this.getDao();
			// "1 = 1" lets each optional filter be appended with a leading " and".
			String q = "select * from contracte where 1 = 1 ";
			
			Vector<Integer> statusuri = (Vector<Integer>) crit.get( SearchCriteria.CONTRACT_STATUSES );
			if(statusuri != null && statusuri.size() > 0)
			{
				String statusesForInClause = NumberFormats.toInClause(statusuri);
				q += " and contract_status in "+statusesForInClause;
			}
			
			Vector<Integer> clientiIds = (Vector<Integer>) crit.get( "SelectedClients" );
			if(clientiIds != null && clientiIds.size() > 0)
			{
				String clientIdsInClause = NumberFormats.toInClause(clientiIds);
				q += " and id_client in "+clientIdsInClause;
			}
			
			Vector<Contract> contracte = new Vector<Contract>();
			ResultSet rs  = QueryRunner.executeQuery( q, cdao.database );
			try
			{
				while(rs.next())
				{
					Contract contract = new Contract();
					contract.setTipNumar( ContractTipNumar.getByCode( rs.getInt( "tip_numar" ) ) );
					contract.setTemplate( rs.getString( "template" ));
					contract.setId( rs.getInt( "id" ) );
					contract.setPpu( rs.getDouble( "price_per_unit" ) );
					contract.setQty( rs.getDouble( "quantity" ) );
					contract.setStart( rs.getTimestamp( "starts_at" ) );
					contract.setStop( rs.getTimestamp( "expires_at" ) );
					contract.setZiFacturare( rs.getString( "invoice_day_rule" ) );
					contract.setZileRenew( rs.getInt( "renew_days" ) );
					contract.setNumarContract( rs.getString( "numar_contract" ) );
					contract.setTipContract( TipContract.getByCode( rs.getInt( "contract_type" ) ) );
					Integer idFurnizor;
					// Read as an object so that a SQL NULL leaves the supplier id unset instead of
					// turning into 0; id_product and id_valuta use getInt, which yields 0 for
					// NULL.
					if ( ( idFurnizor = ( Integer )rs.getObject( "id_furnizor" ) ) != null )
					{
						contract.setIdFurnizor( idFurnizor );
					}
					contract.setIdClient( rs.getInt( "id_client" ) );
					contract.setIdProdus( rs.getInt( "id_product" ) );
					contract.setIdValuta( rs.getInt( "id_valuta" ) );
					contract.setStatus( ContractStatus.getByCode( rs.getInt( "contract_status" ) ) );
					contracte.add( contract );
				}
			}
			finally
			{
				rs.close();
			}
			
			// Client, product and currency are resolved only after the result set is closed,
			// through the entity cache and ProductService.
			for(Contract contract : contracte)
			{
				int idClient = contract.getIdClient();
				Client client = (Client) EntityCache.getInstance().get(EntityTypes.CLIENT,idClient);
				contract.setClient( client );
				
				int idProdus = contract.getIdProdus();
				contract.setInvoicedProduct( ProductService.getInstance().getProduct(idProdus));
				
				contract.setValuta( (Valuta) EntityCache.getInstance().get( EntityTypes.VALUTA, contract.getIdValuta() ) );
			}
			return contracte;
		}
		catch ( SQLException e )
		{
			ExceptionLogger.logException( this, e );
		}
		finally
		{
			try
			{
				this.session.commit();
			}
			catch ( SQLException e )
			{
				ExceptionLogger.logException( this, e );
			}
			this.session.release();
		}
		return new Vector<Contract>();
	}

	/**
	 * Relative folder of the new-contract flow templates, built with the platform separator.
	 */
	public static String getContractFluxDir()
	{
		return 
				"contracte"+File.separator+"flux"+File.separator+
				ContracteTipOperatie.ContractNou.name();
	}
	
	/**
	 * Returns, for each contract id, its billing record with the latest period end; contracts with
	 * no record are absent from the map. With an empty vector no id filter is added, so every
	 * billing record is read. SQLException propagates, and the caller commits and releases the
	 * session.
	 */
	private Map<Integer, InvoiceInfo> loadInvoicePeriods( Vector<Contract> contracte )
			throws SQLException
	{
		ContracteDao cdao = getDao();
		String inClause = NumberFormats.toInClause(contracte);
		String q = "select * from contracte_facturare where 1 = 1";
		if(contracte.size() > 0)
		{
			q += " and id_contract in "+inClause;
		}
		q += " order by invoice_period_end desc ";
		
		Map<Integer,InvoiceInfo> lastInvoicePeriodPerContractId = 
				Collections.synchronizedMap( new LinkedHashMap<Integer, InvoiceInfo>() );
		
		ResultSet rs  = QueryRunner.executeQuery( q, cdao.database );
		try
		{
			while(rs.next())
			{
				int contractId = rs.getInt("id_contract");
				InvoiceInfo invInfo = lastInvoicePeriodPerContractId.get( contractId );
				// rows are ordered by period end descending, so the first row per contract is its latest period
				if ( invInfo == null )
				{
					invInfo = new InvoiceInfo();
					invInfo.startDate = rs.getTimestamp( "invoice_period_start" );
					invInfo.endDate = rs.getTimestamp( "invoice_period_end" );
					invInfo.contractId = contractId;
					invInfo.invoiceId = rs.getInt( "id_factura" );
					invInfo.invoiceType  = TipInvoice.getByCode( rs.getInt( "tip_invoice" ) );
					lastInvoicePeriodPerContractId.put(contractId, invInfo );
				}
			}
		}
		finally
		{
			rs.close();
		}
		return lastInvoicePeriodPerContractId;
	}
	
	/**
	 * Builds at most one pending invoice per recurring contract that has a product, listing the
	 * periods whose billing date has already passed. The list can be empty when the first billing
	 * date is still ahead. Returns an empty vector on SQLException, and commits and releases the
	 * session either way.
	 */
	public final Vector<PendingInvoice> buildPendingInvoices( Vector<Contract> contracte )
	{
		Vector<PendingInvoice> pendingInvoices = new Vector<PendingInvoice>();
		try
		{			

			Map<Integer, InvoiceInfo> lastInvoicePeriodPerContractId = loadInvoicePeriods( contracte );
			
			for ( Contract contract : contracte )
			{
				// These contract types are never invoiced here.
				switch ( contract.getTipContract() )
				{
				case CONDITII_GENERALE:
				case NON_RECURENT:
				case LISTA_PRETURI_ANUAL:
					continue;
				default:
					break;
				}
				if ( contract.getInvoicedProduct() == null )
				{
					ExceptionLogger.logInfo( this, "Contractul "+ contract.getNumarContract() +" nu are produs de facturat" );
					continue;
				}
				
				PendingInvoice pendingInvoice = new PendingInvoice();
				// Each new period starts the day after the previous period ends.
				int daysAfterPreviousEnd = 1;
				InvoiceInfo info = lastInvoicePeriodPerContractId.get( contract.getId() );
				// With no billing record, the previous end is the day before the start of the
				// contract's start day. A contract starting on day D at 14:30 gives an end of day
				// D-1 at 00:00, so the first period begins on day D at 00:00.
				if(info == null)
				{
					info = new InvoiceInfo();
					info.endDate = DateUtils.addDays( 
								Utils.getStartOfDay( contract.getStart() ), 
								-1 
							);
					String message = "Ultima perioada facturata nu a fost gasita, folosim prima zi de valabilitate contract  : "+ DateFormats.DAY_FORMAT.format( info.endDate );
					pendingInvoice.messages.add( message );
				}
				
				Vector<InvoiceInfo> perioade = new Vector<InvoiceInfo>();
				
				// collect the periods already due, then build the invoice line
				while(true)
				{
					InvoiceInfo curInfo = new InvoiceInfo();
					curInfo.contractId = contract.getId();
					Date startPeriod = DateUtils.addDays( info.endDate,  daysAfterPreviousEnd );
					curInfo.startDate = startPeriod;
					// The period spans luniFacturare months and ends the day before the next
					// start: monthly, starting on day 5, it ends on day 4 of the next month.
					Date nextPeriodStart = DateUtils.addMonths( startPeriod, contract.getTipContract().luniFacturare );
					curInfo.endDate = DateUtils.addDays( nextPeriodStart, -1);
					// The billing date is aligned to the end of the previous period, not to the
					// candidate period.
					Date billingDate = alignToPeriod( contract, info.endDate );
					if ( billingDate == null )
					{
						break; // the billing day cannot be parsed: the contract is left out
					}
					// The first billing date that is not in the past closes the walk; the periods
					// collected so far form the invoice.
					if ( ! billingDate.before( new Date() ) )
					{
						Client client = contract.getClient(); 
						
						Product product = contract.getInvoicedProduct();
						double pret = contract.getPpu();

						pendingInvoice.periods = perioade;
						
						pendingInvoice.product = product;
						pendingInvoice.description = "Cf "+ contract.getNumarContract();
						pendingInvoice.client  = client;
						Categorie categorie = ProductService.getInstance().getCategorie( product.getIdCategorie() );
						// Gross price is the unit price times (1 + VAT rate) times the currency
						// rate, with a rate of 1 when no currency is found. For example, 100 with
						// a rate of 0.19 and a currency rate of 4.9 gives 100 × 1.19 × 4.9 =
						// 583.1, rounded to three decimals.
						double unitPrice = pret * ( (1 + ( TvaService.getInstance().getTva( categorie.getIdTva()).getCota() ) ));
						double rate = 1;
						Valuta valuta = ValutaService.getInstance().getValuta( contract.getIdValuta() );
						if ( valuta != null )
						{
							rate = valuta.rate;
						}
						unitPrice = unitPrice * rate;
						
						pendingInvoice.unitPrice =  MoneyUtils.round( unitPrice, 3 );
						pendingInvoice.quantity = contract.getQty();
						pendingInvoices.add( pendingInvoice );
						break;
					}
					// The period's billing date has passed, so it counts as due, and the next pass
					// starts after it.
					info = curInfo;
					perioade.add(curInfo);
					lastInvoicePeriodPerContractId.put(contract.getId(), curInfo);
				}
			}			
			return pendingInvoices;
		}
		catch ( SQLException e )
		{
			ExceptionLogger.logException( this, e );
		}
		finally
		{
			try
			{
				this.session.commit();
			}
			catch ( SQLException e )
			{
				ExceptionLogger.logException( this, e );
			}
			this.session.release();
		}
		return new Vector<PendingInvoice>();
	}
	
	/**
	 * Returns false for days 29 to 31, which some months lack, and true for days 1 to 28; the day
	 * is read in the default time zone.
	 */
	public static boolean isSafeBillingDay(Date ziFacturare)
	{
		Calendar c  = Calendar.getInstance();
		c.setTime( ziFacturare);
		if ( c.get( Calendar.DAY_OF_MONTH ) > 28)
		{
			return false;
		}
		return true;
	}

	/**
	 * Moves the contract's billing day in billing-period steps to the first billing date after the given date;
	 * returns null if the billing day cannot be parsed.
	 */
	private Date alignToPeriod( 
			Contract contract, 
			Date date 
			)
	{
		String ziFacturare = contract.getZiFacturare();
		try
		{
			// The parsed billing day is the anchor that is moved in whole billing periods.
			Date aligned = DateFormats.BILLING_DAY_FORMAT.parse( ziFacturare );
			boolean changed = false;
			// Steps forward until the anchor is no longer before the date, so the result may equal
			// the date. Monthly with the anchor on day 15 of month M and a date of day 20 of month
			// M+2: M+1, M+2, then M+3 is returned.
			while( aligned.before( date ) )
			{
				aligned = Utils.addMonthsToDate( 
						aligned, 
						contract.getTipContract().luniFacturare
				);
				changed = true;
			}
			if ( changed )
			{
				return aligned;
			}
			changed = false;
			// An anchor after the date is stepped back until it is no longer after the date, then
			// moved forward one period. The result is later than the date, and an anchor equal to
			// the date also gains one period.
			while( aligned.after( date ) )
			{
				aligned = Utils.addMonthsToDate( aligned, -contract.getTipContract().luniFacturare );
				changed = true;
			}
			if ( changed || aligned.equals( date ) )
			{
				aligned = Utils.addMonthsToDate( aligned, contract.getTipContract().luniFacturare );
				return aligned;
			}
		}
		catch ( ParseException e )
		{
			ExceptionLogger.logException( this, e );
		}
		// Reached only when the billing day fails to parse; every other path returns from the
		// branches above.
		return null;
	
	}
	
}
