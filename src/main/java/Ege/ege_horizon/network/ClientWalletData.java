/*
 * Keeps the client's last synced copper balance in a static long; negative inputs are stored as
 * zero.
 */
package Ege.ege_horizon.network;

public class ClientWalletData {
    private static long clientCopperBalance = 0;

    public static long getBalance() {
        return clientCopperBalance;
    }

    public static void setBalance(long copper) {
        clientCopperBalance = Math.max(0, copper);
    }
}
