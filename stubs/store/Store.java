// Stand-in for an app store's billing service (not rebuilt here): every purchase is unpaid.
// Only a test may set paid.
package store;

public class Store {
    public static boolean paid = false;

    public static boolean purchase(String productId) {
        return paid;
    }
}
