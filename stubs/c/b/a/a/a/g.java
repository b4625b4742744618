package c.b.a.a.a;

/**
 * Stand-in for the billing helper library's details of one purchase.
 */
public class g {
    public final e purchaseInfo;

    public g(e purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }
}
