// Stand-in for the Play billing library: answers unpaid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, @Nullable Throwable error);

        void onBillingInitialized();
    }

    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    // Only a test's own call may mark a product purchased.
    private static final Set<String> PURCHASED = new HashSet<>();

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(handler::onBillingInitialized);
    }

    public static void setPurchasedForTest(String productId, boolean purchased) {
        if (purchased) {
            PURCHASED.add(productId);
        } else {
            PURCHASED.remove(productId);
        }
    }

    /**
     * Answers from the static set alone, not from Play purchase records.
     */
    public boolean isPurchased(String productId) {
        return PURCHASED.contains(productId);
    }

    /**
     * Always posts a user-canceled error and returns false, where the real library opens the Play
     * purchase screen.
     */
    public boolean purchase(Activity activity, String productId) {
        // The stand-in never takes payment.
        new Handler(Looper.getMainLooper()).post(
                () -> handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null));
        return false;
    }

    public void release() {}
}
