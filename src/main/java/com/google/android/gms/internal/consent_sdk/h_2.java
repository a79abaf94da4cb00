/*
 * Runs one of six deferred jobs as a Callable, with the field a choosing the branch and the
 * untyped slots b_3, c and d holding that job's inputs. One branch hands a JSON object to F_2.b.
 * Another removes stale trigger-URI rows for an app from SQLite, then reads the remaining rows
 * back. The other four drive a Play Billing connection: a raw service call that returns a bundle,
 * consuming a purchase, querying product details in batches, and paging through owned purchases.
 * Each billing branch reads connection.service under connection.lock and reports failures through
 * the listener and sendEvent. Any throwable escapes call() unchanged.
 */
package com.google.android.gms.internal.consent_sdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import androidx.lifecycle.L_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.v_2;

import analytics.AppLogger;
import analytics.DataManager;
import analytics.DbHelper;
import analytics.FlagDefinitions;
import analytics.Flags;
import analytics.ListPair;
import analytics.TaskContext;
import analytics.TriggerSource;
import analytics.TriggerUriRecord;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.ConsumeCallback;
import billing.ExceptionUtils;
import billing.MissingProduct;
import billing.ProductInfo;
import billing.ProductQuery;
import billing.ProductQueryCallback;
import builders.BillingResponseBuilder;
import common.Checks;
import listeners.ProductDetailsCallback;
import listeners.PurchasesQueryCallback;
import params.ConsumeRequest;
import products.ProductQueryResult;
import results.PurchasesQueryResult;
import ads.internal.FormatHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several background tasks, chosen by {@link #a}, on the objects it was built with.
 */
public final class h_2 implements Callable {
    /**
     * Selects the branch in call(): 0 to 4 pick a case, and any other value, including the 5 set
     * by the purchases constructor, runs the default owned-purchases query.
     */
    public final int a;
    /**
     * For kinds 0 to 4 this is the object acted on: the F_2 target, the TriggerSource, or the
     * BillingConnection. For the default branch it is the PurchasesQueryCallback.
     */
    public final Object b_3;
    /**
     * Per-kind argument: a String for kinds 0 and 2, the Bundle of URI sources and timestamps for
     * kind 1, the listener for kinds 3 and 4, and the product type for the default branch.
     */
    public final Object c;
    /**
     * Per-kind extra: the JSONObject for kind 0, the TaskContext for kind 1, the second String for
     * kind 2, the request for kinds 3 and 4, and the connection itself for the default branch.
     */
    public final Object d;

    /**
     * General constructor that stores the slots as given, with no casts or checks. A slot whose
     * type does not match kind fails only later, with a ClassCastException when call() casts it.
     */
    public h_2(Object target, Object argument, Object extra, int kind) {
        a = kind;
        b_3 = target;
        c = argument;
        d = extra;
    }

    @Override
    public final Object call() {
        // Every exception from any branch reaches the catch at the bottom, which rethrows it
        // unchanged, so call() never wraps exceptions.
        try {
            switch (this.a) {
                case 0: {
                    JSONObject json = (JSONObject) this.d;
                    // Returns whatever F_2.b returns for the JSON in d and the string in c; this
                    // branch does no work of its own.
                    return ((F_2) this.b_3).b(json, (String) c);
                }
                case 1: {
                    TaskContext taskContext = (TaskContext) this.d;
                    // The worker-thread check runs before the registry, flags or database are
                    // touched, so every step below runs on the task runner's thread.
                    taskContext.taskRunner.checkOnWorkerThread();
                    DataManager dataManager = taskContext.taskRunner;
                    dataManager.getRegistry().init();
                    l4_2.a();
                    Flags flags = dataManager.getFlags();
                    TriggerSource triggerSource = (TriggerSource) this.b_3;
                    // The trigger-URI feature flag is checked per app id. When it is off, or the
                    // app id is null, the job returns an empty mutable list without touching the
                    // database.
                    if (flags.isEnabled(triggerSource.appId, FlagDefinitions.TRIGGER_URIS)) {
                        String appId = triggerSource.appId;
                        if (appId != null) {
                            Bundle bundle = (Bundle) c;
                            // Pruning is optional. A missing bundle or a missing uriSources array
                            // skips it silently, but the query below still runs and returns the
                            // stored rows.
                            if (bundle != null) {
                                int[] intArray = bundle.getIntArray("uriSources");
                                long[] longArray = bundle.getLongArray("uriTimestamps");
                                if (intArray != null) {
                                    // The two arrays are read as parallel pairs. A length
                                    // mismatch, or a missing timestamp array, logs one warning and
                                    // skips all pruning instead of pairing values by position.
                                    if (longArray == null || longArray.length != intArray.length) {
                                        dataManager.getLogger().errors.warn("Uri sources and timestamps do not match");
                                    } else {
                                        // Drop trigger URIs of each source up to its reported timestamp
                                        for (int i = 0; i < intArray.length; i++) {
                                            // The database helper is fetched and checked again for
                                            // each pair, so every delete runs against the current
                                            // dbHelper.
                                            DbHelper dbHelper = dataManager.dbHelper;
                                            DataManager.assertValid(dbHelper);
                                            int source = intArray[i];
                                            long timestamp = longArray[i];
                                            Checks.checkNotEmpty(appId);
                                            dbHelper.init();
                                            dbHelper.verify();
                                            try {
                                                // Deletes only this app's rows for one source whose
                                                // timestamp is at or before the given one. For
                                                // example, sources [1, 2] with timestamps [100, 200]
                                                // remove source-1 rows up to 100 and source-2 rows
                                                // up to 200.
                                                int size = dbHelper.getWritableDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                                dbHelper.getLogger().info.log("Pruned " + size + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                            } catch (SQLiteException sQLiteException) {
                                                // A failed delete is reported and the loop moves on,
                                                // so one bad pair does not stop pruning for the
                                                // other sources or the read that follows.
                                                dbHelper.getLogger().errors.report(AppLogger.keyFor(appId), sQLiteException, "Error pruning trigger URIs. appId");
                                            }
                                        }
                                    }
                                }
                            }
                            DbHelper dbHelper2 = dataManager.dbHelper;
                            DataManager.assertValid(dbHelper2);
                            Checks.checkNotEmpty(appId);
                            dbHelper2.init();
                            dbHelper2.verify();
                            // Declared as List so the catch can replace it with
                            // Collections.EMPTY_LIST. That list is immutable, so a caller cannot
                            // add to the result after a query error.
                            List arrayList = new ArrayList();
                            Cursor cursor = null;
                            try {
                                // Reads only this app's rows, ordered by rowid, which is insertion
                                // order for a plain SQLite table. The columns are read by index
                                // below: 0 is the URI, 1 the timestamp, 2 the source.
                                cursor = dbHelper2.getWritableDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                                if (cursor.moveToFirst()) {
                                    do {
                                        String string = cursor.getString(0);
                                        if (string == null) {
                                            // A NULL trigger_uri column becomes an empty string,
                                            // so every TriggerUriRecord carries a non-null URI.
                                            string = "";
                                        }
                                        long timestampMillis = cursor.getLong(1);
                                        int source = cursor.getInt(2);
                                        arrayList.add(new TriggerUriRecord(source, timestampMillis, string));
                                    } while (cursor.moveToNext());
                                }
                            } catch (SQLiteException sQLiteException2) {
                                dbHelper2.getLogger().errors.report(AppLogger.keyFor(appId), sQLiteException2, "Error querying trigger uris. appId");
                                arrayList = Collections.EMPTY_LIST;
                            } finally {
                                // The cursor is closed on both the success and the error path. It
                                // stays null if query() itself threw, hence the null check.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            return arrayList;
                        }
                    }
                    return new ArrayList();
                }
                case 2: {
                    BillingConnection connection = (BillingConnection) this.b_3;
                    String firstParam = (String) c;
                    String secondParam = (String) this.d;
                    try {
                        c_2 service;
                        // The service reference is copied under the connection lock and used after
                        // the lock is released, so the remote call below does not hold the lock.
                        synchronized (connection.lock) {
                            service = connection.service;
                        }
                        if (service == null) {
                            // A null service is answered with the bundle from t_2.c built with
                            // code 107, not with an exception, so the caller always receives a
                            // Bundle.
                            return t_2.c(107, BillingResponses.SERVICE_DISCONNECTED);
                        }
                        String packageName = connection.context.getPackageName();
                        // Passes the app's package name together with c and d to a_2.T and returns
                        // its bundle unchanged.
                        return ((a_2) service).T(packageName, firstParam, secondParam);
                    } catch (DeadObjectException e) {
                        BillingResponse disconnected = BillingResponses.SERVICE_DISCONNECTED;
                        String details = ExceptionUtils.getDetails(e);
                        BaseBundle bundle = t_2.c(5, disconnected);
                        if (details != null) {
                            bundle.putString("ADDITIONAL_LOG_DETAILS", details);
                        }
                        return bundle;
                    } catch (Exception e) {
                        BillingResponse error = BillingResponses.ERROR;
                        String details = ExceptionUtils.getDetails(e);
                        BaseBundle bundle = t_2.c(5, error);
                        if (details != null) {
                            bundle.putString("ADDITIONAL_LOG_DETAILS", details);
                        }
                        return bundle;
                    }
                }
                case 3: {
                    BillingConnection connection = (BillingConnection) this.b_3;
                    ConsumeCallback consumeResponseListener = (ConsumeCallback) c;
                    ConsumeRequest consumeRequest = (ConsumeRequest) this.d;
                    Bundle response;
                    try {
                        // The precondition checks run in this order: ready, non-empty purchase
                        // token, then feature flag. Each failure sends its own event code (2, 26
                        // or 27) in category 3, hands the result straight to the listener, and
                        // returns null.
                        if (!connection.isReady()) {
                            BillingResponse billingResult = BillingResponses.SERVICE_DISCONNECTED;
                            connection.sendEvent(2, 3, billingResult);
                            consumeResponseListener.onConsumeResponse(billingResult);
                            return null;
                        }
                        if (TextUtils.isEmpty(consumeRequest.purchaseToken)) {
                            t_2.h("BillingClient", "Please provide a valid purchase token.");
                            BillingResponse billingResult2 = BillingResponses.DEVELOPER_ERROR;
                            connection.sendEvent(26, 3, billingResult2);
                            consumeResponseListener.onConsumeResponse(billingResult2);
                            return null;
                        }
                        if (!connection.featureEnabled) {
                            BillingResponse billingResult3 = BillingResponses.FEATURE_NOT_SUPPORTED;
                            connection.sendEvent(27, 3, billingResult3);
                            consumeResponseListener.onConsumeResponse(billingResult3);
                            return null;
                        }
                        c_2 service;
                        synchronized (connection.lock) {
                            service = connection.service;
                        }
                        if (service == null) {
                            // Unlike the checks above, a null service and a failed remote call go
                            // through notifyConsumeError, with event code 107 for a null service
                            // and 28 for an exception.
                            connection.notifyConsumeError(consumeResponseListener, BillingResponses.SERVICE_DISCONNECTED, 107, null);
                            return null;
                        }
                        String packageName = connection.context.getPackageName();
                        String purchaseToken = consumeRequest.purchaseToken;
                        String billingVersion = connection.billingVersion;
                        String appId = connection.appId;
                        long connectTimeout = connection.connectTimeout;
                        int defaultCode = t_2.a;
                        Bundle extras = new Bundle();
                        // Fills the extras bundle from the billing version, app id and connect
                        // timeout before the consume call. The bundle is created fresh for each
                        // call.
                        t_2.b(billingVersion, appId, extras, connectTimeout);
                        response = ((a_2) service).S(packageName, purchaseToken, extras);
                    } catch (DeadObjectException e) {
                        connection.notifyConsumeError(consumeResponseListener, BillingResponses.SERVICE_DISCONNECTED, 28, e);
                        return null;
                    } catch (Exception e) {
                        connection.notifyConsumeError(consumeResponseListener, BillingResponses.ERROR, 28, e);
                        return null;
                    }
                    // Kept outside the try, so an exception thrown by the listener itself is not
                    // reported as a consume failure. The listener receives a result built from
                    // t_2.a and t_2.f of the service response.
                    consumeResponseListener.onConsumeResponse(BillingResponses.create(t_2.a("BillingClient", response), t_2.f("BillingClient", response)));
                    return null;
                }
                case 4: {
                    BillingConnection connection = (BillingConnection) this.b_3;
                    ProductQueryCallback productDetailsResponseListener = (ProductQueryCallback) c;
                    L_2 queryParams = (L_2) this.d;
                    // When the connection is not ready, event 2 in category 7 is sent and the
                    // listener gets v_2.e for both lists, with no service call.
                    if (!connection.isReady()) {
                        BillingResponse disconnected = BillingResponses.SERVICE_DISCONNECTED;
                        connection.sendEvent(2, 7, disconnected);
                        p_2 listMarker = r_2.b;
                        v_2 emptyList = v_2.e;
                        ((ProductDetailsCallback) productDetailsResponseListener).onProductDetailsResponse(disconnected, new ListPair(emptyList, emptyList));
                    } else {
                        if (connection.productDetailsSupported) {
                            ArrayList productDetailsList = new ArrayList<>();
                            ArrayList unfetchedProductList = new ArrayList<>();
                            // Every batch is sent under the first query's product type, so the
                            // queries in one request are expected to share a type. The list is
                            // read at index 0 before any size check.
                            String productType = ((ProductQuery) ((r_2) queryParams.b).get(0)).productType;
                            List products = (r_2) queryParams.b;
                            int size = products.size();
                            int start = 0;
                            ProductQueryResult result;
                            batches:
                            while (true) {
                                // The loop ends normally only when start passes the list size,
                                // giving code 0 with everything gathered. Every other exit breaks
                                // out with a result from buildResult.
                                if (start >= size) {
                                    result = new ProductQueryResult(0, "", productDetailsList, unfetchedProductList);
                                    break;
                                }
                                // Products are queried in batches of at most 20
                                int end = start + 20;
                                List slice = products.subList(start, end > size ? size : end);
                                ArrayList<ProductQuery> batch = new ArrayList<>(slice);
                                ArrayList<String> productIds = new ArrayList<>();
                                int batchSize = batch.size();
                                for (int i = 0; i < batchSize; i++) {
                                    productIds.add(batch.get(i).request);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("ITEM_ID_LIST", productIds);
                                String billingVersion = connection.billingVersion;
                                bundle.putString("playBillingLibraryVersion", billingVersion);
                                Bundle response;
                                try {
                                    c_2 service;
                                    synchronized (connection.lock) {
                                        service = connection.service;
                                    }
                                    if (service == null) {
                                        result = connection.buildResult(BillingResponses.SERVICE_DISCONNECTED, 107, "Service has been reset to null.", null);
                                        break;
                                    }
                                    // connection.config is only dereferenced here, and only when
                                    // subscriptionUpdate is set; nothing is read from it.
                                    if (connection.subscriptionUpdate) {
                                        connection.config.getClass();
                                    }
                                    connection.refreshState();
                                    connection.refreshState();
                                    connection.refreshState();
                                    connection.refreshState();
                                    t0_2 options = new t0_2(1);
                                    // The API version passed to a_2.X is 20 when priceChange is
                                    // set and 17 otherwise. The extras carry the batch itself and
                                    // a t0_2 built with 1.
                                    int apiVersion = connection.priceChange ? 20 : 17;
                                    String packageName = connection.context.getPackageName();
                                    Bundle extras = t_2.d(billingVersion, connection.appId, batch, options, connection.connectTimeout);
                                    response = ((a_2) service).X(apiVersion, packageName, productType, bundle, extras);
                                } catch (DeadObjectException e) {
                                    result = connection.buildResult(BillingResponses.SERVICE_DISCONNECTED, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                                    break;
                                } catch (Exception e) {
                                    result = connection.buildResult(BillingResponses.ERROR, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                                    break;
                                }
                                // A batch response is rejected in this order: null response (event
                                // 44), no DETAILS_LIST key (23 with the service code, or 45 with
                                // code 6 when the service code is 0), then a null list (46). Each
                                // rejection ends the whole query.
                                if (response == null) {
                                    result = connection.buildResult(BillingResponses.EMPTY, 44, "queryProductDetailsAsync got empty product details response.", null);
                                    break;
                                }
                                // A response without the list is treated as an error even when its
                                // code is 0, because the branch then substitutes code 6.
                                if (!response.containsKey("DETAILS_LIST")) {
                                    int responseCode = t_2.a("BillingClient", response);
                                    String debugMessage = t_2.f("BillingClient", response);
                                    if (responseCode != 0) {
                                        result = connection.buildResult(BillingResponses.create(responseCode, debugMessage), 23, FormatHelper.format(responseCode, "getSkuDetails() failed for queryProductDetailsAsync. Response code: "), null);
                                    } else {
                                        result = connection.buildResult(BillingResponses.create(6, debugMessage), 45, "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.", null);
                                    }
                                    break;
                                }
                                ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
                                if (stringArrayList == null) {
                                    result = connection.buildResult(BillingResponses.EMPTY, 46, "queryProductDetailsAsync got null response list", null);
                                    break;
                                }
                                ArrayList<ProductInfo> fetched = new ArrayList<>();
                                int detailsCount = stringArrayList.size();
                                for (int i = 0; i < detailsCount; i++) {
                                    String json = stringArrayList.get(i);
                                    ProductInfo productDetails;
                                    try {
                                        // One undecodable entry aborts the query. The labelled
                                        // break leaves the batch loop too, since a plain break
                                        // would only end this for loop and let the batch be
                                        // merged.
                                        productDetails = new ProductInfo(json);
                                    } catch (JSONException e) {
                                        result = connection.buildResult(BillingResponses.create(6, "Error trying to decode SkuDetails."), 47, "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                        break batches;
                                    }
                                    t_2.g("BillingClient", "Got product details: ".concat(productDetails.toString()));
                                    fetched.add(productDetails);
                                }
                                // When the service sends UNFETCHED_PRODUCT_LIST, its entries are
                                // used as they are. Otherwise the unfetched list is derived by
                                // comparing the batch with what was fetched.
                                ArrayList<String> stringArrayList2 = response.getStringArrayList("UNFETCHED_PRODUCT_LIST");
                                new ArrayList<>();
                                ArrayList unfetched;
                                try {
                                    unfetched = new ArrayList<>();
                                    if (stringArrayList2 != null) {
                                        for (String json : stringArrayList2) {
                                            MissingProduct unfetchedProduct = new MissingProduct(json);
                                            t_2.g("BillingClient", "Got unfetchedProduct: ".concat(unfetchedProduct.toString()));
                                            unfetched.add(unfetchedProduct);
                                        }
                                    } else {
                                        // Requested products missing from the response count as unfetched
                                        queries:
                                        for (ProductQuery next : batch) {
                                            for (ProductInfo productDetails : fetched) {
                                                if (next.request.equals(productDetails.productId) && next.productType.equals(productDetails.productType)) {
                                                    // The labelled continue moves on to the next query
                                                    // as soon as a match is found, so only unmatched
                                                    // queries reach the line that builds a
                                                    // MissingProduct.
                                                    continue queries;
                                                }
                                            }
                                            String json = new JSONObject().put("productId", next.request).put("type", next.productType).put("statusCode", 0).toString();
                                            unfetched.add(new MissingProduct(json));
                                        }
                                    }
                                } catch (JSONException e) {
                                    result = connection.buildResult(BillingResponses.create(6, "Error trying to decode SkuDetails."), 47, "Got a JSON exception trying to decode UnfetchedProduct. \n Exception: ", e);
                                    break;
                                }
                                // Results are merged only after the whole batch has parsed, so a
                                // batch that fails partway adds nothing of its own to the lists.
                                productDetailsList.addAll(fetched);
                                unfetchedProductList.addAll(unfetched);
                                start = end;
                            }
                            // Both the normal end and the error exits reach this point. The
                            // listener gets a BillingResponse built from the result's code and
                            // message, together with the result's two lists.
                            BillingResponse billingResult = BillingResponses.create(result.responseCode, (String) result.debugMessage);
                            ArrayList details = (ArrayList) result.productDetailsList;
                            ArrayList unfetched = (ArrayList) result.unfetchedProductList;
                            ((ProductDetailsCallback) productDetailsResponseListener).onProductDetailsResponse(billingResult, new ListPair(details, unfetched));
                            return null;
                        }
                        // A connection without product-details support gets event 20 in category 7
                        // and the PRODUCT_DETAILS_UNSUPPORTED response, with v_2.e for both lists.
                        t_2.h("BillingClient", "Querying product details is not supported.");
                        BillingResponse unsupported = BillingResponses.PRODUCT_DETAILS_UNSUPPORTED;
                        connection.sendEvent(20, 7, unsupported);
                        p_2 listMarker = r_2.b;
                        v_2 emptyList = v_2.e;
                        ((ProductDetailsCallback) productDetailsResponseListener).onProductDetailsResponse(unsupported, new ListPair(emptyList, emptyList));
                    }
                    return null;
                }
                default: {
                    // In this branch the connection sits in d and the listener in b_3, the reverse
                    // of the other billing branches.
                    BillingConnection connection = (BillingConnection) this.d;
                    if (!connection.isReady()) {
                        BillingResponse disconnected = BillingResponses.SERVICE_DISCONNECTED;
                        connection.sendEvent(2, 9, disconnected);
                        PurchasesQueryCallback purchasesResponseListener = (PurchasesQueryCallback) this.b_3;
                        p_2 listMarker = r_2.b;
                        purchasesResponseListener.onQueryPurchasesResponse(disconnected, v_2.e);
                    } else {
                        String productType = (String) c;
                        // An empty or null product type is answered at the end of this branch with
                        // INVALID_TYPE and event 50, without calling the service.
                        if (!TextUtils.isEmpty(productType)) {
                            t_2.g("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(productType)));
                            ArrayList purchases = new ArrayList<>();
                            // When featureEnabled is set, the extras get enablePendingPurchases
                            // and the newer W call is used. The extras bundle is built once and
                            // reused for every page.
                            boolean pendingPurchases = connection.featureEnabled;
                            connection.config.getClass();
                            connection.config.getClass();
                            long connectTimeout = connection.connectTimeout;
                            Bundle extras = new Bundle();
                            t_2.b(connection.billingVersion, connection.appId, extras, connectTimeout);
                            if (pendingPurchases) {
                                extras.putBoolean("enablePendingPurchases", true);
                            }
                            // A null continuation token asks for the first page. Each later page
                            // sends the token from the previous response, and purchases accumulate
                            // in one list across pages.
                            String continuationToken = null;
                            PurchasesQueryResult result;
                            pages:
                            while (true) {
                                Bundle response;
                                try {
                                    c_2 service;
                                    synchronized (connection.lock) {
                                        service = connection.service;
                                    }
                                    if (service == null) {
                                        result = connection.buildPurchasesResult(BillingResponses.SERVICE_DISCONNECTED, 107, "Service has been reset to null", null);
                                        break;
                                    }
                                    if (!connection.featureEnabled) {
                                        String packageName = connection.context.getPackageName();
                                        response = ((a_2) service).V(packageName, productType, continuationToken);
                                    } else {
                                        // The API version follows a fixed precedence:
                                        // alternativeBilling gives 26, then inAppMessaging 24,
                                        // then subscriptionUpdate 19, otherwise 9. For example,
                                        // inAppMessaging with subscriptionUpdate gives 24.
                                        int apiVersion = connection.alternativeBilling ? 26 : connection.inAppMessaging ? 24 : connection.subscriptionUpdate ? 19 : 9;
                                        String packageName = connection.context.getPackageName();
                                        response = ((a_2) service).W(apiVersion, packageName, productType, continuationToken, extras);
                                    }
                                } catch (DeadObjectException e) {
                                    result = connection.buildPurchasesResult(BillingResponses.SERVICE_DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", e);
                                    break;
                                } catch (Exception e) {
                                    result = connection.buildPurchasesResult(BillingResponses.ERROR, 52, "Got exception trying to get purchases try to reconnect", e);
                                    break;
                                }
                                // Checks run in order and the first failure sets eventCode: null
                                // response 54, non-zero code 23, any of the three keys missing 55,
                                // then a null item, data or signature list 56, 57 or 58.
                                BillingResponse error = BillingResponses.ERROR;
                                BillingResponse validation;
                                int eventCode;
                                if (response == null) {
                                    t_2.h("BillingClient", "getPurchase() got null owned items list");
                                    eventCode = 54;
                                    validation = error;
                                } else {
                                    int responseCode = t_2.a("BillingClient", response);
                                    String debugMessage = t_2.f("BillingClient", response);
                                    BillingResponseBuilder builder = BillingResponse.newBuilder();
                                    builder.responseCode = responseCode;
                                    builder.debugMessage = debugMessage;
                                    // For a non-zero code, this built response is what reaches the
                                    // listener, so it keeps the service's own code and message
                                    // instead of the generic error.
                                    validation = builder.build();
                                    if (responseCode != 0) {
                                        t_2.h("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                                        eventCode = 23;
                                    } else if (response.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                            && response.containsKey("INAPP_PURCHASE_DATA_LIST")
                                            && response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                        ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                        ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                        ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                        if (itemList == null) {
                                            t_2.h("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                            eventCode = 56;
                                            validation = error;
                                        } else if (dataList == null) {
                                            t_2.h("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                            eventCode = 57;
                                            validation = error;
                                        } else if (signatureList != null) {
                                            validation = BillingResponses.OK;
                                            eventCode = 1;
                                        } else {
                                            t_2.h("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                            eventCode = 58;
                                            validation = error;
                                        }
                                    } else {
                                        t_2.h("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                                        eventCode = 55;
                                        validation = error;
                                    }
                                }
                                // The check compares by reference, so only the branch that assigns
                                // BillingResponses.OK passes. A response that was merely built
                                // with code 0 would not pass.
                                if (validation != BillingResponses.OK) {
                                    result = connection.buildPurchasesResult(validation, eventCode, "Purchase bundle invalid", null);
                                    break;
                                }
                                ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                boolean missingToken = false;
                                // The three lists are read by the same index, so the item and
                                // signature lists are expected to be at least as long as the data
                                // list, which drives the loop.
                                for (int i = 0; i < dataList.size(); i++) {
                                    String purchaseData = dataList.get(i);
                                    String signature = signatureList.get(i);
                                    t_2.g("BillingClient", "Sku is owned: ".concat(String.valueOf(itemList.get(i))));
                                    Purchase purchase;
                                    try {
                                        purchase = new Purchase(purchaseData, signature);
                                    } catch (JSONException e) {
                                        // A purchase that cannot be parsed ends the whole query
                                        // with event 51. Purchases gathered from earlier pages are
                                        // not passed on by this exit.
                                        result = connection.buildPurchasesResult(BillingResponses.ERROR, 51, "Got an exception trying to decode the purchase!", e);
                                        break pages;
                                    }
                                    JSONObject parsedJson = purchase.c;
                                    // The token is read from "token", falling back to
                                    // "purchaseToken". A purchase with neither is still added, but
                                    // it marks the page for event 26.
                                    if (TextUtils.isEmpty(parsedJson.optString("token", parsedJson.optString("purchaseToken")))) {
                                        t_2.h("BillingClient", "BUG: empty/null token!");
                                        missingToken = true;
                                    }
                                    purchases.add(purchase);
                                }
                                if (missingToken) {
                                    // Event 26 is sent at most once per page, however many
                                    // purchases on that page lack a token.
                                    connection.sendEvent(26, 9, error);
                                }
                                // The purchases may span several pages linked by a continuation token
                                continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                                t_2.g("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                                // A missing or empty continuation token ends paging with OK and
                                // every purchase from all pages. For example, 3 purchases on page
                                // one and 2 on page two give 5.
                                if (TextUtils.isEmpty(continuationToken)) {
                                    BillingResponse ok = BillingResponses.OK;
                                    result = new PurchasesQueryResult(ok, purchases);
                                    break;
                                }
                            }
                            ArrayList purchasesList = (ArrayList) result.purchasesList;
                            // Results from buildPurchasesResult may carry a null list. In that
                            // case the listener gets v_2.e instead.
                            if (purchasesList != null) {
                                ((PurchasesQueryCallback) this.b_3).onQueryPurchasesResponse((BillingResponse) result.billingResult, purchasesList);
                                return null;
                            }
                            PurchasesQueryCallback purchasesResponseListener = (PurchasesQueryCallback) this.b_3;
                            BillingResponse billingResult = (BillingResponse) result.billingResult;
                            p_2 listMarker = r_2.b;
                            purchasesResponseListener.onQueryPurchasesResponse(billingResult, v_2.e);
                            return null;
                        }
                        t_2.h("BillingClient", "Please provide a valid product type.");
                        BillingResponse invalidType = BillingResponses.INVALID_TYPE;
                        connection.sendEvent(50, 9, invalidType);
                        PurchasesQueryCallback purchasesResponseListener = (PurchasesQueryCallback) this.b_3;
                        p_2 listMarker = r_2.b;
                        purchasesResponseListener.onQueryPurchasesResponse(invalidType, v_2.e);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword lets the compiler treat this path as
            // ending here, while the original exception, checked or not, propagates without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fixes the kind at 5, which reaches the default branch. A null connection fails here, at
     * construction, instead of later inside call().
     */
    public h_2(BillingConnection connection, PurchasesQueryCallback purchasesResponseListener, String productType) {
        a = 5;
        this.b_3 = purchasesResponseListener;
        c = productType;
        Objects.requireNonNull(connection);
        this.d = connection;
    }

    /**
     * Fixes the kind at 1 for the trigger-URI job. The Bundle may be null, which only skips
     * pruning.
     */
    public h_2(TaskContext taskContext, TriggerSource triggerSource, Bundle bundle) {
        a = 1;
        this.b_3 = triggerSource;
        c = bundle;
        this.d = taskContext;
    }

    // Rethrows any throwable from call() unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as-is.
        // At the call site T is inferred as RuntimeException, which lets checked exceptions escape
        // call() undeclared.
        throw (T) thrown;
    }
}
