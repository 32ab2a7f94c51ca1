/*
 * Builds a FAQ screen: an activity hosts a vertical RecyclerView and a back button, and a nested
 * adapter renders a fixed list of FAQ entries. The adapter's constructor chooses the lead entry
 * (vibration question or premium header) from a feature check, a remote "no_vibration" flag and
 * whether the device has a vibrator. It then appends the verify and fake questions and a button
 * row. Each entry's checked flag decides whether its row is drawn expanded (extra-bold 20sp title)
 * or collapsed (semi-bold 17sp). toggleSelection keeps at most one of the first three entries
 * checked. When a feedback screen returns request code 601 with result 602, the activity opens a
 * success dialog.
 */
package strong.vibrator.massage.vibration.forwomen.home.main.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseStatusBarActivity;
import strong.vibrator.massage.vibration.forwomen.common.view.CustomTypefaceSpan;

import unnamed.AdUtils;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.FaqBackListener;
import unnamed.FaqCallbackImpl;
import unnamed.FaqFeedbackListener;
import unnamed.FeatureChecker;
import unnamed.FeedbackLauncher;
import unnamed.GestureCallback;
import unnamed.GestureTouchListener;
import unnamed.HeaderExpandListener;
import unnamed.ItemAreaListener;
import unnamed.ActionClickListener;
import unnamed.DismissClickListener;
import unnamed.PreferenceStore;
import unnamed.RemoteFlags;
import unnamed.ToggleClickListener;
import unnamed.VibrateHelper;

public class FAQActivity extends BaseStatusBarActivity {
    public RecyclerView recyclerView;
    public View backView;

    public FaqAdapter adapter;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Loads the extra-bold asset font on every call and falls back to Typeface.DEFAULT if loading
     * throws, so callers always get a usable typeface.
     */
    public static Typeface createExtraBoldTypeface(Context context) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/opensans_extrabold.ttf");
        } catch (Exception e) {
            e.printStackTrace();
            typeface = Typeface.DEFAULT;
        }
        return typeface;
    }

    /**
     * Same fallback rule as the extra-bold loader, for the semi-bold asset; used for collapsed
     * rows.
     */
    private static Typeface createSemiBoldTypeface(Context context) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/opensans_semibold.ttf");
        } catch (Exception e) {
            e.printStackTrace();
            typeface = Typeface.DEFAULT;
        }
        return typeface;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void bindViews() {
        recyclerView = findViewById(R.id.faq_list);
        backView = findViewById(R.id.back);
    }

    @Override
    public void setupContent() {
        super.setupContent();
        // The adapter builds its whole item list and its title strings in the constructor. It
        // therefore needs the RecyclerView to be bound first, which bindViews does before
        // setupContent runs.
        adapter = new FaqAdapter(recyclerView, this, new FaqCallbackImpl(this));
        // 设置LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 设置Adapter
        recyclerView.setAdapter(adapter);
        backView.setOnClickListener(new FaqBackListener(this));
        // Touches on the list are passed to this GestureDetector through GestureTouchListener, so
        // gesture handling runs alongside the list's own scrolling.
        GestureDetector gesture = new GestureDetector(this, new GestureCallback(this));
        recyclerView.setOnTouchListener(new GestureTouchListener(this, gesture));
    }

    /**
     * Acts only when the adapter holds exactly five entries and the fifth (index 4) is a premium
     * header. It then hides the keyboard and calls dispatchFeedback with force false. Any
     * exception, such as a null adapter, is caught and printed.
     */
    public final void checkPremiumItem() {
        try {
            boolean show = false;
            if (adapter.items != null && adapter.items.size() == 5) {
                FaqItem item = adapter.items.get(4);
                if (item != null && item.type == FaqAdapter.TYPE_PREMIUM) {
                    show = true;
                }
            }
            if (show) {
                AdUtils.hideKeyboard(this);
                adapter.dispatchFeedback(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageTitle() {
        return "\u4e0d\u9707\u52a8common questions\u9875";
    }


    @Override
    public void onPause() {
        // The keyboard is hidden before the activity leaves the foreground, so it does not stay
        // open over the next screen.
        AdUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        AdUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.faq_status_bg)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back goes through AdUtils.finishWithResult instead of the default finish.
        AdUtils.finishWithResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, so only this exact pair opens the dialog.
        if (requestCode == 601 && resultCode == 602) {
            // 成功提交，打开success页弹窗
            CustomDialog dialog = new CustomDialog(this);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.fb_layout_dialog_success);

            // The layout views are null-checked, so a layout without one of them still shows the
            // dialog, just without that click handler. The two handlers are told apart by the
            // first DialogClickListener argument, 0 or 1.
            View topClickArea = dialog.findViewById(R.id.top_click_view);
            if (topClickArea != null) {
                topClickArea.setOnClickListener(new DialogClickListener(0, dialog));
            }

            View okBtn = dialog.findViewById(R.id.bt_ok);
            if (okBtn != null) {
                okBtn.setOnClickListener(new DialogClickListener(1, dialog));
            }

            dialog.show();
        }
    }

    /**
     * One list entry: type is one of the adapter's TYPE_ constants and doubles as the RecyclerView
     * view type, and checked marks the expanded entry. The no-argument and type-only constructors
     * leave checked false.
     */
    public static class FaqItem {
        public int type;
        public boolean checked;

        public FaqItem(int type) {
            this.type = type;
        }

        // the stored question state is accepted but not kept
        public FaqItem(int type, boolean checked, int state) {
            this.type = type;
            this.checked = checked;
        }

        public FaqItem() {
        }
    }

    public static class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Empty marker type; dispatchFeedback casts it to FaqCallbackImpl, so any listener passed
         * in must be that class.
         */
        public interface FaqCallback {

        }

        /**
         * View-type ids; no TYPE_ value is 0 or 1, and onCreateViewHolder sends any type it does
         * not list to the plain BaseFaqHolder.
         */
        private static final int TYPE_VIBRATION = 2;
        private static final int TYPE_VERIFY = 3;
        private static final int TYPE_FAKE = 4;
        private static final int TYPE_DIVIDER = 5;
        public static final int TYPE_PREMIUM = 6;

        /**
         * Slots 0, 1 and 2 hold the vibration, verify and fake texts, in the same order getTitle
         * and getSubTitle use. They stay empty strings if loading fails.
         */
        public String[] titles = new String[]{"", "", "",};
        public String[] subTitles = new String[]{"", "", "",};

        public List<FaqItem> items;
        /**
         * Type of the entry currently checked. It is set in the constructor and updated by
         * toggleSelection only when some entry ends up checked.
         */
        public int selectedType;

        public RecyclerView listView;
        public FaqCallback listener;

        public FaqAdapter(RecyclerView listView, Context context, FaqCallback listener) {
            this.listView = listView;
            this.listener = listener;

            // With the feature enabled, the remote "no_vibration" flag decides, using
            // hasVibrator() as its default. Otherwise the device decides: no vibrator gives the
            // vibration question, a vibrator gives the premium header. For example, with the
            // feature off on a phone with a vibrator, selectedType is 6.
            if (FeatureChecker.isEnabled(context)) {
                if (RemoteFlags.getFlag(context, "no_vibration", VibrateHelper.SingletonHolder.instance.hasVibrator())) {
                    selectedType = TYPE_PREMIUM;
                } else {
                    selectedType = TYPE_VIBRATION;
                }
            } else {
                if (!VibrateHelper.SingletonHolder.instance.hasVibrator()) {
                    selectedType = TYPE_VIBRATION;
                } else {
                    selectedType = TYPE_PREMIUM;
                }
            }
            ArrayList<FaqItem> items = new ArrayList<>();
            // This repeats the branch above, so the lead entry's type always equals selectedType
            // and that entry is created checked. The verify and fake entries therefore start
            // unchecked.
            if (FeatureChecker.isEnabled(context)) {
                if (RemoteFlags.getFlag(context, "no_vibration", VibrateHelper.SingletonHolder.instance.hasVibrator())) {
                    items.add(new FaqItem(TYPE_PREMIUM, selectedType == TYPE_PREMIUM, getQuestionState(context, "faq_6")));
                } else {
                    items.add(new FaqItem(TYPE_VIBRATION, selectedType == TYPE_VIBRATION, getQuestionState(context, "faq_2")));
                }
            } else {
                if (!VibrateHelper.SingletonHolder.instance.hasVibrator()) {
                    items.add(new FaqItem(TYPE_VIBRATION, selectedType == TYPE_VIBRATION, getQuestionState(context, "faq_2")));
                } else {
                    items.add(new FaqItem(TYPE_PREMIUM, selectedType == TYPE_PREMIUM, getQuestionState(context, "faq_6")));
                }
            }
            items.add(new FaqItem(TYPE_VERIFY, selectedType == TYPE_VERIFY, getQuestionState(context, "faq_3")));
            items.add(new FaqItem(TYPE_FAKE, selectedType == TYPE_FAKE, getQuestionState(context, "faq_4")));
            // The button row is always last, giving four entries in total, with the lead entry at
            // index 0.
            items.add(new FaqItem(TYPE_DIVIDER));
            this.items = items;

            try {
                // Only the title half of the vibration string is used; its subtitle comes from a
                // separate resource. The verify and fake strings supply both halves. An exception
                // here leaves the remaining slots as empty strings.
                String stringArray[] = splitTitle(context.getString(R.string.faq_vibration));
                titles[0] = stringArray[0];
                subTitles[0] = context.getString(R.string.faq_vibration_sub);
                stringArray = splitTitle(context.getString(R.string.faq_verify));
                titles[1] = stringArray[0];
                subTitles[1] = stringArray[1];
                stringArray = splitTitle(context.getString(R.string.faq_fake));
                titles[2] = stringArray[0];
                subTitles[2] = stringArray[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads a JSON object stored under the "faq_question_status" preference. An empty or
         * malformed value gives an empty object, and a missing or non-integer key gives 0. For
         * example, a stored {"faq_3":1} yields 1 for "faq_3" and 0 for "faq_4".
         */
        public final int getQuestionState(Context context, String name) {
            JSONObject json = null;
            try {
                String str = PreferenceStore.getString(context, "faq_question_status", "");
                if (TextUtils.isEmpty(str)) {
                    json = new JSONObject();
                } else {
                    json = new JSONObject(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                json = new JSONObject();
            }
            try {
                return json.getInt(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * The regex "#\\n" matches a '#' followed by a newline, so "Q?#\nAnswer" gives ["Q?",
         * "Answer"]. Text without the separator splits to one element: strings[0] is set, then
         * reading index 1 throws and is caught, leaving the second part "". A null text also
         * leaves both parts "".
         */
        public final String[] splitTitle(String text) {
            String strings[] = new String[]{"", ""};
            try {
                String[] stringArray = text.split("#\\n");
                strings[0] = stringArray[0];
                strings[1] = stringArray[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strings;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The stored type is returned directly, so the TYPE_ constants act as the view-type
            // ids.
            return items.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case TYPE_VIBRATION:
                case TYPE_VERIFY:
                case TYPE_FAKE:
                    return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_question, parent, false));
                case TYPE_DIVIDER:
                    return new ButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_button, parent, false));
                case TYPE_PREMIUM:
                    return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_header, parent, false));
            }
            // Fallback for an unlisted view type; it binds to no branch in onBindViewHolder and
            // shows its layout unchanged.
            return new BaseFaqHolder(LayoutInflater.from(parent.getContext()).inflate(2131492959, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Every holder created above extends BaseFaqHolder, so this cast holds; the instanceof
            // chain below then picks the row kind.
            BaseFaqHolder holder = (BaseFaqHolder) viewHolder;
            FaqItem item = items.get(position);

            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.questionView.setText(getTitle(itemHolder.questionView.getContext(), item.type));
                itemHolder.answerText.setText(getSubTitle(itemHolder.answerText.getContext(), item.type));
                // Only the verify row shows the action text and both divider lines; the other
                // question rows hide them.
                if (item.type == TYPE_VERIFY) {
                    itemHolder.actionText.setVisibility(View.VISIBLE);
                    itemHolder.actionText.setText(itemHolder.actionText.getContext().getString(R.string.faq_verify_action));
                } else {
                    itemHolder.actionText.setVisibility(View.GONE);
                }
                if (item.type == TYPE_VERIFY) {
                    itemHolder.topDivider.setVisibility(View.VISIBLE);
                    itemHolder.bottomDivider.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.topDivider.setVisibility(View.GONE);
                    itemHolder.bottomDivider.setVisibility(View.GONE);
                }

                if (item.checked) {
                    itemHolder.questionView.setTypeface(createExtraBoldTypeface(itemHolder.questionView.getContext()));
                    itemHolder.questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    itemHolder.questionView.setTypeface(createSemiBoldTypeface(itemHolder.questionView.getContext()));
                    itemHolder.questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
                // Only the vibration row gets badge text; other question rows hide the badge.
                if (item.type == TYPE_VIBRATION) {
                    itemHolder.badgeText.setText(itemHolder.badgeText.getContext().getString(R.string.faq_vibration_badge));
                } else {
                    itemHolder.badgeText.setVisibility(View.GONE);
                }

                itemHolder.arrowView.setSelected(item.checked);
                itemHolder.tagView.setVisibility(item.checked ? View.VISIBLE : View.GONE);
                // 设置事件
                itemHolder.toggleArea.setOnClickListener(new ToggleClickListener(this, position));
                itemHolder.clickArea.setOnClickListener(new ItemAreaListener(this, itemHolder));
            } else if (holder instanceof ButtonHolder) {
                ButtonHolder buttonHolder = (ButtonHolder) holder;
                buttonHolder.actionView.setOnClickListener(new ActionClickListener(this, buttonHolder));
            } else if (holder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // 展开事件
                headerHolder.expandArea.setOnClickListener(new HeaderExpandListener(this, headerHolder));

                if (item.checked) {
                    headerHolder.titleView.setTypeface(createExtraBoldTypeface(headerHolder.titleView.getContext()));
                    headerHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    headerHolder.titleView.setTypeface(createSemiBoldTypeface(headerHolder.titleView.getContext()));
                    headerHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }

                headerHolder.feedbackButton.setOnClickListener(new FaqFeedbackListener(this, headerHolder));
                headerHolder.arrowView.setSelected(item.checked);
                headerHolder.badgeView.setVisibility(item.checked ? View.VISIBLE : View.GONE);

                headerHolder.dismissButton.setOnClickListener(new DismissClickListener(this, position));
            }
        }


        /**
         * Only indices 0 to 2 are touched: the entry at index is flipped and the other two are
         * cleared, so at most one stays checked. selectedType follows the checked entry. When the
         * toggle closes the only open entry, selectedType keeps its old value. With fewer than
         * three entries the get throws and is caught, after some changes may already be made.
         */
        public static void toggleSelection(FaqAdapter adapter, int index) {
            try {
                for (int i = 0; i <= 2; i++) {
                    FaqItem item = adapter.items.get(i);
                    if (i == index) {
                        item.checked = !item.checked;
                    } else {
                        item.checked = false;
                    }
                    if(item.checked) {
                        adapter.selectedType = item.type;
                    }
                }
                // Only the first three rows are redrawn, matching the range the loop changes.
                adapter.notifyItemRangeChanged(0, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



        /**
         * Maps a question type to its slot in titles; the header, button and unknown types get "".
         * The context parameter is unused.
         */
        private String getTitle(Context context, int type) {
            switch (type) {
                case TYPE_VIBRATION:
                    return titles[0];
                case TYPE_VERIFY:
                    return titles[1];
                case TYPE_FAKE:
                    return titles[2];
            }
            return "";
        }

        private String getSubTitle(Context context, int type) {
            switch (type) {
                case TYPE_VIBRATION:
                    return subTitles[0];
                case TYPE_VERIFY:
                    return subTitles[1];
                case TYPE_FAKE:
                    return subTitles[2];
            }
            return "";
        }

        /**
         * Opens the feedback screen from the callback's activity only when force is true. A false
         * argument does nothing, and a launch failure is caught and printed.
         */
        public void dispatchFeedback(boolean force) {
            if (listener != null) {
                FaqCallbackImpl impl = (FaqCallbackImpl) listener;
                if (force) {
                    try {
                        FeedbackLauncher.launch(impl.activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public static class ButtonHolder extends BaseFaqHolder {
            public View actionView;

            public ButtonHolder(View itemView) {
                super(itemView);
                actionView = itemView.findViewById(R.id.faq_button_action);
            }
        }

        public static class ItemHolder extends BaseFaqHolder {
            public TextView questionView;
            public TextView badgeText;
            public TextView answerText;
            public TextView actionText;
            public View toggleArea;
            public View clickArea;
            public View tagView;
            public View topDivider;
            public View bottomDivider;
            public ImageView arrowView;

            public ItemHolder(View itemView) {
                super(itemView);
                questionView = itemView.findViewById(R.id.faq_question);
                badgeText = itemView.findViewById(R.id.faq_badge);
                answerText = itemView.findViewById(R.id.faq_answer);
                actionText = itemView.findViewById(R.id.faq_action);
                toggleArea = itemView.findViewById(R.id.faq_toggle);
                clickArea = itemView.findViewById(R.id.faq_click_area);
                tagView = itemView.findViewById(R.id.faq_tag);

                topDivider = itemView.findViewById(R.id.faq_top_divider);
                bottomDivider = itemView.findViewById(R.id.faq_bottom_divider);
                arrowView = itemView.findViewById(R.id.faq_arrow);
            }
        }

        public static class HeaderHolder extends BaseFaqHolder {
            public View expandArea;
            public View feedbackButton;
            public AppCompatTextView titleView;
            public AppCompatTextView questionOne;
            public AppCompatTextView questionTwo;
            public AppCompatTextView questionThree;
            public View badgeView;

            public ImageView arrowView;
            public View dismissButton;

            /**
             * Each of the three header lines is a formatted number prefix followed by its text.
             * Only the prefix span, from 0 to the prefix length, is enlarged 1.125 times and drawn
             * extra-bold.
             */
            public HeaderHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.faq_header_title);
                questionOne = itemView.findViewById(R.id.faq_line1);
                questionTwo = itemView.findViewById(R.id.faq_line2);
                questionThree = itemView.findViewById(R.id.faq_line3);

                String text = itemView.getContext().getString(R.string.faq_vibration);
                String prefix = String.format(itemView.getContext().getString(R.string.faq_number_format), "1. ");
                // Unlike splitTitle, this split is not guarded: faq_vibration must contain "#\n",
                // or index 1 throws while the holder is being created.
                String suffix = text.split("#\\n")[1];
                SpannableString sp = new SpannableString(prefix + suffix);
                int len = prefix.length();
                sp.setSpan(new RelativeSizeSpan(1.125f), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new CustomTypefaceSpan("opensans", createExtraBoldTypeface(questionOne.getContext())), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                questionOne.setText(sp);

                text = itemView.getContext().getString(R.string.faq_header_line2);
                prefix = String.format(itemView.getContext().getString(R.string.faq_number_format), "2. ");
                sp = new SpannableString(prefix + text);
                len = prefix.length();
                sp.setSpan(new RelativeSizeSpan(1.125f), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new CustomTypefaceSpan("opensans", createExtraBoldTypeface(questionTwo.getContext())), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                questionTwo.setText(sp);

                text = itemView.getContext().getString(R.string.faq_header_line3);
                prefix = String.format(itemView.getContext().getString(R.string.faq_number_format), "3. ");
                sp = new SpannableString(prefix + text);
                len = prefix.length();
                sp.setSpan(new RelativeSizeSpan(1.125f), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new CustomTypefaceSpan("opensans", createExtraBoldTypeface(questionThree.getContext())), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                questionThree.setText(sp);

                expandArea = itemView.findViewById(R.id.faq_header_expand);
                feedbackButton = itemView.findViewById(R.id.faq_feedback_btn);
                arrowView = itemView.findViewById(R.id.faq_header_arrow);
                dismissButton = itemView.findViewById(R.id.faq_header_dismiss);
                badgeView = itemView.findViewById(R.id.faq_header_badge);
            }
        }

        public static class BaseFaqHolder extends RecyclerView.ViewHolder {
            public BaseFaqHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
