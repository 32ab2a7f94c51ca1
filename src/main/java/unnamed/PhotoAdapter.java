/*
 * Drives a RecyclerView of picked photo URIs, followed by an add tile while fewer than maxCount
 * photos are present. Each photo cell loads its image with Glide and shows a delete button wired
 * to a DeletePhotoClickListener carrying its position. The add tile hides that button, shows a
 * theme-dependent placeholder and routes clicks to AddPhotoClickListener. Holders find their views
 * lazily through ViewFinder, and the RTL flag picks the item layout. setData clears and refills
 * the same list object the constructor received.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drojian.alpha.feedbacklib.R;
import com.drojian.alpha.feedbacklib.adapter.FeedbackPageConfigAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PhotoAdapter extends RecyclerView.Adapter {

    public final PhotoActionListener listener;
    public final Context context;
    public final boolean darkMode;
    public final boolean isRtl;
    /**
     * Photos occupy positions 0 to size-1, and the position right after them is the add tile.
     */
    public final ArrayList<Uri> uris;
    public final int maxCount;
    public final FeedbackPageConfigAdapter pageConfig;

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final Lazy photoIv$delegate;
        public final Lazy deleteImg$delegate;

        /**
         * Kotlin property references for photoCv, photoIv and deleteImg, in that order.
         */
        public static final KProperty[] PROPERTIES;

        static {
            KProperty[] properties = new KProperty[3];
            PropertyReference1Impl photoCv = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoViewHolder.class), "photoCv", "getPhotoCv()Lcom/google/android/material/card/MaterialCardView;");
            properties[0] = photoCv;
            PropertyReference1Impl photoIv = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoViewHolder.class), "photoIv", "getPhotoIv()Landroid/widget/ImageView;");
            properties[1] = photoIv;
            PropertyReference1Impl deleteImg = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoViewHolder.class), "deleteImg", "getDeleteImg()Landroid/widget/ImageView;");
            properties[2] = deleteImg;
            PROPERTIES = properties;
        }

        public final ImageView getDeleteImg() {
            return (ImageView) this.deleteImg$delegate.getValue();
        }

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // Selector 1 looks up photo_iv and 0 looks up delete_img; each lookup runs on first
            // access and the Lazy caches the result.
            ViewFinder viewFinder = new ViewFinder(1, itemView);
            this.photoIv$delegate = LazyKt.lazy(viewFinder);
            ViewFinder viewFinder2 = new ViewFinder(0, itemView);
            this.deleteImg$delegate = LazyKt.lazy(viewFinder2);
        }
    }

    public PhotoAdapter(Context context, boolean darkMode, boolean isRtl, ArrayList<Uri> uris, int maxCount, FeedbackPageConfigAdapter pageConfig, PhotoActionListener listener) {
        this.context = context;
        this.darkMode = darkMode;
        this.isRtl = isRtl;
        this.uris = uris;
        this.maxCount = maxCount;
        this.pageConfig = pageConfig;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below maxCount; 2 photos with maxCount 3 give 3
        // items, and 3 photos also give 3.
        return uris.size() < maxCount ? uris.size() + 1 : uris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        // Kotlin null check on the holder; checkNotNullParameter throws for null, so throw null is
        // not reached.
        if (photoViewHolder == null) {
            Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
            throw null;
        }
        // Any position at or past the list size is the add tile, which exists only while below
        // maxCount.
        if (position >= uris.size()) {
            photoViewHolder.getDeleteImg().setVisibility(View.GONE);
            ((ImageView) photoViewHolder.photoIv$delegate.getValue()).setImageResource(darkMode ? R.drawable.fb_ic_feedback_addpic_dark : R.drawable.fb_ic_feedback_addpic);
            photoViewHolder.itemView.setOnClickListener(new AddPhotoClickListener(this));
            return;
        }
        // Replaces the add-tile click handler a recycled holder may still carry, so tapping a
        // photo cell does nothing.
        photoViewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
        ImageView photoIv = (ImageView) photoViewHolder.photoIv$delegate.getValue();
        // pageConfig must be non-null before any photo is loaded.
        Objects.requireNonNull(pageConfig);
        // A failed load shows the add-error drawable instead.
        Glide.with(context).load(uris.get(position)).error(R.drawable.fb_ic_feedback_adderror).into(photoIv);
        // Visibility is reset because an add tile bound earlier to this holder hid the delete
        // button.
        photoViewHolder.getDeleteImg().setVisibility(View.VISIBLE);
        // The position is captured at bind time and stays current only until the list changes and
        // the adapter rebinds.
        photoViewHolder.getDeleteImg().setOnClickListener(new DeletePhotoClickListener(this, position));
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // RTL mode inflates the mirrored layout; the view is not attached to the parent here,
        // since RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(isRtl ? R.layout.fb_item_photo_rtl : R.layout.fb_item_photo, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new PhotoViewHolder(itemView);
    }

    /**
     * Redraws every item afterwards; list must not be uris itself, or clear would empty it before
     * addAll.
     */
    public void setData(ArrayList<Uri> list) {
        uris.clear();
        uris.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the add tile and for deleting the photo at a given position.
     */
    public interface PhotoActionListener {
        void onAddClicked();

        void onDeleteClicked(int position);
    }
}
