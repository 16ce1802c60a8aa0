/*
 * Binds a MapShop to a shop-details screen. setShop stores the shop, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later reads the shop's name, address, distance, phone,
 * description, today's hours, open state and offers flag into the text, visibility and colour of
 * the tagged views. The shared mDirtyFlags word, guarded by synchronized(this), records what must
 * be redone: 0x1 means the shop changed and 0x4 means a full refresh. Views listed in
 * sViewsWithIds are only captured for the base class and are never written here.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.MapShop;

public class FragmentShopDetailsBindingImpl extends FragmentShopDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views that have no binding expression to slots 11-20 of the bindings
        // array; slots 0-10 hold the root and the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.gallery, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.info_block, 15);
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.close, 17);
        sViewsWithIds.put(R.id.refund_table, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.offers, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0-20, matching the highest index 20 used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no observable object is registered and
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (lt.garlenor.vat.widget.Gallery) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (lt.garlenor.vat.widget.RefundTable) bindings[18]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags by which mapBindings located these views.
        this.address.setTag(null);
        this.description.setTag(null);
        this.distanceTo.setTag(null);
        this.emptyMessage.setTag(null);
        this.isOpen.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.offersTitle.setTag(null);
        this.phone.setTag(null);
        this.workingHours.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind with the full-refresh bit, so the views get their null-shop
        // defaults even if setShop is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every 0x5 test in executeBindings and is also the only bit that
                // triggers the divider setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; any other id leaves variableSet false.
        boolean variableSet = true;
        // variable id of shop
        if (BR.shop == variableId) {
            setShop((MapShop) variable);
        }
        // variable id of showGalleryButtons
        else if (BR.showGalleryButtons == variableId) {
            setShowGalleryButtons((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable MapShop Shop) {
        // The field is written before the flag is set, and the views change only when the
        // requested rebind runs executeBindings.
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }
    @Override
    public void setShowGalleryButtons(boolean ShowGalleryButtons) {
        this.mShowGalleryButtons = ShowGalleryButtons;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setShop arriving during this pass sets
        // 0x1 again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when shop is null; for example shopHasOffers stays false, so the
        // offers list is hidden and the empty message shown, and the open label reads closed in
        // red.
        java.lang.String shopGetFullAddress = null;
        java.lang.String workingHoursText = null;
        boolean descriptionVisible = false;
        java.lang.String shopGetName = null;
        int listVisibility = 0;
        java.lang.String shopGetPhone = null;
        boolean phoneVisible = false;
        java.lang.String isOpenText = null;
        int isOpenTextColor = 0;
        java.lang.String shopGetDistanceTo = null;
        java.lang.String shopGetTodayWorkingTime = null;
        java.lang.String shopGetDescription = null;
        boolean shopHasOffers = false;
        boolean shopIsWorkingNow = false;
        boolean shopGetPhoneNotNull = false;
        boolean shopGetTodayWorkingTimeNull = false;
        boolean shopGetDescriptionNotNull = false;
        int emptyMessageVisibility = 0;

        // Read once into a local so the whole pass works on a single shop even if mShop is
        // replaced meanwhile.
        MapShop shop = mShop;

        // Runs when the shop changed (0x1) or a full refresh is pending (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null shop skips every getter and leaves the defaults above.
                if (shop != null) {
                    // read shop.hasOffers
                    shopHasOffers = shop.hasOffers();
                    // read shop.isWorkingNow
                    shopIsWorkingNow = shop.isWorkingNow();
                    // read shop.name
                    shopGetName = shop.getName();
                    // read shop.phone
                    shopGetPhone = shop.getPhone();
                    // read shop.distanceTo
                    shopGetDistanceTo = shop.getDistanceTo();
                    // read shop.fullAddress
                    shopGetFullAddress = shop.getFullAddress();
                    // read shop.todayWorkingTime
                    shopGetTodayWorkingTime = shop.getTodayWorkingTime();
                    // read shop.description
                    shopGetDescription = shop.getDescription();
                }


                // These bits record in the local copy which branch each conditional took; of all
                // the bits set in this block only 0x100 and 0x400 are tested further down.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (shopHasOffers) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (shopIsWorkingNow) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

            // read shop.hasOffers() ? View.VISIBLE : View.GONE
            listVisibility = ((shopHasOffers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read shop.hasOffers() ? View.GONE : View.VISIBLE
            emptyMessageVisibility = ((shopHasOffers) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read shop.isWorkingNow() ? @string/shop_locator_open_now : @string/shop_locator_closed
            isOpenText = this.isOpen.getResources().getString(shopIsWorkingNow ? R.string.shop_locator_open_now
                        : R.string.shop_locator_closed);
            // read shop.isWorkingNow() ? @color/green : @color/red
            isOpenTextColor = getColorFromResource(this.isOpen, shopIsWorkingNow ? R.color.green
                        : R.color.red);
            // read shop.phone != null
            shopGetPhoneNotNull = shopGetPhone != null;
            // read shop.todayWorkingTime == null
            shopGetTodayWorkingTimeNull = shopGetTodayWorkingTime == null;
            // read shop.description != null
            shopGetDescriptionNotNull = shopGetDescription != null;

            // 0x100 marks a non-null phone and enables the isEmpty check below; 0x80 marks a null
            // phone.
            if ((dirtyFlags & 0x5L) != 0) {
                if (shopGetPhoneNotNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x40 marks a missing working time and 0x20 a present one; neither is read again.
            if ((dirtyFlags & 0x5L) != 0) {
                if (shopGetTodayWorkingTimeNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x400 marks a non-null description and enables its isEmpty check below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (shopGetDescriptionNotNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Runs only for a non-null description: visible unless empty, so "" gives false and "Hi"
        // gives true.
        if ((dirtyFlags & 0x400L) != 0) {
            // read !shop.description.isEmpty()
            descriptionVisible = !(shopGetDescription != null && shopGetDescription.isEmpty());
        }
        // A missing working time is shown as an empty string rather than null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read shop.todayWorkingTime == null ? "" : shop.todayWorkingTime
            workingHoursText = ((shopGetTodayWorkingTimeNull) ? ("") : (shopGetTodayWorkingTime));
        }
        // Same rule as the description: a phone of "" hides the field, "123" shows it.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !shop.phone.isEmpty()
            phoneVisible = !(shopGetPhone != null && shopGetPhone.isEmpty());
        }
        // A null phone or description means hidden: with the phone null, 0x100 stays clear,
        // phoneVisible is never computed and ends false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!shopGetPhoneNotNull) {
                phoneVisible = false;
            }
            if (!shopGetDescriptionNotNull) {
                descriptionVisible = false;
            }
        } else {
            // Reached without 0x1 or 0x4, when the apply block below is skipped, so these values
            // go unused.
            phoneVisible = false;
            descriptionVisible = false;
        }

        // Applies every shop-derived value together; offersTitle shares listVisibility with the
        // list, so both appear only when the shop has offers, while emptyMessage takes the
        // opposite visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, shopGetFullAddress);
            lt.garlenor.vat.extension.BindAdapters.bindHtml(this.description, shopGetDescription);
            lt.garlenor.vat.extension.BindAdapters.bindVisible(this.description, descriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceTo, shopGetDistanceTo);
            this.emptyMessage.setVisibility(emptyMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isOpen, isOpenText);
            this.isOpen.setTextColor(isOpenTextColor);
            this.list.setVisibility(listVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shopGetName);
            this.offersTitle.setVisibility(listVisibility);
            lt.garlenor.vat.extension.BindAdapters.bindVisible(this.phone, phoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, shopGetPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workingHours, workingHoursText);
        }
        // The divider settings do not depend on the shop, so they are applied only on a full
        // refresh and not on each setShop.
        if ((dirtyFlags & 0x4L) != 0) {
            lt.garlenor.vat.extension.BindAdapters.bindDivider(this.list, false, false, getColorFromResource(this.list, R.color.colorTransparentDivider));
        }
    }
}
