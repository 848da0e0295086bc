package app.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.news.model.NewsModel;
import com.evveria.app.data.news.model.TypeNews;
import com.evveria.app.ui.custom.AvatarView;

import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;

import app.ui.binding.EmptyNewsBinding;
import app.ui.binding.ItemNewsExtendBinding;

import app.util.DateUtils;
import app.util.ImageHelper;

import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Рендерит список объектов
 */
public class NewsAdapter extends SectionedAdapter<NewsModel, BindingViewHolder> {

    /**
     * Items created strictly after this moment show the unread marker.
     */
    private ZonedDateTime cutoff;
    /**
     * Set in onCreateViewHolder; null until the first holder is created.
     */
    private Context context;

    private NewsActionListener listener;
    private BetterLinkMovementMethod.OnLinkClickListener linkListener;
    private RecyclerView recyclerView;

    /**
     * The cutoff string is parsed once here; setCutoff replaces it later.
     */
    public NewsAdapter(String cutoff, List<NewsModel> items, NewsActionListener listener) {
        super(items);
        this.listener = listener;
        this.cutoff = DateUtils.parseAnyDate(cutoff);
    }

    private void loadAvatar(AvatarView view, String icon, String title) {
        view.setAvatar(icon, title, RequestOptions.circleCropTransform());
    }

    /**
     * Tries DAYS, then HOURS, MINUTES and SECONDS, and reports the first unit with a positive
     * count. Example: 90 minutes ago gives 0 days, then 1 hour. When even the seconds count is
     * zero or negative, it returns the "just" string.
     */
    private String formatTimeAgo(ChronoUnit unit, ZonedDateTime date, ZonedDateTime dateNow) {
        long amount = DateUtils.unitsBetween(date, dateNow, unit);
        if (amount > 0) {
            // The int cast only picks the plural form; the number shown is the full long value.
            return context.getResources().getQuantityString(getPluralRes(unit), (int)amount, String.valueOf(amount));
        } else {
            unit = smallerUnit(unit);
            if (unit != null)
                return formatTimeAgo(unit, date, dateNow);
            else
                return context.getResources().getString(R.string.just);
        }
    }

    /**
     * Null after SECONDS is what ends the recursion in formatTimeAgo.
     */
    private ChronoUnit smallerUnit(ChronoUnit unit) {
        switch (unit) {
            case DAYS:
                return ChronoUnit.HOURS;
            case HOURS:
                return ChronoUnit.MINUTES;
            case MINUTES:
                return ChronoUnit.SECONDS;
        }
        return null;
    }

    /**
     * Returns -1 for units outside the chain. formatTimeAgo never passes one, since it starts at
     * DAYS and only steps down through smallerUnit.
     */
    private int getPluralRes(ChronoUnit unit) {
        switch (unit) {
            case DAYS:
                return R.plurals.day;
            case HOURS:
                return R.plurals.hours;
            case MINUTES:
                return R.plurals.min;
            case SECONDS:
                return R.plurals.sec;
        }
        return -1;
    }

    /**
     * A null cutoff marks every item as new. A date equal to the cutoff is not new.
     */
    private boolean isNewerThanCutoff(ZonedDateTime date) {
        return cutoff == null || date.isAfter(cutoff);
    }

    private static boolean hasId(String value, NewsModel model) {
        return value.equals(model.getId());
    }

    /**
     * Appends into the existing list, which therefore must be mutable. With no list yet, the
     * passed list itself is kept, so later appends change it. Either way the whole list is
     * redrawn.
     */
    public void appendItems(List<NewsModel> items) {
        if (this.items != null)
            this.items.addAll(items);
        else
            this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the position of the first item whose id equals the given one. The id must not be
     * null, since hasId calls equals on it.
     */
    public int indexOfId(String id) {
        Optional<NewsModel> newsModel = Iterables.tryFind(getItems(), entry -> hasId(id, entry));
        return getItems().indexOf(newsModel.orNull());
    }

    /**
     * Returns false for an empty list. Only item 0 is checked against the cutoff.
     */
    public boolean isFirstItemNew() {
        return countItems() != 0 && isNewerThanCutoff(DateUtils.parseAnyDate(getItem(0).getCreatedAt()));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if (isItemViewType(viewType)) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            NewsModel model = items.get(position);

            // Text that already holds an anchor tag keeps the links Html.fromHtml made from it,
            // because Linkify is skipped for such text below.
            boolean isAction = model.getText() != null && model.getText().contains("<a href=");
            ZonedDateTime date = DateUtils.parseAnyDate(model.getCreatedAt());
            ZonedDateTime dateNow = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.now(), DateUtils.getDefaultZone()), DateUtils.getDefaultZone());

            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsBottomTitle.setVisibility(View.GONE);
            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsTitle.setVisibility(View.GONE);
            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonNewsAction.setVisibility(View.GONE);
            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsTime.setVisibility(View.VISIBLE);

            // DAYS is the largest unit tried, so old items show days, for example "45 days" rather
            // than months.
            String strDiff = formatTimeAgo(ChronoUnit.DAYS, date, dateNow);
            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsTime.setText(strDiff);

            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).frameButtons.setVisibility(View.GONE);

           // By default the avatar shows the author's picture and name, and the cases below may
           // replace either. The fields hidden above are reset on every bind because holders are
           // reused for other items.
           String cover = model.getUser() != null ? model.getUser().getAvatar() : "";
           String title = model.getUser() != null ? model.getUser().getDisplayName() : "";

               switch (model.getTypeEnum()) {
                   case USER_JOINED:
                       String groupName = model.getGroup() != null ? model.getGroup().getName() : "";
                       String userName = model.getUser() != null ? model.getUser().getDisplayName() : "";
                       // Falls back to the first name when the display name is empty.
                       if (model.getUser() != null && TextUtils.isEmpty(userName))
                            userName = model.getUser().getFirstName();
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                               Html.fromHtml(context.getString(R.string.news_user_joined, userName, groupName))
                       );
                       break;
                   case FAMILY_INVITE:
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(Html.fromHtml(model.getText()).toString().trim());
                       cover = model.getIcon();
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).frameButtons.setVisibility(View.VISIBLE);
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonActionNo.setEnabled(model.getParams() != null && !TextUtils.isEmpty(model.getParamByKey(NewsModel.ParamsKeys.DECLINE_URL)));
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonActionYes.setEnabled(model.getParams() != null && !TextUtils.isEmpty(model.getParamByKey(NewsModel.ParamsKeys.ACCEPT_URL)));
                       // Runs after the setEnabled calls, so for progress 1, 0 or -1 the progress
                       // state decides the buttons. A value of -1 enables both even when a URL
                       // parameter is missing. Any other value keeps the URL-based state.
                       newsViewHolder.updateProgress(model.getProgress());
                       break;
                   // Draws a fixed image on imageNews, while cover and title keep the author
                   // defaults. loadAvatar below therefore still runs when either is non-empty, and
                   // it sets imageNews again.
                   case CONTEST:
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                               Html.fromHtml(model.getText())
                       );
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).imageNews.setAvatarUri(ImageHelper.getResourceUri(context, 2131231259), "", RequestOptions.circleCropTransform());
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).imageNews.setAvatarBackground(R.drawable.bg_round_yellow);
                       break;
                   case DOCUMENT_PARSED:
                       // Any exception while binding this type is reported to Crashlytics and
                       // binding goes on with the remaining fields. If the failure comes before
                       // the assignment, cover keeps its earlier value.
                       try {
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(context.getString(R.string.document_ready))
                           );
                           cover = model.getIcon();
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   case DOCUMENT_REJECTED:
                       try {
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(context.getString(R.string.document_rejected))
                           );
                           cover = model.getIcon();
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   case GENERIC:
                   case DEVELOPER:
                       try {
                           // The markers are checked in this order and the first one found wins.
                           // The button label is "show me" for every marker except
                           // join_to_group_btn.
                           if (model.getText().contains("tourbutton")) {
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonNewsAction.setText(R.string.news_action_show_me);
                               NewsViewHolder.bindActionText(newsViewHolder, "tourbutton", model.getText());
                           } else if (model.getText().contains("show_group_tutorial_btn")) {
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonNewsAction.setText(R.string.news_action_show_me);
                               NewsViewHolder.bindActionText(newsViewHolder, "show_group_tutorial_btn", model.getText());
                           } else if (model.getText().contains("add_members_to_group_btn")) {
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonNewsAction.setText(R.string.news_action_show_me);
                               NewsViewHolder.bindActionText(newsViewHolder, "add_members_to_group_btn", model.getText());
                           } else if (model.getText().contains("join_to_group_btn")) {
                               NewsViewHolder.bindActionText(newsViewHolder, "join_to_group_btn", model.getText());
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).buttonNewsAction.setText(R.string.go_to_group);
                           } else {
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                       Html.fromHtml(model.getText())
                               );
                           }
                           cover = model.getIcon();
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   case PERSON_EVENT_SHARED:
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                               Html.fromHtml(model.getText())
                       );
                       userName = model.getUser() != null ? model.getUser().getDisplayName() : "";
                       title = userName;
                       break;
                   // When the item has no user display name, the event creator's name and avatar
                   // are used. The group name comes from the event's group, or else from the
                   // item's group.
                   case NEW_EVENT:
                       userName = model.getUser() != null ? model.getUser().getDisplayName() : "";
                       if (TextUtils.isEmpty(userName) && model.getEvent() != null && model.getEvent().getCreator() != null) {
                           userName = model.getEvent().getCreator().getDisplayName();
                           title = userName;
                           cover = model.getEvent().getCreator().getAvatar();
                       }
                       groupName = model.getEvent() != null && model.getEvent().getGroup() != null ? model.getEvent().getGroup().getName() : "";
                       if (TextUtils.isEmpty(groupName) && model.getGroup() != null)
                           groupName = model.getGroup().getName();

                       String eventName = model.getEvent() != null ? model.getEvent().getName() : "";
                       try {
                           if (model.getTypeEnum() == TypeNews.NEW_EVENT)
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                       Html.fromHtml(context.getString(R.string.news_event_created, userName, eventName, groupName))
                               );
                           else
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                       Html.fromHtml(context.getString(R.string.event_has_been_modified, userName, eventName))
                               );
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   case EVENT_CANCELED:
                       try {
                           String eventText = model.getText();
                           String creatorName = model.getUser() != null ? model.getUser().getDisplayName() : null;

                           // With both text and author name, the author's avatar and name are
                           // shown. Otherwise the group image is used and the title is
                           // creatorName, which may be null.
                           if (!TextUtils.isEmpty(eventText) && !TextUtils.isEmpty(creatorName)) {
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(Html.fromHtml(eventText));
                               cover = model.getUser() != null ? model.getUser().getAvatar() : "";
                               title = model.getUser() != null ? model.getUser().getDisplayName() : "";
                           } else {
                               ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(Html.fromHtml(eventText));
                               cover = model.getGroup() != null ? model.getGroup().getImage() : "";
                               title = creatorName;
                           }
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   // Uses the event image, falling back to the group image when it is empty.
                   case RSVP_ENABLED:
                       try {
                           eventName = model.getEvent() != null ? model.getEvent().getName() : "";
                           cover = model.getEvent() != null ? model.getEvent().getImage() : "";
                           if (TextUtils.isEmpty(cover)) {
                               cover = model.getGroup() != null ? model.getGroup().getImage() : "";
                           }
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(context.getString(R.string.rsvp_was_activated, eventName))
                           );
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   case RSVP_PARTICIPANT_ADDED:
                       try {
                           eventName = model.getEvent() != null ? model.getEvent().getName() : "";
                           userName = model.getUser() != null ? model.getUser().getDisplayName() : "";
                           cover = model.getUser() != null ? model.getUser().getAvatar() : "";
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(context.getString(R.string.rsvp_participant_was_added, userName, eventName))
                           );
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   case ADDED_YOU_TO_GROUP:
                       try {
                           groupName = model.getGroup() != null ? model.getGroup().getName() : "";
                           cover = model.getGroup() != null ? model.getGroup().getImage() : "";
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(context.getString(R.string.you_was_added, groupName)).toString().trim()
                           );
                       } catch (Exception e) {
                           FirebaseCrashlytics.getInstance().recordException(e);
                       }
                       break;
                   // Nothing is set for this type; only the avatar step below applies.
                   case TEMP_TUTORIAL:
                       //ITS OK
                       break;
                   // toString().trim() drops the markup and outer whitespace, so these types show
                   // as plain text.
                   case FIRST_INVITE:
                   case EVENT_REMINDER:
                   case NEXT_DAY_EVENT_REMINDER:
                       ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                               Html.fromHtml(model.getText()).toString().trim()
                       );
                       cover = model.getIcon();
                       break;
                   default:
                       // API 24 and up use the overload with flags; FROM_HTML_MODE_LEGACY gives
                       // the same result as the older one-argument call.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(model.getText(), Html.FROM_HTML_MODE_LEGACY)
                           );
                       } else {
                           ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setText(
                                   Html.fromHtml(model.getText())
                           );
                       }
                       cover = model.getIcon();
                       break;
               }

            // When both cover and title are empty, imageNews is cleared, except on a contest item,
            // which keeps the contest image set above.
            if (model.getTypeEnum() != TypeNews.CONTEST || !TextUtils.isEmpty(cover) || !TextUtils.isEmpty(title)) {
                loadAvatar(((ItemNewsExtendBinding) newsViewHolder.getBinding()).imageNews, cover, title);
            }

            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription.setMovementMethod(BetterLinkMovementMethod.getInstance());
            // When linkListener is set, it receives clicks on the detected web links.
            if (!isAction) {
                Linkify.addLinks(((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription, Linkify.WEB_URLS);
                if (linkListener != null) {
                    BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, ((ItemNewsExtendBinding) newsViewHolder.getBinding()).textNewsDescription)
                            .setOnLinkClickListener(linkListener);
                }
            }

            if (isNewerThanCutoff(date)) {
                ((ItemNewsExtendBinding) newsViewHolder.getBinding()).imageNewsUnread.setVisibility(View.VISIBLE);
            } else {
                ((ItemNewsExtendBinding) newsViewHolder.getBinding()).imageNewsUnread.setVisibility(View.GONE);
            }

            ((ItemNewsExtendBinding) newsViewHolder.getBinding()).frameRoot.setBackgroundColor(0xFFFFFFFF);
        }
    }

    /**
     * Context is captured here, and binding reads it for strings and resources. RecyclerView
     * creates a holder before binding it, so context is set by the time onBindViewHolder runs.
     */
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (isEmptyViewType(viewType))
            layoutId = R.layout.item_empty_news_list;
        else
            layoutId = R.layout.item_news_extend;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        context = parent.getContext();
        return isEmptyViewType(viewType) ? new EmptyViewHolder(EmptyNewsBinding.bind(view)) : new NewsViewHolder(ItemNewsExtendBinding.bind(view));
    }

    @Override
    protected boolean hasEmptyView() {
        return listener == null || listener.shouldShowEmptyState();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Scrolls the list to the given row; -1 (not found) leaves it where it is. */
    private void scrollTo(int position) {
        if (recyclerView != null && position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    public void scrollToId(String id) {
        int position = indexOfId(id);
        scrollTo(position);
    }

    /**
     * If parsing gives null, every item counts as new.
     */
    public void setCutoff(String cutoff) {
        this.cutoff = DateUtils.parseAnyDate(cutoff);
    }

    public void setLinkListener(BetterLinkMovementMethod.OnLinkClickListener linkListener) {
        this.linkListener = linkListener;
    }

    /**
     * Clears the current list in place and copies the new items in. The argument must not be the
     * adapter's own list, since clear() would empty it before addAll.
     */
    public void replaceItems(List<NewsModel> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        } else
            this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    static class EmptyViewHolder extends BindingViewHolder<EmptyNewsBinding> {

        EmptyViewHolder(EmptyNewsBinding binding) {
            super(binding);
        }
    }

    /**
     * An inner class, so clicks can reach the adapter's listener and items.
     */
    public class NewsViewHolder extends BindingViewHolder<ItemNewsExtendBinding> implements View.OnClickListener {

        /**
         * Root, description and time all report onItemClick; the three buttons have their own
         * handlers.
         */
        NewsViewHolder(ItemNewsExtendBinding binding) {
            super(binding);
            getBinding().getRoot().setOnClickListener(this);
            getBinding().textNewsDescription.setOnClickListener(this);
            getBinding().textNewsTime.setOnClickListener(this);
            getBinding().buttonNewsAction.setOnClickListener(NewsViewHolder.this::onShowMeClick);
            getBinding().buttonActionNo.setOnClickListener(NewsViewHolder.this::onDeclineClick);
            getBinding().buttonActionYes.setOnClickListener(NewsViewHolder.this::onAcceptClick);
        }

        static void bindActionText(NewsViewHolder holder, String key, String text) {
            holder.applyActionText(key, text);
        }

        /**
         * Splits the item text at the "[action]" marker. HTML is flattened to plain text first.
         * The part before the marker becomes the description and the part after becomes the bottom
         * title. Example: "Welcome[tourbutton]Take the tour" gives "Welcome" and "Take the tour".
         */
        private void applyActionText(String action, String text) {
            getBinding().textNewsBottomTitle.setVisibility(View.VISIBLE);
            getBinding().buttonNewsAction.setVisibility(View.VISIBLE);

            String transform = Html.fromHtml(text).toString().trim();
            // The brackets are escaped so the marker is matched literally. With no marker the
            // array has one element and the bottom title is hidden. Text made only of the marker
            // yields an empty array, because split drops trailing empty strings, so the whole text
            // is shown. Parts after a second marker are ignored.
            String[] content = transform.split(String.format("\\[%s\\]", action));
            if (content.length > 0) {
                getBinding().textNewsDescription.setText(Html.fromHtml(content[0].trim()));
            } else {
                getBinding().textNewsDescription.setText(Html.fromHtml(transform));
            }

            if (content.length > 1) {
                getBinding().textNewsBottomTitle.setText(content[1].trim());
            } else
                getBinding().textNewsBottomTitle.setVisibility(View.GONE);
        }

        /**
         * Callbacks go out only for GENERIC items. Action codes: tourbutton sends 1 with no group
         * id, show_group_tutorial_btn sends 2 and add_members_to_group_btn sends 3. The group
         * markers need model.getGroup() to be non-null.
         */
        private void onShowMeClick(View view) {
            if (getAdapterPosition() == -1) return;
            NewsModel model = getItem(getAdapterPosition());
            if (getListener(NewsAdapter.this) != null
                    && model.getTypeEnum() == TypeNews.GENERIC) {
                if (model.getText().contains("tourbutton")) {
                    getListener(NewsAdapter.this).onButtonAction(1, null);
                } else if (model.getText().contains("add_members_to_group_btn")) {
                    getListener(NewsAdapter.this).onButtonAction(3, model.getGroup().getId());
                } else if (model.getText().contains("show_group_tutorial_btn")) {
                    getListener(NewsAdapter.this).onButtonAction(2, model.getGroup().getId());
                } else if (model.getText().contains("join_to_group_btn")) {
                    getListener(NewsAdapter.this).onJoinGroup(model.getGroup().getId(), model.getGroup().getInvitation_code());
                }
            }
        }

        /**
         * -1 means the holder no longer maps to an adapter position, so no callback is sent.
         */
        private void onDeclineClick(View view) {
            if (getListener(NewsAdapter.this) != null && getAdapterPosition() != -1) {
                getListener(NewsAdapter.this).onRsvp(false, getAdapterPosition());
            }
        }

        private void onAcceptClick(View view) {
            if (getListener(NewsAdapter.this) != null && getAdapterPosition() != -1) {
                getListener(NewsAdapter.this).onRsvp(true, getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            if (getListener(NewsAdapter.this) != null) {
                getListener(NewsAdapter.this).onItemClick(getAdapterPosition());
            }
        }

        /**
         * 1 shows the in-progress state, 0 the completed state and -1 the enabled buttons. Other
         * values change nothing.
         */
        public void updateProgress(int progressHandled) {
            switch (progressHandled) {
                case 1:
                    showInProgress();
                    break;
                case 0:
                    showCompleted();
                    break;
                case -1:
                    showButtons();
                    break;
            }
        }

        public void showButtons() {
            getBinding().buttonActionNo.setEnabled(true);
            getBinding().buttonActionYes.setEnabled(true);

            getBinding().buttonActionNo.setVisibility(View.VISIBLE);
            getBinding().buttonActionYes.setVisibility(View.VISIBLE);
            getBinding().progressActionNo.setVisibility(View.INVISIBLE);
            getBinding().progressActionYes.setVisibility(View.INVISIBLE);
        }

        /**
         * Both buttons are disabled. Decline is replaced by its progress view while accept stays
         * visible.
         */
        public void showInProgress() {
            getBinding().buttonActionNo.setEnabled(false);
            getBinding().buttonActionYes.setEnabled(false);

            getBinding().buttonActionNo.setVisibility(View.INVISIBLE);
            getBinding().progressActionNo.setVisibility(View.VISIBLE);

            getBinding().buttonActionYes.setVisibility(View.VISIBLE);
            getBinding().progressActionYes.setVisibility(View.INVISIBLE);
        }

        /**
         * Both buttons are disabled. Accept is replaced by its progress view while decline stays
         * visible.
         */
        public void showCompleted() {
            getBinding().buttonActionNo.setEnabled(false);
            getBinding().buttonActionYes.setEnabled(false);

            getBinding().buttonActionYes.setVisibility(View.INVISIBLE);
            getBinding().progressActionYes.setVisibility(View.VISIBLE);

            getBinding().buttonActionNo.setVisibility(View.VISIBLE);
            getBinding().progressActionNo.setVisibility(View.INVISIBLE);
        }
    }

    public interface NewsActionListener {
        void onRsvp(boolean is_rsvp, int pos);

        void onItemClick(int pos);

        void onButtonAction(int action, String groupId);

        void onJoinGroup(String id, String invitationCode);

        /** Whether the list shows its own empty row when there is no news. */
        boolean shouldShowEmptyState();

        void onEmptyCallback();
    }

    static NewsActionListener getListener(NewsAdapter adapter) {
        return adapter.listener;
    }

}
