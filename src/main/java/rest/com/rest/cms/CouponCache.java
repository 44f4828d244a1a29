/*
 * Tracks which coupon ids have been seen and persists them as JSON in the preference store under
 * one key. The constructor restores the list from that key once, when getInstance first builds the
 * instance. markSeen appends an id and rewrites the whole list, while isSeen only scans the list
 * in memory.
 */
package rest.com.rest.cms;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rest.com.rest.api.PreferenceStore;

public class CouponCache {
    private static CouponCache instance;

    private List<String> seenCoupons = new ArrayList<>();
    private Gson serializer = new Gson();

    private CouponCache() {
        String seenCouponsFromStorage = PreferenceStore.getInstance().getString("STORED_SEEN_COUPONS");
        if(seenCouponsFromStorage != null) {
            // A missing value, a null parse result or a holder with no list all leave the empty
            // list in place.
            SeenCouponsHolder seenCouponsHolder = serializer.fromJson(seenCouponsFromStorage, SeenCouponsHolder.class);
            if (seenCouponsHolder != null && seenCouponsHolder.getCoupons() != null) {
                seenCoupons = seenCouponsHolder.getCoupons();
            }
        }
    }

    public static CouponCache getInstance() {
        if (instance == null) instance = new CouponCache();
        return instance;
    }

    public void markSeen(String couponId) {
        // Ids are not deduplicated, so marking the same coupon twice stores it twice; isSeen still
        // answers true.
        seenCoupons.add(couponId);

        SeenCouponsHolder holder = new SeenCouponsHolder();
        holder.setCoupons(seenCoupons);
        String jsonToSave = serializer.toJson(holder);

        PreferenceStore.getInstance().putString("STORED_SEEN_COUPONS", jsonToSave);
    }

    public boolean isSeen(String id) {
        for (String couponId : seenCoupons) {
            if (couponId.equals(id)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Wrapping the list lets it serialize as an object with a coupons field, e.g.
     * {"coupons":["a","b"]}, rather than as a bare array.
     */
    public class SeenCouponsHolder {
        private List<String> coupons;

        public List<String> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<String> coupons) {
            this.coupons = coupons;
        }
    }
}
