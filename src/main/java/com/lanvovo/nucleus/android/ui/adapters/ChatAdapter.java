/*
 * Adapts a chat list that mixes messages, Date separators, CaseInfo headers and sentinel objects
 * for a RecyclerView, handing a DefaultChatAdapterStrategy to BaseChatAdapter. setChatItems marks
 * where runs of messages from one sender begin and end before storing the list, and setTyping adds
 * or drops the typing sentinel at index 0. Binding branches on view type: a typing row starts a
 * looping dot animation held in typingAnimator, a date row gets a today, yesterday or formatted
 * label, and other BaseViewHolder rows are configured with their item. setItems diffs old against
 * new items and dispatches the diff unless a case, system or topic header leads the list.
 */
package com.lanvovo.nucleus.android.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.adapters.strategy.ChatAdapterStrategy;
import com.lanvovo.nucleus.android.ui.adapters.strategy.DefaultChatAdapterStrategy;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CaseHeaderViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.TypingViewHolder;
import com.lanvovo.tompoes.ui.adapter.ChatAdapterDiffUtilCallback;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ChatAdapter extends BaseChatAdapter {

    /**
     * Shared by all instances; formats dates other than today and yesterday in the default
     * locale's default date style.
     */
    public static final java.text.DateFormat dateFormat = DateFormat.getDateInstance();
    /**
     * Keeps the first CaseHeaderViewHolder created so later CASE requests get that instance back.
     */
    public CaseHeaderViewHolder caseHeaderViewHolder;

    /**
     * Moved back one day in the constructor, so it marks the day before the adapter was built;
     * isYesterday compares against it.
     */
    public final Calendar yesterday = Calendar.getInstance();
    public final Calendar compareCalendar = Calendar.getInstance();
    /**
     * Null when no dot loop is running, which lets the next typing-row bind start one.
     */
    public AnimatorSet typingAnimator;
    public Message highlightedMessage;

    public ChatAdapter(Fragment fragment) {
        this(fragment, ViewModelProviders.of(fragment.getActivity()).get(AttachmentInfoViewModel.class));
    }

    public ChatAdapter(Fragment fragment, AttachmentInfoViewModel attachmentInfoViewModel) {
        super(fragment, new DefaultChatAdapterStrategy(fragment.getContext()), attachmentInfoViewModel);
        // Calendar.add rolls into the previous year when needed, so a January 1 start gives
        // December 31.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
    }

    public void setCaseInfo(CaseInfo caseInfo) {
        setChatAdapterStrategy(new DefaultChatAdapterStrategy(getContext()));
    }

    public void setTyping(boolean isTyping) {
        Timber.d("setTyping() typing: %b", isTyping);
        // Edits happen on a copy that is then passed to setItems.
        List<Object> newItems = new ArrayList<>(getItems());
        // An existing indicator is removed first, so two calls with true still leave exactly one
        // at the head.
        if (hasTypingIndicatorElement(newItems)) {
            newItems.remove(0);
        }
        if (isTyping) {
            newItems.add(0, ChatAdapterStrategy.ViewHolderModelConstants.TYPING_OBJECT);
        }
        super.setItems(newItems);
    }

    /**
     * Matches on year and day of year only, so any hour of that day counts; compareCalendar is
     * overwritten on each call.
     */
    public boolean isYesterday(long time) {
        compareCalendar.setTime(new Date(time));
        return yesterday.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR);
    }

    public Message getHighlightedMessage() {
        return highlightedMessage;
    }

    public void setHighlightedMessage(Message message) {
        this.highlightedMessage = message;
        // A null message only clears the field and does not redraw the list.
        if (message != null) {
            notifyDataSetChanged();
        }
    }

    public void setChatItems(List<Object> items, String remainingChatMessage) {
        // A non-empty remaining text becomes a synthetic message appended at the end, stamped with
        // the last item's time: a Date's time, a Message's ts, or the current time when the list
        // is empty or ends with anything else.
        if (!TextUtils.isEmpty(remainingChatMessage)) {
            Message chatMessage = new Message();
            chatMessage.setStatus(200);
            chatMessage.setText(remainingChatMessage);
            Object lastItem = items.isEmpty() ? null : items.get(items.size() - 1);
            long time = lastItem instanceof Date ? ((Date) lastItem).getTime() :
                    (lastItem instanceof Message ? ((Message) lastItem).getTs() : System.currentTimeMillis());
            chatMessage.setTs(time);

            items.add(chatMessage);
        }
        if (items != null) {
            Message previousMessage = null;
            // Marks run edges in list order. For [A, A, B, Date]: the first A is lastOfBunch, the
            // second A becomes firstOfBunch when B arrives, and B is lastOfBunch and then
            // firstOfBunch because of the Date. Flags are only set to true here.
            for (Object item : items) {
                if (item instanceof Message) {
                    Message message = (Message) item;
                    if (previousMessage == null || message.getSenderId() != previousMessage.getSenderId()) {
                        message.setLastOfBunch(true);
                        if (previousMessage != null) {
                            previousMessage.setFirstOfBunch(true);
                        }
                    }
                    previousMessage = message;
                } else {
                    if (previousMessage != null) {
                        // any non-message item ends the current bunch
                        previousMessage.setFirstOfBunch(true);
                        previousMessage = null;
                    }
                }
            }
        }
        super.setItems(items);

        // we clear the animator cache ;(
        if (typingAnimator != null) {
            // Cancelling sets the listener's canceled flag so the loop stops. Clearing the field
            // lets the next typing bind build a new animator.
            typingAnimator.cancel();
            typingAnimator = null;

        }
    }

    public boolean hasTypingIndicatorElement(List<Object> items) {
        // Identity check against the sentinel, looked for only at index 0 where setTyping puts it.
        return items.size() > 0 && items.get(0) == ChatAdapterStrategy.ViewHolderModelConstants.TYPING_OBJECT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Once a header holder is cached, CASE requests return that same instance without
        // inflating.
        if (viewType == ChatAdapterStrategy.ChatViewType.CASE && caseHeaderViewHolder != null) {
            // dont inflate, just reuse the old view
            return caseHeaderViewHolder;
        }

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder instanceof CaseHeaderViewHolder) {
            caseHeaderViewHolder = (CaseHeaderViewHolder) viewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Typing rows keep any running animator, date rows get a label, unread markers are not
        // bound, and any other BaseViewHolder is configured with its item.
        int viewType = getItemViewType(position);
        if (viewType == ChatAdapterStrategy.ChatViewType.TYPING) {
            if (typingAnimator == null) {
                setupTypingAnimation((TypingViewHolder) holder);
            }
        } else if (viewType == ChatAdapterStrategy.ChatViewType.DATE) {
            setupDateViewRow((IconTextViewHolder<String>) holder, position);
        } else if (viewType != ChatAdapterStrategy.ChatViewType.UNREAD_MARKER && holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).configureWith(getItem(position));
        }
    }

    /**
     * Expects a Date at position and checks today before yesterday.
     */
    public final void setupDateViewRow(IconTextViewHolder<String> holder, int position) {
        Date date = (Date) getItem(position);
        String dateString;

        if (DateUtils.isToday(date.getTime())) {
            dateString = getResources().getString(R.string.today);
        } else if (isYesterday(date.getTime())) {
            dateString = getResources().getString(R.string.yesterday);
        } else {
            dateString = dateFormat.format(date);
        }
        holder.configureWith(dateString);
    }

    public final void setupTypingAnimation(final TypingViewHolder vh) {
        if (typingAnimator != null) {
            typingAnimator.cancel();
        }

        // Inflates a fresh AnimatorSet each time and pairs its child animations by index with the
        // three dot views; a fourth child would index past the views array.
        typingAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.typing_animator);

        List<Animator> animators = typingAnimator.getChildAnimations();
        View[] views = {
                vh.getDotView1(),
                vh.getDotView2(),
                vh.getDotView3(),
        };
        for (int i = 0; i < animators.size(); i++) {
            animators.get(i).setTarget(views[i]);
        }
        typingAnimator.start();

        // Restarting on every end makes an endless loop. Animator.cancel reports onAnimationCancel
        // before onAnimationEnd, so the flag set there stops the restart.
        typingAnimator.addListener(new Animator.AnimatorListener() {
            boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!canceled) {
                    typingAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    public boolean areSelectedItemsAllMine(long myUserId) {
        // Selected items are treated as Messages; an empty selection returns true.
        List<Message> selectedItems = (List<Message>) (List) getSelectedItems();

        for (Message selectedItem : selectedItems) {
            // A deleted message counts as not mine even when this user sent it.
            if (selectedItem.getSenderId() != myUserId || selectedItem.getStatus() == Message.STATUS_DELETED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setItems(List<Object> items, boolean animated) {
        List<Object> oldItems = this.getItems();
        // The diff must be taken before super.setItems replaces the old items it compares against.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatAdapterDiffUtilCallback(oldItems, items));
        super.setItems(items, false);

        // When animated is false, this method sends no change notification of its own.
        if (animated) {

            Object firstObject = items.size() > 0 ? items.get(0) : null;

            // A case, system or topic header at index 0 forces a full redraw instead of the diff.
            if (firstObject instanceof CaseInfo || (firstObject instanceof Message && ((Message) firstObject).getStatus() == Message.STATUS_SYSTEM)
                    || (firstObject instanceof Message && ((Message) firstObject).isTopicHeader())) {
                notifyDataSetChanged();
            } else
                diffResult.dispatchUpdatesTo(this);
        }

    }
}
