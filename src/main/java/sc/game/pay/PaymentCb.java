/*
 * Receiver for payment outcomes: a PaymentResultCode value plus the string parameters that
 * describe the order.
 */
package sc.game.pay;

public interface PaymentCb {

    public void PaymentResult( int result, String[] payment );
}
