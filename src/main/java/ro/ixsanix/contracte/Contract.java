/*
 * Holds one contract between a supplier and a client as plain properties with no logic: each
 * getter returns the field as set and each setter stores its argument without checks. Related
 * records are kept twice, as an object and as an id (client and idClient, furnizor and idFurnizor,
 * invoicedProduct and idProdus, valuta and idValuta), and nothing here keeps the two in step.
 */
package ro.ixsanix.contracte;

import java.util.Date;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;
import ro.deversoft.utils.noarch.ProguardKeepMethods;

import unnamed.Valuta;

public class Contract implements ProguardKeepMethods
{

	private Client client;
	private Client furnizor;
	private TipContract tipContract;
	private String template;
	private String numarContract;
	private ContractTipNumar tipNumar;
	/**
	 * Dates are stored by reference, so a caller changing the Date afterwards changes the contract
	 * too.
	 */
	private Date start;
	private Date stop;
	private Product invoicedProduct;
	/**
	 * Price per unit and quantity are stored separately; no total is computed here.
	 */
	private double ppu;
	private double qty;
	/**
	 * Annual recurring value and lifetime customer value are stored as given, not derived from
	 * price, quantity or dates.
	 */
	private double valoareRecurentaAnuala;
	private double lifetimeCustomerValue;
	private int id;
	/**
	 * Defaults to 0, like the other primitive fields, until its setter runs.
	 */
	private int zileRenew;
	/**
	 * Boxed ids may be null when not set, unlike idValuta, which is a primitive int and reads 0
	 * when unset.
	 */
	private Integer idFurnizor;
	private Integer idClient;
	private Integer idProdus;
	/**
	 * Kept as text; no format is checked here.
	 */
	private String ziFacturare;
	/**
	 * Null until setStatus is called.
	 */
	private ContractStatus status;
	private Valuta valuta;
	private int idValuta;

	public Client getClient()
	{
		return client;
	}

	public void setClient(Client client)
	{
		this.client = client;
	}

	public TipContract getTipContract()
	{
		return tipContract;
	}

	public void setTipContract(TipContract tipContract)
	{
		this.tipContract = tipContract;
	}

	public String getTemplate()
	{
		return template;
	}

	public void setTemplate(String template)
	{
		this.template = template;
	}

	public String getNumarContract()
	{
		return numarContract;
	}

	public void setNumarContract(String numarContract)
	{
		this.numarContract = numarContract;
	}

	public ContractTipNumar getTipNumar()
	{
		return tipNumar;
	}

	public void setTipNumar(ContractTipNumar tipNumar)
	{
		this.tipNumar = tipNumar;
	}

	public Date getStart()
	{
		return start;
	}

	public void setStart(Date start)
	{
		this.start = start;
	}

	public Date getStop()
	{
		return stop;
	}

	public void setStop(Date stop)
	{
		this.stop = stop;
	}

	public Product getInvoicedProduct()
	{
		return invoicedProduct;
	}

	public void setInvoicedProduct(Product invoicedProduct)
	{
		this.invoicedProduct = invoicedProduct;
	}

	public double getPpu()
	{
		return ppu;
	}

	public void setPpu(double ppu)
	{
		this.ppu = ppu;
	}

	public double getQty()
	{
		return qty;
	}

	public void setQty(double qty)
	{
		this.qty = qty;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getZileRenew()
	{
		return zileRenew;
	}

	public void setZileRenew(int zileRenew)
	{
		this.zileRenew = zileRenew;
	}

	public double getValoareRecurentaAnuala()
	{
		return valoareRecurentaAnuala;
	}

	public void setValoareRecurentaAnuala(double valoareRecurentaAnuala)
	{
		this.valoareRecurentaAnuala = valoareRecurentaAnuala;
	}

	public double getLifetimeCustomerValue()
	{
		return lifetimeCustomerValue;
	}

	public void setLifetimeCustomerValue(double lifetimeCustomerValue)
	{
		this.lifetimeCustomerValue = lifetimeCustomerValue;
	}

	public ContractStatus getStatus()
	{
		return status;
	}

	public void setStatus(ContractStatus status)
	{
		this.status = status;
	}

	public Client getFurnizor()
	{
		return furnizor;
	}

	public void setFurnizor(Client furnizor)
	{
		this.furnizor = furnizor;
	}

	public Integer getIdFurnizor()
	{
		return idFurnizor;
	}

	public void setIdFurnizor(Integer idFurnizor)
	{
		this.idFurnizor = idFurnizor;
	}

	public Integer getIdClient()
	{
		return idClient;
	}

	public void setIdClient(Integer idClient)
	{
		this.idClient = idClient;
	}

	public String getZiFacturare()
	{
		return ziFacturare;
	}

	public void setZiFacturare(String ziFacturare)
	{
		this.ziFacturare = ziFacturare;
	}

	public Integer getIdProdus()
	{
		return idProdus;
	}

	public void setIdProdus(Integer idProdus)
	{
		this.idProdus = idProdus;
	}

	public Valuta getValuta()
	{
		return valuta;
	}

	public void setValuta(Valuta valuta)
	{
		this.valuta = valuta;
	}

	public int getIdValuta()
	{
		return idValuta;
	}

	public void setIdValuta(int idValuta)
	{
		this.idValuta = idValuta;
	}

}
