/*
 * Holds the fixed Romanian texts used as titles, column headers, button captions and messages, as
 * constants the windows and reports can share.
 */
package unnamed;

/** The texts the windows and reports show. */
public final class TextConstants
{
	/**
	 * The private constructor keeps the class from being instantiated; it only carries constants.
	 */
	private TextConstants()
	{
	}

	public static final String balantaMonetar = "Balanta monetara";
	public static final String balantaObligatii = "Balanta facturi";
	public static final String confirmare = "Confirmare";
	public static final String dataRaportarii = "Data raportarii";
	public static final String deIncasat = "De incasat";
	public static final String dePlata = "De plata";
	public static final String discount = "Discount";
	public static final String facturiEmise = "Facturi emise";
	public static final String facturiPrimite = "Facturi primite";
	public static final String grup = "Grup";
	public static final String majorare = "Majorare";
	public static final String nuPotContinua = "Nu pot continua";
	public static final String operatieExecutata = "Operatie executata";
	public static final String partener = "Partener";
	public static final String renunta = "Renunta";
	public static final String salveaza = "Salveaza";
	public static final String situatieParteneri = "Situatie parteneri";
	public static final String status = "Status";
	public static final String succes = "Succes";
	public static final String total = "Total";
	public static final String toate = "(toate)";
}
