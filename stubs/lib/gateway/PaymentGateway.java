// Stand-in for the payment gateway SDK, which can't be had here (a billing service, not rebuilt).
// The default gateway never takes a payment: every pay() call fails with "Payment gateway not available".
package gateway;

import android.app.Activity;

/**
 * Takes a payment and reports the outcome to a Callback. The app reaches it through get(); a test
 * may install its own gateway with set(...), and set(null) restores the default.
 */
public abstract class PaymentGateway {

    /** Message of the default gateway's failure. */
    public static final String NOT_AVAILABLE = "Payment gateway not available";

    private static PaymentGateway current = new Unavailable();

    public static PaymentGateway get() {
        return current;
    }

    public static void set(PaymentGateway gateway) {
        current = gateway != null ? gateway : new Unavailable();
    }

    /** Starts the payment; the callback gets exactly one of onPaid or onFailed. */
    public abstract void pay(Activity activity, Request request, Callback callback);

    /** What the merchant asks the gateway to collect. */
    public static final class Request {
        public final String txnId;
        public final String amount;
        public final String productInfo;
        public final String name;
        public final String email;
        public final String phone;
        public final String hash;

        public Request(String txnId, String amount, String productInfo, String name, String email, String phone, String hash) {
            this.txnId = txnId;
            this.amount = amount;
            this.productInfo = productInfo;
            this.name = name;
            this.email = email;
            this.phone = phone;
            this.hash = hash;
        }
    }

    /** A taken payment: the gateway's payment id, the bank reference, the mode (e.g. card type), status text and message. */
    public static final class Result {
        public final String paymentId;
        public final String bankReference;
        public final String mode;
        public final String status;
        public final String message;

        public Result(String paymentId, String bankReference, String mode, String status, String message) {
            this.paymentId = paymentId;
            this.bankReference = bankReference;
            this.mode = mode;
            this.status = status;
            this.message = message;
        }
    }

    public interface Callback {
        void onPaid(Result result);

        void onFailed(String message);
    }

    private static final class Unavailable extends PaymentGateway {
        @Override
        public void pay(Activity activity, Request request, Callback callback) {
            callback.onFailed(NOT_AVAILABLE);
        }
    }
}
