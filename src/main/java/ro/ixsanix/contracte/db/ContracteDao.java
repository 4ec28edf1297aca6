/*
 * Prepares, once at construction, three statements on the given session for inserting a contract,
 * updating one and inserting a billing record; they sit in public fields for callers to bind and
 * execute.
 */
package ro.ixsanix.contracte.db;

import java.sql.PreparedStatement;

import unnamed.DatabaseSession;
import unnamed.PreparedStatementHolder;

public class ContracteDao implements PreparedStatementHolder
{

	public DatabaseSession database;

	public PreparedStatement insertContractStmt;
	public PreparedStatement updateContractStmt;
	public PreparedStatement insertBillingStmt;

	public ContracteDao(DatabaseSession database)
	{
		this.database = database;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		// Five placeholders: contract id, invoice type, period start, period end and invoice id.
		insertBillingStmt = database
				.prepareStatement("insert into contracte_facturare (id_contract, tip_invoice, invoice_period_start, invoice_period_end, id_factura ) values ( ?, ? , ? , ? , ?)");

		insertContractStmt = database
				.prepareStatement("insert into contracte ( contract_type, id_furnizor, id_client, id_product, quantity, price_per_unit, "
						+ "starts_at, expires_at, invoice_day_rule, renew_days, template, tip_numar, numar_contract, id_valuta, contract_status) "
						+ "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
		// Same fifteen columns in the same order as the insert, with the contract id as the
		// sixteenth parameter.
		updateContractStmt = database
				.prepareStatement("update contracte set contract_type = ?, id_furnizor = ?, id_client = ?, id_product = ?, "
						+ "quantity = ?, price_per_unit = ?, starts_at = ?, expires_at = ?, invoice_day_rule = ?, "
						+ "renew_days = ?, template = ?, tip_numar = ?, numar_contract = ?, id_valuta = ?, contract_status = ? "
						+ "where id = ? ");
	}

}
