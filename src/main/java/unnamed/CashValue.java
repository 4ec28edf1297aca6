package unnamed;

/** The cash value a sale hands a cash-register driver; the drivers only keep it on the request. */
public class CashValue {
}
