/*
 * Payment outcome codes, each a distinct single bit from 0x0001 up to 0x0100, so no two values
 * collide and they could be combined in one mask.
 */
package sc.game.pay;

/**
 * 资费类
 */

public class PaymentResultCode {

    public static final int PAYMENT_SUCCESS = 0x0001;
    public static final int PAYMENT_FAILED = 0x0002;
    public static final int PAYMENT_USR_CANCEL = 0x0004;
    public static final int PAYMENT_NOT_SUPPORT = 0x0008;
    public static final int PAYMENT_BUYED = 0x0010;
    public static final int PAYMENT_SUPPORT = 0x0020;
    public static final int PAYMENT_INNER_ERR = 0x0040;
    public static final int PAYMENT_RESTORE_OK =0x0080;
    public static final int PAYMENT_NOT_CMCC = 0x0100;
}
