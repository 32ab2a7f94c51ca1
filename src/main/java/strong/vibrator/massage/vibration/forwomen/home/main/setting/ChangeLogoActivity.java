/*
 * Lets the user pick a launcher alias as the app's logo. setupViews reads the alias list from the
 * LauncherAliasManager singleton and turns each non-empty alias into a LogoInfo row. It marks the
 * row that matches currentAlias as selected and current, flags the main alias as the default, and
 * maps four known aliases to name strings. The rows go to LogoAdapter, which binds each one and
 * attaches a LogoClickListener carrying the adapter, position and item, while selection changes
 * reach a LogoChangeListener. Back and confirm get their own listeners, and setupViews relies on
 * the views that initViews looked up.
 */
package strong.vibrator.massage.vibration.forwomen.home.main.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseStatusBarActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.data.LogoInfo;

import unnamed.AdUtils;
import unnamed.BackClickListener;
import unnamed.ConfirmClickListener;
import unnamed.LauncherAliasManager;
import unnamed.LogoChangeListener;
import unnamed.LogoClickListener;

public class ChangeLogoActivity extends BaseStatusBarActivity {

    public static final int DEFAULT_INDEX = 0;

    public View backButton;
    public View confirmButton;
    public RecyclerView logoList;
    public TextView hintText;

    public LogoAdapter adapter;

    @Override
    public void initViews() {
        backButton = findViewById(R.id.back);
        confirmButton = findViewById(R.id.confirm);
        logoList = findViewById(R.id.logo_list);
        hintText = findViewById(R.id.hint);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        backButton.requestFocus();
        backButton.setOnClickListener(new BackClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        LauncherAliasManager manager = LauncherAliasManager.Holder.INSTANCE;
        ArrayList<LogoInfo> list = new ArrayList<>();
        // The size is read once, so the loop walks the alias list as it stood at this point.
        int size = manager.aliases.size();
        for (int i = 0; i < size; i++) {
            String alias = manager.aliases.get(i);
            // Null or empty aliases are skipped, so the adapter can have fewer rows than the
            // manager has aliases.
            if (TextUtils.isEmpty(alias)) {
                continue;
            }
            LogoInfo info = new LogoInfo();
            // select and isCurrentLogo start from the same comparison; if currentAlias is null, no
            // row starts selected.
            info.select = TextUtils.equals(manager.currentAlias, alias);
            // An alias outside the four cases keeps the empty name, and the adapter then shows
            // empty text.
            String name = "";
            switch (alias) {
                case "strong.vibrator.massage.vibration.forwomen.splash.files":
                    name = getString(R.string.logo_files);
                    break;
                case "strong.vibrator.massage.vibration.forwomen.splash.compass":
                    name = getString(R.string.logo_compass);
                    break;
                case "strong.vibrator.massage.vibration.forwomen.splash.main":
                    name = getString(R.string.logo_main);
                    break;
                case "strong.vibrator.massage.vibration.forwomen.splash.simple_calculator":
                    name = getString(R.string.logo_calculator);
                    break;
                default:
                    break;
            }
            info.name = name;
            info.type = alias;
            // The adapter only sets an image when this is not -1.
            info.icon = manager.getIconRes(alias);
            info.isCurrentLogo = TextUtils.equals(manager.currentAlias, alias);
            // Only the main alias gets the default badge, whether or not it is current.
            info.showDefault = TextUtils.equals("strong.vibrator.massage.vibration.forwomen.splash.main", alias);
            list.add(info);
        }
        // LogoChangeListener is passed as the adapter's LogoSelectListener and receives the
        // activity.
        LogoChangeListener logoChangeListener = new LogoChangeListener(this);
        adapter = new LogoAdapter(list, logoChangeListener);
        logoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        logoList.setAdapter(adapter);
        // The hint is two string resources joined by a newline, so it shows on two lines.
        String sb = getString(R.string.change_logo_hint_before) +
                "\n" +
                getString(R.string.change_logo_hint_after);
        hintText.setText(sb);
        // Logs the iconchange_show event with an empty value each time the page is set up.
        AdUtils.logChunked(this, "iconchange_show", "");
    }

    @Override
    public String getEventName() {
        return "\u8fdb\u5165\u66ff\u6362logo\u9875";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_logo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.window_3b3243)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Binds LogoInfo rows to layout_logo_item views; rows are read from the list at bind time, so
     * edits to its LogoInfo objects appear on the next bind.
     */
    public static class LogoAdapter extends RecyclerView.Adapter {

        public List<LogoInfo> logos;

        public LogoSelectListener listener;

        public interface LogoSelectListener {
            void onLogoSelected(LogoInfo logo);
        }

        /**
         * The list is stored as given, not copied.
         */
        public LogoAdapter(List<LogoInfo> logos, LogoSelectListener listener) {
            this.logos = logos;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_logo_item, parent, false);
            return new LogoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            LogoViewHolder holder = (LogoViewHolder) viewHolder;
            LogoInfo logo = logos.get(position);
            // Selection state, check mark, default badge and text size are set in both branches,
            // so a recycled holder never keeps another row's state.
            holder.selectedView.setSelected(logo.select);
            holder.checkView.setVisibility(logo.select ? View.VISIBLE : View.GONE);
            holder.nameView.setSelected(logo.select);
            holder.nameView.setText(TextUtils.isEmpty(logo.name) ? "" : logo.name);
            holder.defaultView.setVisibility(logo.showDefault ? View.VISIBLE : View.GONE);
            if (logo.icon != -1) {
                holder.iconView.setImageResource(logo.icon);
            }
            if (logo.select) {
                // getDimensionPixelSize already returns pixels, so the size is passed as PX to
                // avoid scaling it a second time.
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        holder.nameView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.logo_name_size_selected));
            } else {
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        holder.nameView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.logo_name_size));
            }

            // A new listener is made on each bind and captures the position as bound.
            holder.selectedView.setOnClickListener(new LogoClickListener(this, position, logo));
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows.
            return logos != null ? logos.size() : 0;
        }

        /**
         * Looks up the five child views once per inflated item so binding does no further lookups.
         */
        public static class LogoViewHolder extends RecyclerView.ViewHolder {

            public ImageView iconView;
            public TextView nameView;
            public View selectedView;
            public ImageView checkView;
            public View defaultView;

            public LogoViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.icon);
                nameView = itemView.findViewById(R.id.name);
                selectedView = itemView.findViewById(R.id.selected);
                checkView = itemView.findViewById(R.id.check);
                defaultView = itemView.findViewById(R.id.default_view);
            }
        }
    }
}
