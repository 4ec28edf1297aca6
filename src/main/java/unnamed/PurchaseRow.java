/*
 * Mutable row of the supplier purchases report, holding product, supplier and amount fields. Sale
 * and cost prices are boxed so they can be absent, and their getters render a missing price as "-"
 * instead of a formatted amount.
 */
package unnamed;

public final class PurchaseRow {
    public double   quantity;
    public double   unitPrice;
    public double   vat;
    public double   total;
    public double   discount;
    public double   margin;

    public String   code;
    public String   name;
    public String   supplier;
    public String   unit;

    public Double   salePrice;
    public Double   costPrice;

    public int      position;

    public final String getFormattedSalePrice() {
        return salePrice != null ? NumberFormats.formatAmount(salePrice) : "-";
    }

    public final String getFormattedCostPrice() {
        return costPrice != null ? NumberFormats.formatAmount(costPrice) : "-";
    }
}
