/*
 * Binds a sectioned list of comments, showing each comment's linkified body, an author line with a
 * relative or absolute creation time, and a round avatar, or a single "no comments" row when the
 * base adapter reports the empty view type. onCreateViewHolder picks the holder from the base's
 * empty check and refreshes headerText, which onBindViewHolder then puts on the empty row. Long
 * presses on a comment row are passed up as adapter positions. The add, update and remove methods
 * edit the shared items list in place and then notify, so list changes should go through them.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Comment;

import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.EmptyCommentsBinding;
import app.util.DateUtils;

import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Clock;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class CommentAdapter extends SectionedAdapter<Comment, BindingViewHolder> {

    /**
     * Text for the empty row; it is reloaded from R.string.no_comments on every onCreateViewHolder
     * call, which runs before a fresh holder is bound.
     */
    private String headerText;

    private RequestOptions options;

    private int flags;

    /**
     * Kept here as well as in the base so CommentHolder can report long presses; when null,
     * presses are ignored.
     */
    private LongClickListener clickListener;

    private int emptyLayout = R.layout.empty_comments_view;

    public CommentAdapter(List<Comment> items, int flags, LongClickListener clickListener) {
        super(items, clickListener);
        this.clickListener = clickListener;
        this.flags = flags;
        this.options = RequestOptions.bitmapTransform(new CircleCrop());
    }

    /**
     * Walks down from unit until DateUtils.unitsBetween gives a positive count, then formats that
     * count with the unit's plural resource, using it both to pick the plural form and as the text
     * argument. Example: for since 2 h 30 min before until, HOURS gives 2 and the two-hours form
     * is returned; for 40 s, HOURS and MINUTES both give 0 and R.string.just is returned.
     */
    private String formatRelativeTime(Context ctx, ChronoUnit unit, ZonedDateTime since, ZonedDateTime until) {

        long units = DateUtils.unitsBetween(since, until, unit);

        if (units > 0) {
            return ctx.getResources().getQuantityString(getPluralRes(unit), (int) units, String.valueOf(units));
        } else {
            // Fall back to the next smaller unit until one yields a positive count
            ChronoUnit lower = getSmallerUnit(unit);
            if (lower != null) {
                return formatRelativeTime(ctx, lower, since, until);
            } else {
                return ctx.getResources().getString(R.string.just);
            }
        }
    }

    /**
     * Fallback chain is DAYS to HOURS to MINUTES; any other unit ends the chain, so seconds are
     * never reached from here.
     */
    private ChronoUnit getSmallerUnit(ChronoUnit unit) {
        switch (unit) {
            case DAYS:
                return ChronoUnit.HOURS;
            case HOURS:
                return ChronoUnit.MINUTES;
            default:
                return null;
        }
    }

    /**
     * -1 marks a unit with no plural resource; the units reachable from DAYS, HOURS or MINUTES all
     * have one.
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
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Any view type that is not the comment type is treated as the empty row below.
        int viewType = getItemViewType(position);
        if (isCommentType(viewType)) {
            // Indexes items with the adapter position directly, so for comment rows positions must
            // match items one to one.
            Comment comment = items.get(position);
            CommentHolder commentHolder = (CommentHolder) holder;
            ZonedDateTime commentCreatedAt = DateUtils.parseAnyDate(comment.getCreatedAt());
            // now is built in DateUtils' default zone, so the same-day checks use that zone's
            // calendar day for the current time.
            ZonedDateTime now = ZonedDateTime.of(LocalDateTime.now(Clock.system(DateUtils.getDefaultZone())), DateUtils.getDefaultZone());
            ZonedDateTime yesterday = now.minusDays(1);

            commentHolder.getBinding().bodyText.setText(comment.getText());

            // Linkify.ALL turns web URLs, e-mail addresses, phone numbers and map addresses into
            // spans; the movement method set next makes those spans respond to taps.
            Linkify.addLinks(commentHolder.getBinding().bodyText, Linkify.ALL);

            commentHolder.getBinding().bodyText.setMovementMethod(LinkMovementMethod.getInstance());

            if (commentCreatedAt != null) {
                // Yesterday is checked before today. For a comment at 14:05: yesterday gives
                // comment_yesterday with "14:05", today gives comment_default with a relative time
                // starting at hours, and older dates give comment_default with a dd.MM.yyyy date.
                if (DateUtils.isSameDayFormatted(commentCreatedAt, yesterday)) {
                    String creationTime = DateUtils.formatDate("HH:mm", commentCreatedAt);

                    // Html.fromHtml renders any markup in the resource string around the author
                    // name and time.
                    commentHolder.getBinding().subtitleText.setText(Html.fromHtml(commentHolder.getBinding().getRoot().getContext().getString(R.string.comment_yesterday, comment.getAuthor().getDisplayName(), creationTime)));
                } else if (DateUtils.isSameDayFormatted(commentCreatedAt, now)) {
                    String creationTime = formatRelativeTime(commentHolder.getBinding().getRoot().getContext(), ChronoUnit.HOURS, commentCreatedAt, now);

                    commentHolder.getBinding().subtitleText.setText(Html.fromHtml(commentHolder.getBinding().getRoot().getContext().getString(R.string.comment_default, comment.getAuthor().getDisplayName(), creationTime)));
                } else {
                    String creationTime = DateUtils.formatDate("dd.MM.yyyy", commentCreatedAt);
                    commentHolder.getBinding().subtitleText.setText(Html.fromHtml(commentHolder.getBinding().getRoot().getContext().getString(R.string.comment_default, comment.getAuthor().getDisplayName(), creationTime)));
                }
            } else {
                // A missing or unparseable date still shows the author, with an empty time.
                commentHolder.getBinding().subtitleText.setText(Html.fromHtml(commentHolder.getBinding().getRoot().getContext().getString(R.string.comment_default, comment.getAuthor().getDisplayName(), "")));
            }

            commentHolder.getBinding().avatar.setAvatar(comment.getAuthor().getAvatar(), comment.getAuthor().getDisplayName(), RequestOptions.circleCropTransform());

        } else {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.getBinding().itemEmptyText.setText(headerText);
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        headerText = parent.getContext().getString(R.string.no_comments);
        if (isEmptyType(viewType)) {
            return new EmptyHolder(EmptyCommentsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new CommentHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    class EmptyHolder extends BindingViewHolder<EmptyCommentsBinding> {

        public EmptyHolder(EmptyCommentsBinding binding) {
            super(binding);
        }
    }

    class CommentHolder extends BindingViewHolder<CommentItemBinding> implements View.OnLongClickListener {

        public CommentHolder(CommentItemBinding binding) {
            super(binding);
            // The row and both text views share one handler, so a long press on any of them
            // reports the same position.
            itemView.setOnLongClickListener(this);
            getBinding().bodyText.setOnLongClickListener(this);
            getBinding().subtitleText.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (clickListener != null) {
                clickListener.onItemLongClick(getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed, so the view's own long-click
            // handling can still run.
            return false;
        }
    }

    /** A long press on a comment opens its menu. */
    public CommentAdapter(List<Comment> items, int flags, MenuClickListener menuListener) {
        // Adapts the menu listener to LongClickListener, so a long press calls onMenuClicked with
        // the adapter position.
        this(items, flags, (LongClickListener) menuListener::onMenuClicked);
    }

    public interface LongClickListener {
        void onItemLongClick(int position);
    }

    private boolean isCommentType(int viewType) {
        return isItemViewType(viewType);
    }

    /** The list is drawn bottom up, so the newest comment goes first. */
    public void addItem(Comment comment) {
        items.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void addItems(List<Comment> comments) {
        items.clear();
        items.addAll(comments);
        notifyDataSetChanged();
    }

    public void updateItem(int position, Comment comment) {
        items.set(position, comment);
        // Only this row is redrawn, since the list size does not change.
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        // A full refresh follows removal, so the rows after the removed one are rebound at their
        // new positions.
        items.remove(position);
        notifyDataSetChanged();
    }
}
