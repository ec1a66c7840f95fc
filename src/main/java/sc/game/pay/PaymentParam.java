/*
 * An immutable wrapper around one payment point, read back by getPoint.
 */
package sc.game.pay;

/**
 * What to charge: the payment point (PaymentLib's SMS_* id, 1-7).
 */
public class PaymentParam {
	private final int point;

	public PaymentParam(int point) {
		this.point = point;
	}

	public int getPoint() {
		return point;
	}
}
