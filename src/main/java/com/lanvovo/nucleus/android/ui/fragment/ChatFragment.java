/*
 * Runs a chat screen for one contact and, in case chats, one topic. It ties together the message
 * list, text input with @-mentions, quoting, hold-to-record audio and media attachments. onResume
 * reads contactId and topicId from the intent, registers on the event bus and calls loadData.
 * loadData fetches a ChatInfo off the main thread and passes it to onChatInfoLoaded, which fills
 * the adapter, places the unread marker and refreshes the header, footer and menu. Bus events
 * about this contact's messages, contact data or conversation run loadData again. onPause
 * unregisters from the bus and stores the typed draft and quoted message per chat.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import static com.lanvovo.tompoes.util.ActivityUtils.isAlive;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.BidiFormatter;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.capybaralabs.swipetoreply.SwipeController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.lanvovo.android.R;
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener;
import com.lanvovo.android.chat.viewmodel.ChatViewModel;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.android.ui.fragment.BottomSheetMenuFragment;
import com.lanvovo.android.ui.fragment.BottomSheetMenuFragmentKt;
import com.lanvovo.android.ui.util.ContactPicker;
import com.lanvovo.android.util.viemwodel.ItemAction;
import com.lanvovo.android.util.viemwodel.ItemActionViewModel;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.events.MediaEvent;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.nucleus.android.media.util.audio.AudioRecorderEvent;
import com.lanvovo.nucleus.android.media.util.audio.AudioRecorderHelper;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.model.ChatInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.proto.util.ForwardingMessagesContactLoadCallback;
import com.lanvovo.nucleus.android.ui.QuoteUIHelper;
import com.lanvovo.nucleus.android.ui.adapters.ChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.strategy.ChatAdapterStrategy;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.BaseChatViewHolder;
import com.lanvovo.nucleus.android.ui.bottomsheet.ChatBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.ChatSelectionModeBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.MediaAccessBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.nucleus.android.ui.util.MultiMediaAccessCallbacks;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.nucleus.android.ui.util.mentions.ContactMentionsAdapter;
import com.lanvovo.nucleus.android.ui.util.mentions.MentionableContact;
import com.lanvovo.nucleus.android.util.AutoDismissTooltipTouchListener;
import com.lanvovo.android.util.ExporterHelper;
import com.lanvovo.nucleus.android.util.MentionsUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;
import com.lanvovo.tompoes.android.events.UiEvent;
import com.lanvovo.tompoes.android.ui.util.TooltipHelper;
import com.lanvovo.tompoes.android.util.PermissionsUtils;
import com.lanvovo.tompoes.ui.adapter.util.MultiSelectionListener;
import com.lanvovo.tompoes.ui.dialog.BaseDialog;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.ui.dialog.DialogEvent;
import com.lanvovo.tompoes.ui.dialog.MessageDialog;
import com.lanvovo.tompoes.ui.helper.TimerTextHelper;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.AsyncRunnable;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Triple;

import timber.log.Timber;

/**
 * Chat screen for a contact.
 * Required extra: "contact_id", the {@link Contact#contactId} to chat with.
 */
public class ChatFragment extends Hilt_ChatFragment implements MultiSelectionListener, QueryTokenReceiver,
        SuggestionsVisibilityManager, BottomSheetHelper.BottomSheetHelperHolder,
        MediaAccessHelper.MediaAccessHelperHolder {

    /**
     * Shared formatter for the date in the system message added after a successful PDF export.
     */
    public static final DateFormat dateFormat = DateFormat.getDateInstance();
    /**
     * Tokenizer settings for mention queries: a threshold of 3 and at most 4 keywords.
     * onActivityCreated hands them to the WordTokenizer on the input field.
     */
    public static final WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder().setThreshold(3)
            .setMaxNumKeywords(4).build();
    /**
     * Injected dependencies. The rest of the fragment uses them without null checks, so they must
     * be set before onActivityCreated runs.
     */
    @Inject public Client client;
    @Inject public ContactControl contactControl;
    @Inject public ConversationControl conversationControl;
    @Inject public PatientControl patientControl;
    @Inject public MediaControl mediaControl;
    @Inject public EventBus eventBus;
    @Inject public ExporterHelper exporterHelper;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public ScreenNavigator screenNavigator;
    @Inject public AccountControl accountControl;
    public ContactMentionsAdapter mentionsAdapter;
    /**
     * Read once from the "from_push" extra, which is then removed from the intent.
     * onChatInfoLoaded uses it to place the unread marker at the newest message when no unread run
     * was found.
     */
    public boolean fromPush = false;
    /**
     * contactId comes from the required "contact_id" extra in populateInputParams. meId is the
     * signed-in user's id, cached by addUnreadMarker and later passed to areSelectedItemsAllMine
     * when choosing the delete sheet.
     */
    public long contactId, meId;
    /**
     * Null for a plain chat. It only keeps a value when the fragment is a ChatCaseViewFragment. It
     * is also half of the draft key (contactId + "" + topicId), which is "42null" for contact 42
     * with no topic.
     */
    public Integer topicId;
    /**
     * Intent for which the delayed loading view was last scheduled. loadData compares it with
     * equals, so a repeated resume with the same intent never shows the spinner again.
     */
    public Intent lastLoadedIntent;
    /**
     * Wraps the contact name in the chat-request reminder so a name with the opposite text
     * direction does not garble the sentence around it.
     */
    public final BidiFormatter formatter = BidiFormatter.getInstance(false);
    public Handler handler;
    /**
     * Set to reverse layout in setupChatRecyclerView. Adapter position 0 is the newest item and
     * sits at the bottom, which is why "scroll to 0" means "jump to the latest message" everywhere
     * here.
     */
    public LinearLayoutManager linearLayoutManager;
    public ChatAdapter adapter;
    public RecyclerView recyclerView;
    // -1: not computed yet; -2: no unread messages; -3: unread messages out of range;
    // otherwise the msg id at whose position the unread marker is inserted
    public int unreadItemId = -1;
    /**
     * scrollDone makes the initial scroll happen once per contact. unreadHidden, when true, stops
     * addUnreadMarker from inserting the marker. Both are reset by populateInputParams when the
     * contact changes.
     */
    public boolean scrollDone = false, unreadHidden = false;
    /**
     * Item count recorded when the push fallback marker was set. A later load with more items than
     * this clears unreadHidden so the marker becomes visible.
     */
    public int total = 0;
    /**
     * Message id to jump to, from the "msg_id" extra. getScrollToIndex treats -1 as "no target",
     * and scrollToMessage resets it to -1 after jumping.
     */
    public int scrollToMessageId;
    /**
     * Search terms from the "msg_terms" extra. This class only stores them and exposes them
     * through getScrollToMessageTerms.
     */
    public String[] scrollToMessageTerms;
    /**
     * Timestamp from the "ts" extra. It is passed unchanged to retrieveChatInfo on every load.
     */
    public long baseTs;
    /**
     * Two bottom sheets: the attachments sheet and the selection-mode actions sheet.
     * getBottomSheetHelper chooses between them by tag.
     */
    public BottomSheetHelper bottomSheetHelper;
    public ChatSelectionModeBottomSheetHelper selectionModeBottomSheetHelper;
    public TooltipHelper tooltipHelper;
    public Toolbar toolbar;
    public ImageView sendButton;
    public View loadingView;
    public AudioRecorderHelper audioRecorderHelper;
    public RecyclerView mentionsRecyclerView;
    /**
     * Touch listener on the send button. It handles both tapping to send text and pressing and
     * holding to record audio.
     */
    public SendButtonHandler sendButtonHandler;
    public View audioInputView;
    public TextView audioInputTimerTextView;
    public ItemActionViewModel itemActionViewModel;
    /**
     * Latest loaded chat data, or null before the first load finishes. checkChatFooterMode returns
     * null and the export menu stays hidden while it is null.
     */
    public ChatInfo chatInfo;
    public ChatViewModel chatViewModel;
    public MediaAccessHelper mediaAccessHelper;
    /**
     * Set of 'mentionable' items to be used for searching for mentions
     */
    public List<MentionableContact> mentionables = new ArrayList<>();
    /**
     * Posted with a 3000 ms delay by loadData and removed as soon as the load returns. The loading
     * view therefore appears only when a load takes longer than that.
     */
    public final Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Cache of the last topic id confirmed by isTopicAvailable. loadData only queries availability
     * again when topicId differs from it. A null value makes retrieveChatInfo load the chat
     * without a topic.
     */
    public Integer lastAvailableTopicId = null;
    // Flag used to indicate whether scroll is at the beginning (latest messages) -- only relevant for SDK 23+
    public boolean isAtChatBottom = false;
    /**
     * The layout-id constructor inflates fragment_chat. setHasOptionsMenu is needed for
     * onCreateOptionsMenu and onPrepareOptionsMenu to be called.
     */
    public ChatFragment() {
        super(R.layout.fragment_chat);
        setHasOptionsMenu(true);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Step order matters here. tooltipHelper is created before setupChatRecyclerView attaches
        // the tooltip-dismissing touch listener, chatMediaCallbacks before the MediaAccessHelper
        // built with it, and the timer view before SendButtonHandler captures it.
        super.onActivityCreated(savedInstanceState);
        NucleusActivity activity = (NucleusActivity) getActivity();
        // Scoped to the activity, so item picks made in other fragments of that activity reach the
        // observer set up in handleDeleteMsgActionClick. chatViewModel is scoped to this fragment
        // only.
        itemActionViewModel = new ViewModelProvider(activity).get(ItemActionViewModel.class);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        tooltipHelper = new TooltipHelper(activity, R.layout.tooltip_group_chat);
        handler = new Handler();
        chatMediaCallbacks = new ChatMultiMediaAccessCallbacks();
        mediaAccessHelper = new MediaAccessHelper(this, chatMediaCallbacks);
        // Allows several media items to be picked at once. onMediaConfirmationFinished sends each
        // of them with its own timestamp.
        mediaAccessHelper.setSupportsAddMultiple(true);
        bottomSheetHelper = createChatBottomSheetHelper(mediaAccessHelper);
        audioRecorderHelper = new AudioRecorderHelper(activity);

        audioInputView = findViewById(R.id.audio_input_container);
        audioInputTimerTextView = findViewById(R.id.tv_timer);
        chatInputEditText = findViewById(R.id.chat_input_edittext);
        // After every edit, this watcher switches the button between mic and send, sends a
        // throttled typing indicator and refreshes the attachments button, which is only active
        // while the input is empty.
        chatInputEditText.addTextChangedListener(new TextWatcher() {
            public long lastTypingIndicatorTs;

            @Override
            public void
            beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    enableMicSendButton(false);
                    long currentTs = System.currentTimeMillis();
                    // Throttles typing indicators to one per 3000 ms. For example, edits at 0,
                    // 1000 and 3500 ms send indicators at 0 and 3500. lastTypingIndicatorTs starts
                    // at 0, so the first non-empty edit always sends.
                    if (currentTs - lastTypingIndicatorTs > 3000) {
                        conversationControl.sendTypingIndicator(contactId, topicId);
                        lastTypingIndicatorTs = currentTs;
                    }
                } else {
                    // On empty input the mic icon returns only when no message is quoted. With a
                    // quote pending, the button keeps the send icon.
                    enableMicSendButton(quoteUIHelper.getCurrentlyQuotedMessage() == null);
                }
                syncAttachmentsButton();
            }
        });
        setupChatRecyclerView();
        sendButtonHandler = new SendButtonHandler();
        sendButton = findViewById(R.id.button_send);
        sendButton.setOnTouchListener(sendButtonHandler);
        fromPush = getBooleanExtra("from_push");
        // The extra is removed after reading, so a later recreation from the same intent does not
        // count as opened from a push again.
        removeExtra("from_push"); // As it's consumed
        // Uses the fragment's own toolbar if there is one. Otherwise it falls back to the
        // activity's toolbar and blanks the action bar title, so only the custom title views below
        // show text.
        toolbar = getToolbar();
        Toolbar activityToolbar = getActivityToolbar();
        if (toolbar == null) {
            toolbar = activityToolbar;
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle("");
            }
        }
        if (toolbar == null) {
            toolbar = activityToolbar;
        }

        // The header views are looked up inside whichever toolbar was chosen. Later header updates
        // write to these fields directly.
        userAvatarContainerView = toolbar.findViewById(R.id.user_icon_container);
        userIconPlaceholder = toolbar.findViewById(R.id.user_icon_placeholder);
        userIconImage = toolbar.findViewById(R.id.user_icon_image);
        titleView = toolbar.findViewById(R.id.title);
        subTitleView = toolbar.findViewById(R.id.subtitle);
        subTitle2View = toolbar.findViewById(R.id.subtitle2);
        indicatorView = toolbar.findViewById(R.id.indicator);
        indicatorWrapperView = toolbar.findViewById(R.id.indicator_wrapper);

        // Jump target, search terms and base timestamp are read once here. Contact and topic are
        // read again on every resume by populateInputParams.
        scrollToMessageId = getIntExtra("msg_id");
        scrollToMessageTerms = getStringArrayExtra("msg_terms");
        baseTs = getLongExtra("ts");
        // Mentions wiring: the tokenizer turns typed words into query tokens. This fragment
        // answers them in onQueryReceived and shows or hides the suggestion list in
        // displaySuggestions.
        chatInputEditText.setTokenizer(new WordTokenizer(tokenizerConfig));
        chatInputEditText.setQueryTokenReceiver(this);
        chatInputEditText.setSuggestionsVisibilityManager(this);
        mentionsRecyclerView = findViewById(R.id.mentions_rv);
        mentionsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty adapter. onReceiveSuggestionsResult replaces it with a new adapter
        // for every result.
        mentionsAdapter = new ContactMentionsAdapter(activity, chatInputEditText, new ArrayList<>());
        mentionsRecyclerView.setAdapter(mentionsAdapter);
        if (savedInstanceState != null) {
            // Restores what mediaAccessHelper wrote in onSaveInstanceState.
            mediaAccessHelper.onRestoreInstanceState(savedInstanceState);
        }
        ViewGroup quoteWrapper = findViewById(R.id.quote_input_wrapper);
        quoteUIHelper = new QuoteUIHelper(this, quoteWrapper, contactControl, chatInputEditText);
        configureSwipeToQuote(activity, recyclerView);
        loadingView = findViewById(R.id.loading_container);
        // Message ids that were selected when state was saved. onChatInfoLoaded selects them again
        // on the next load from resume and then sets this to null.
        savedSelectedMsgIds = savedInstanceState != null ? savedInstanceState.getIntegerArrayList(
                "SAVED_SELECTED_MSG_IDS") : null;
        selectionModeBottomSheetHelper = new ChatSelectionModeBottomSheetHelper(this);
        initKeyBoardListener();
    }

    /**
     * Watches the visible window frame on every layout pass. When the visible height shrinks by
     * more than 150 px between passes, as when the keyboard opens, it scrolls to the newest
     * message. For example, 1800 to 1100 px scrolls, while 1800 to 1700 px does not.
     */
    public final void initKeyBoardListener() {
        final View decorView = getActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public final Rect windowVisibleDisplayFrame = new Rect();
            public int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // The first pass only records the height, because there is no earlier height to
                // compare with.
                if (lastVisibleDecorViewHeight != 0) {
                    if (lastVisibleDecorViewHeight > (visibleDecorViewHeight + 150)) {
                        Timber.d("Scroll to bottom when keyboard is open");
                        recyclerView.scrollToPosition(0);
                    }
                }
                // Save current decor view height for the next call.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    /**
     * Builds the reversed message list. On API 23 and up, a scroll listener keeps isAtChatBottom
     * current: canScrollVertically(+1) is false once the newest item at the bottom is fully
     * reached.
     */
    public final void setupChatRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setOnTouchListener(new AutoDismissTooltipTouchListener(tooltipHelper));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    isAtChatBottom = !recyclerView.canScrollVertically(+1);
                }
            });
        }
        adapter = new ChatAdapter(this);
        // Follows new content only when that will not pull the user away from older messages.
        // Insertions scroll to the newest item if the user was at the bottom or the list has fewer
        // than 3 items, and removals only when at the bottom. Below API 23, isAtChatBottom stays
        // false, so only the small-list rule applies.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (isAtChatBottom || adapter.getItems().size() < 3) {
                    recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                if (isAtChatBottom) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Places the group-info tooltip just below the toolbar, horizontally centred and then shifted
     * left by a 24 dp margin. For example, a 1080 px toolbar, a 600 px tooltip and a 72 px margin
     * give a left offset of (1080 - 600) / 2 - 72 = 168.
     */
    public void showGroupInfoTooltip() {
        Activity activity = getActivity();
        if (isAlive(activity)) {
            Resources resources = activity.getResources();
            int tooltipWidth = resources.getDimensionPixelSize(R.dimen.tooltip_width);
            int margin = AndroidUtils.getDimensionInDp(activity, 24);
            int leftOffset = ((toolbar.getMeasuredWidth() - tooltipWidth) / 2) - margin;
            int topOffset = toolbar.getMeasuredHeight();
            if (tooltipHelper != null && toolbar != null) {
                tooltipHelper.showTooltip(toolbar.getRootView(), leftOffset, topOffset);
            }
        }
    }

    /**
     * Swiping a row quotes the item at the swiped adapter position, after a bounds check, and logs
     * an analytics event with the "swipe" parameter. replySelectedMessage logs "longpress" for the
     * same action. Rows that are not quotable get movement flags 0, so they cannot be swiped.
     */
    public final void configureSwipeToQuote(NucleusActivity activity, RecyclerView recyclerView) {
        SwipeController swipeController = new SwipeController(activity,i -> {
            if (i >= 0 && i < adapter.getItemCount()) {
                Object item = adapter.getItem(i);
                quoteUIHelper.populateQuoteUI(item);
                LanvovoEventData eventData = new LanvovoEventData(16);
                eventData.setStringParam("swipe");
                eventData.log(activity);
            }
        }) {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof BaseChatViewHolder && ((BaseChatViewHolder) viewHolder).isQuotable()) {
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
                return 0;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Overridable factory for the attachments sheet. The sheet gets the same MediaAccessHelper, so
     * its camera and gallery actions return through chatMediaCallbacks.
     */
    public MediaAccessBottomSheetHelper createChatBottomSheetHelper(MediaAccessHelper mediaAccessHelper) {
        MediaAccessBottomSheetHelper helper = new ChatBottomSheetHelper(this);
        helper.setMediaAccessHelper(mediaAccessHelper);
        return helper;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mediaAccessHelper != null) {
            mediaAccessHelper.onSaveInstanceState(outState);
        }
        // Keep the selected messages to restore the selection later
        ArrayList<Integer> selectedMsgIds = new ArrayList<>();
        // Only Message items are saved, by id. If nothing is selected, nothing is written, and
        // onActivityCreated then reads null.
        for (Object item : CollectionUtils.orEmpty(getSelectedItems())) {
            if (item instanceof Message) {
                selectedMsgIds.add(((Message) item).getMsgId());
            }
        }
        if (!CollectionUtils.isEmpty(selectedMsgIds)) {
            outState.putIntegerArrayList("SAVED_SELECTED_MSG_IDS", selectedMsgIds);
        }
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    public int getScrollToMessageId() {
        return scrollToMessageId;
    }

    public String[] getScrollToMessageTerms() {
        return scrollToMessageTerms;
    }

    /**
     * The call buttons are looked up in the activity, not in this fragment's view. They appear
     * only for contacts of type 0 outside a topic, and are clickable only when
     * client.canCallContact allows it. The click listeners hold the contact as found here: a
     * status-4 contact opens the unblock dialog instead of the call screen. The method runs again
     * on every resume and every load, which refreshes that snapshot.
     */
    public final void setupCallButtons() {
        Timber.d("setupCallButtons() called");
        Activity activity = getActivity();
        voiceCallButton = activity.findViewById(R.id.button_voice_call);
        videoCallButton = activity.findViewById(R.id.button_video_call);
        Contact contact = contactControl.findById(contactId);
        if (ContactUtils.isContactFromType(contact, 0) && getTopicId() == null) {
            if (client.canCallContact(contact)) {
                configureCallButton(voiceCallButton, true, v -> {
                    if (isAlive(activity)) {
                        if (ContactUtils.hasContactStatus(contact, 4)) {
                            showUnblockContactDialog(contactId);
                            return;
                        }
                        screenNavigator.openCallContact(activity, contactId, false,    "chat");
                    }
                });

                configureCallButton(videoCallButton, true, v -> {
                    if (isAlive(activity)) {
                        if (ContactUtils.hasContactStatus(contact, 4)) {
                            showUnblockContactDialog(contactId);
                            return;
                        }
                        screenNavigator.openCallContact(activity, contactId, true,    "chat");
                    }
                });
            } else {
                // Display as disabled state....
                configureCallButton(voiceCallButton, true);
                configureCallButton(videoCallButton, true);
            }
        } else {
            configureCallButton(voiceCallButton, false);
            configureCallButton(videoCallButton, false);
        }
    }

    public final View configureCallButton(View button, boolean visible) {
        return configureCallButton(button, visible, null);
    }

    /**
     * Visible with a listener means enabled at full opacity. Visible without a listener means
     * disabled and dimmed to half opacity. Not visible means GONE. The click listener is always
     * replaced, so passing null also clears an older one.
     */
    public final View configureCallButton(View button, boolean visible, View.OnClickListener listener) {
        if (visible) {
            button.setVisibility(View.VISIBLE);
            if (listener != null) {
                button.setEnabled(true);
                button.setClickable(true);
                button.setAlpha(1F);
            } else {
                button.setEnabled(false);
                button.setClickable(false);
                button.setAlpha(0.5F);
            }
        } else {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Intent intent = getActivity().getIntent();
        // A false result means the intent pointed at a topic and the case screen was opened
        // instead. The call buttons, tooltip and shared media are then skipped, but bus
        // registration and loading below still run.
        if (populateInputParams(intent)) {
            setupCallButtons();

            // Show tooltip for group info -- only for the first 2 group chats the user enters
            if (contactControl.isGroupContact(contactId)) {
                // Copied into a new set because the set returned by SharedPreferences.getStringSet
                // must not be modified in place.
                Set<String> tapToGroupInfoShown = new HashSet<>(sharedPreferences.getStringSet(
                        "PREF_GROUP_INFO_TOOLTIP_SHOWN", new HashSet<String>()));
                // The tooltip is shown for at most two distinct group chats. For example, with
                // {"11","12"} stored, group 13 gets no tooltip. With {"11"} stored, group 13 gets
                // it once and is then added.
                if (tapToGroupInfoShown.size() < 2 && !tapToGroupInfoShown.contains(String.valueOf(contactId))) {
                    tapToGroupInfoShown.add(String.valueOf(contactId));
                    // After 3000 ms, shows the tooltip and saves the updated set, then dismisses
                    // the tooltip 5000 ms after that.
                    handler.postDelayed(() -> {
                        showGroupInfoTooltip();
                        sharedPreferences.edit()
                                .putStringSet("PREF_GROUP_INFO_TOOLTIP_SHOWN", tapToGroupInfoShown)
                                .apply();

                        handler.postDelayed(() -> tooltipHelper.dismissTooltip(), 5000);
                    }, 3000);
                }
            }

            // Handle the media list passed in with the intent
            final String[] mediaUriList = intent.getStringArrayExtra("media_uri_list");

            // Only wrapped URIs whose "contact_id" extra equals this chat's id, as a string, are
            // kept. For example, in chat 42 a URI tagged "42" is sent, while one tagged "7" or an
            // unwrapped URI is dropped.
            if (mediaUriList != null) {
                // Consume the extra
                intent.removeExtra("media_uri_list");
                List<WrappedUri> uriList = new ArrayList<>();
                for (String uriString : mediaUriList) {
                    if (WrappedUri.isWrappedUri(uriString)) {
                        WrappedUri wrappedUri = WrappedUri.parse(uriString);
                        String contactId = wrappedUri.getStringExtra("contact_id");
                        if (String.valueOf(this.contactId).equals(contactId)) {
                            uriList.add(wrappedUri);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(uriList)) {
                    // Passed on as a gallery pick, so shared media follows the same confirmation
                    // and sending path as media picked inside the app.
                    chatMediaCallbacks.onMediaPicked(MediaAccessHelper.MediaRequestCode.REQUEST_CODE_GALLERY,
                            uriList.toArray(new WrappedUri[0]));
                }
            }
        }
        // Registered on every resume and unregistered in onPause. setCurrentChat runs before
        // loadData, and onPause later reads the current chat contact id to key the draft.
        eventBus.register(this);
        syncChatFooterMode();
        conversationControl.setCurrentChat(contactId, topicId);
        loadData(true);
    }

    @CallSuper
    public boolean populateInputParams(Intent intent) {
        long oldContactId = contactId;
        contactId = getLongExtraOrThrow("contact_id");

        if (contactId != oldContactId) {
            // Restart since it's not the same contact!
            scrollDone = false;
            unreadHidden = false;
            total = 0;
            chatViewModel.setCaseHeaderMediaViewerPos(0);
        }

        int initialTopicId = getIntExtra("topic_id");
        if (initialTopicId == -1) {
            topicId = null;
        } else { // Cases are only shown here by ChatCaseViewFragment, otherwise open the case screen
            // Only the case-view subclass shows topics. Any other instance removes the extra,
            // clears the intent action, opens the case screen with the remaining extras and
            // returns false, so callers skip setup for this chat.
            if (!(this instanceof ChatCaseViewFragment)) {
                removeExtra("topic_id");
                intent.setAction(null);

                screenNavigator.openCase(getActivity(), contactId, initialTopicId, intent.getExtras());

                return false;
            }
            topicId = initialTopicId;
        }

        Timber.d("Populating input params for Chat with contactId: %d, topicId: %d on %s", contactId, topicId, this);

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters first, so no bus event reaches the fragment while it is paused.
        EventBus.unregister(eventBus, this);
        if (chatInputEditText != null) {

            // Store draft message text for this chat
            String input = chatInputEditText.getText().toString().trim();

            // We don't need to worry about storing empty entries
            if (TextUtils.isEmpty(input) && quoteUIHelper.getCurrentlyQuotedMessage() == null) {
                // Clear an entry if last one was previously stored
                conversationControl.getChatTextEntryPerChat().remove(conversationControl.getCurrentChatContactId() + "" + topicId);
            } else {
                // Saves the trimmed text together with the quoted message, keyed as current chat
                // contact id + "" + topicId, for example "42null". An empty input with no quote
                // removes the entry instead. restoreChatTextInputEntry reads it back on the next
                // resume.
                conversationControl.getChatTextEntryPerChat().put(conversationControl.getCurrentChatContactId() + "" + topicId,
                        new Pair<>(input, (Message) quoteUIHelper.getCurrentlyQuotedMessage()));
            }
        }

        // Stops audio playback and calls stopRecording(true), the same flag the send button passes
        // when it cancels a recording, so a half-finished recording is not kept.
        if (adapter != null && adapter.getAudioPlayerHelper() != null) {
            adapter.getAudioPlayerHelper().stopPlaying();
        }
        if (audioRecorderHelper != null) {
            audioRecorderHelper.stopRecording(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            // 340: contact picker result for forwarding messages

            if (requestCode == 340) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    long[] selectedIds = data.getLongArrayExtra("list_ids");
                    if (selectedIds != null) {
                        // The picker was opened in single-selection mode, so only the first id is
                        // used as the forward target.
                        long contactId = selectedIds[0];
                        ContactUtils.doAfterContactLoaded(contactControl, new ForwardingMessagesContactLoadCallback(activity, contactId));
                    }
                }
            } else {
                mediaAccessHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The "tag_selection_mode" tag returns the selection actions sheet. Any other tag, including
     * null, returns the attachments sheet.
     */
    @Override
    public BottomSheetHelper getBottomSheetHelper(String tag) {
        if ("tag_selection_mode".equals(tag)) {
            return selectionModeBottomSheetHelper;
        }
        return bottomSheetHelper;
    }

    /**
     * Hides all footer containers and then shows the one that matches checkChatFooterMode. When
     * the mode is null, as before the first load, the switch is skipped and chatInputEnabled is
     * false, so the input field, send button and attachments are disabled.
     */
    public void syncChatFooterMode() {
        View chatInputContainer = findViewById(R.id.chat_input_layout);
        View deadGroupContainer = findViewById(R.id.deadgroup_bar_container);
        View deletedRequestContainer = findViewById(R.id.deleted_contact_bar_container);
        View readOnlyContainer = findViewById(R.id.read_only_bar_container);
        View chatRequestContainer = findViewById(R.id.chat_request_container);
        View selectionModeContainer = findViewById(R.id.selection_mode_bar_container);

        AndroidUtils.setViewVisibility(View.GONE,
                chatInputContainer,
                deadGroupContainer,
                deletedRequestContainer,
                readOnlyContainer,
                chatRequestContainer,
                selectionModeContainer);

        ChatFooterMode footerMode = checkChatFooterMode();
        if (footerMode != null) {
            // Clears any earlier unarchive click handler. Only the ARCHIVED case sets it again.
            chatInputContainer.setOnClickListener(null);
            switch (footerMode) {
                case DEADGROUP:
                    deadGroupContainer.setVisibility(View.VISIBLE);
                    break;
                case ARCHIVED:
                    deletedRequestContainer.setVisibility(View.VISIBLE);
                    chatInputContainer.setOnClickListener(v -> unArchiveChat());
                    break;
                case READONLY:
                    readOnlyContainer.setVisibility(View.VISIBLE);
                    break;
                case SELECTION_MODE:
                    // The reply button is shown only when the selection sheet has at least one
                    // visible option for the current selection. The delete button follows
                    // canDeleteSelection. The bar appears only when at least one of the two is
                    // visible.
                    View replyDirectButton = selectionModeContainer.findViewById(R.id.action_reply_direct);
                    replyDirectButton.setOnClickListener(v -> selectionModeBottomSheetHelper.showBottomSheet());
                    int directUnavailableOptions = selectionModeBottomSheetHelper.getVisibleItemsCountForCurrentSelection();
                    replyDirectButton.setVisibility(directUnavailableOptions > 0 ? View.VISIBLE : View.GONE);

                    View deleteButton = selectionModeContainer.findViewById(R.id.action_delete);
                    deleteButton.setVisibility(canDeleteSelection() ? View.VISIBLE : View.GONE);
                    deleteButton.setOnClickListener(v -> showConfirmDeleteDialog());

                    boolean shouldDisplayDeleteContainer =
                            replyDirectButton.getVisibility() == View.VISIBLE || deleteButton.getVisibility() == View.VISIBLE;
                    if (shouldDisplayDeleteContainer) {
                        selectionModeContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                case CHAT_REQUEST:
                    chatRequestContainer.setVisibility(View.VISIBLE);
                    // Setup chat request reject and accept buttons
                    chatRequestContainer.findViewById(R.id.button_bar_right).setOnClickListener(v -> chatRequestReject());
                    chatRequestContainer.findViewById(R.id.button_bar_left).setOnClickListener(v -> chatRequestAccept());
                    break;
                case ENABLED:
                    break;
            }
        }
        final boolean chatInputEnabled = ChatFooterMode.ENABLED == footerMode;
        chatInputContainer.setVisibility(chatInputEnabled ? View.GONE : View.VISIBLE);
        chatInputEditText.setEnabled(chatInputEnabled);
        sendButton.setEnabled(chatInputEnabled);
        syncAttachmentsButton(chatInputEnabled);
        Timber.d("syncChatFooterMode() ended...chatInputEnabled: " + chatInputEnabled);
    }

    /**
     * Accepts the chat request in the background. On TRUE it reloads, so the footer can leave
     * CHAT_REQUEST mode. A null or FALSE result shows an error toast.
     */
    @SuppressLint("StaticFieldLeak") public final void chatRequestAccept() {
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            new LoadingAsyncTask<Long, Void, Boolean>(activity) {
                @Override
                public Boolean doInBackground(Long... params) {
                    return contactControl.acceptContact(params[0]);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    FragmentActivity activity = (FragmentActivity) getActivity();
                    if (isAlive(activity)) {
                        if (Boolean.TRUE.equals(result)) {
                            loadData();
                        } else {
                            AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                    super.onPostExecute(result);
                }

            }.execute(contactId);
        }
    }

    // Reject a chat request by blocking the contact
    @SuppressLint("StaticFieldLeak") public final void chatRequestReject() {
        // On a successful block, finish() closes the screen. On failure it only shows a toast.
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            new LoadingAsyncTask<Long, Void, Boolean>(activity) {
                @Override
                public Boolean doInBackground(Long... params) {
                    return contactControl.blockContact(params[0], true);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    Activity activity = getActivity();
                    if (isAlive(activity)) {
                        if (Boolean.TRUE.equals(result)) {
                            finish();
                        } else {
                            AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                    super.onPostExecute(result);
                }

            }.execute(contactId);
        }
    }

    @Nullable
    public final ChatFooterMode checkChatFooterMode() {
        ChatFooterMode footerMode = null;
        if (chatInfo != null) {
            if (isOnSelectionMode()) {
                footerMode = ChatFooterMode.SELECTION_MODE;
            } else {
                footerMode = checkChatInputRestrictions(chatInfo);
                if (footerMode == null) {
                    footerMode = ChatFooterMode.ENABLED;
                }
            }
        }
        return footerMode;
    }

    @Nullable
    public ChatFooterMode checkChatInputRestrictions(ChatInfo chatInfo) {
        ChatFooterMode footerMode = null;
        Contact contact = chatInfo.getContact();
        if (ContactUtils.hasContactStatus(contact, 9)) {
            footerMode = ChatFooterMode.READONLY;
        } else if (ContactUtils.hasContactStatus(contact, 3)) {// A 'chat request'
            footerMode = ChatFooterMode.CHAT_REQUEST;
        } else if (ContactUtils.isGroupContact(contact) && chatInfo.getGroupParticipantsCount() == 0) {
            footerMode = ChatFooterMode.DEADGROUP;
        } else if (ContactUtils.isPatientContact(contact) && contact.contactStatus == 8) {
            footerMode = ChatFooterMode.ARCHIVED;
        }
        return footerMode;
    }

    /**
     * Calls archive(contactId, false) to undo archiving. Only an explicit FALSE shows an error,
     * and nothing here reloads the chat afterwards.
     */
    @SuppressLint("StaticFieldLeak") public void unArchiveChat() {
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            new BlockingAsyncTask<Long, Void, Boolean>(activity, getString(R.string.msg_please_wait_while_we_process)) {

                @Override
                public Boolean doInBackground(Long... params) {
                    return patientControl.archive(params[0], false);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    Activity activity = getActivity();
                    if (isAlive(activity)) {
                        if (Boolean.FALSE.equals(result)) {
                            AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                }

            }.execute(contactId);
        }
    }

    /**
     * Requires a positive contact id and throws otherwise. In the background it wraps the recorded
     * file URI with AUDIO metadata and builds a media descriptor. The timestamp is computed on the
     * main thread only when sending, so it sorts after whatever is newest at that moment.
     */
    public void sendAudioMessage(final long contactId, final Integer topicId, final Uri inputUri) {
        Timber.d("sendAudioMessage() called with: %s", inputUri);
        if (contactId <= 0) {
            throw new IllegalArgumentException("Invalid Contact ID: " + contactId);
        }
        final ContentResolver contentResolver = getActivity().getContentResolver();
        SaneExecutor.execute(new AsyncRunnable<MediaDescriptor>() {

            @Override
            public MediaDescriptor doInBackground() {
                WrappedUri wrappedUri = new WrappedUri.Builder(inputUri, new MediaMetadata(MediaType.AUDIO)).build();
                // The string round trip turns this WrappedUri into the media package's WrappedUri
                // type, which createMediaDescriptor accepts.
                return mediaControl.createMediaDescriptor(contentResolver, com.lanvovo.android.media.WrappedUri.parse(wrappedUri.toString()), null);
            }

            @Override
            public void onPostExecute(MediaDescriptor mediaDescriptor) {
                super.onPostExecute(mediaDescriptor);
                FragmentActivity activity = getActivity();
                if (isAlive(activity)) {
                    if (mediaDescriptor != null) {
                        long msgTs = calculateMsgTs();
                        conversationControl.sendMediaMessage(mediaDescriptor, contactId, topicId, msgTs);
                    } else {
                        Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void syncAttachmentsButton() {
        // With no argument, follows isChatEnabled, which is false until chat data has loaded.
        syncAttachmentsButton(isChatEnabled());
    }

    public void syncAttachmentsButton(boolean enabled) {
        Activity activity = getActivity();
        if (isAlive(activity)) {
            ImageView attachmentsImageView = findViewById(R.id.button_attach);
            View.OnClickListener listener = null;


            // The attach button is active only when chat is enabled, the client is online, the
            // input is empty and nothing is quoted. Otherwise it is tinted silver, made
            // unclickable and its listener is cleared.
            if (enabled && client.isOnline() && TextUtils.isEmpty(chatInputEditText.getText().toString()) && quoteUIHelper.getCurrentlyQuotedMessage() == null) {
                attachmentsImageView.setClickable(true);
                attachmentsImageView.setFocusable(true);
                attachmentsImageView.setColorFilter(null);
                listener = v -> {
                    FragmentActivity a = getActivity();
                    if (isAlive(a)) {
                        Timber.d("onCameraClicked");
                        // Looks the contact up again at click time. A status-4 contact opens the
                        // unblock dialog instead of the attachments sheet.
                        Contact contact = contactControl.findById(contactId);
                        if (contact != null && contact.contactStatus == 4) {
                            showUnblockContactDialog(contactId);
                            return;
                        }
                        AndroidUtils.hideKeyboard(a,chatInputEditText);
                        bottomSheetHelper.toggleBottomSheet();
                    }
                };
            } else {
                attachmentsImageView.setClickable(false);
                attachmentsImageView.setFocusable(false);
                attachmentsImageView.setColorFilter(ContextCompat.getColor(activity, R.color.silver_one), PorterDuff.Mode.SRC_IN);
            }
            attachmentsImageView.setOnClickListener(listener);
        }
    }

    /**
     * Shows the mic only when asked to and the input is empty. For example,
     * enableMicSendButton(true) with "hi" typed still shows the send icon.
     */
    public void enableMicSendButton(boolean micToSend) {
        if (micToSend && TextUtils.isEmpty(chatInputEditText.getText())) {
            sendButton.setImageResource(R.drawable.ic_mic);
        } else {
            sendButton.setImageResource(R.drawable.ic_send);
        }
    }

    @Override
    public void onSelectionChanged() {
        // Selection changes swap the header between the "n selected" title and the chat title.
        // invalidateOptionsMenu also calls syncChatFooterMode, so the footer bar follows.
        if (isAlive(getActivity())) {
            syncChatHeader();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onSelectionModeChanged() {
        if (isAlive(getActivity())) {
            syncChatHeader();
            invalidateOptionsMenu();
        }
    }

    public boolean isChatEnabled() {
        return checkChatFooterMode() == ChatFooterMode.ENABLED;
    }

    public final void loadData() {
        loadData(false);
    }

    /**
     * Returns early when detached. On resume with a new intent, onPreExecute schedules the loading
     * view. doInBackground checks the topic and fetches chat data. onPostExecute cancels the
     * pending loading view and applies the result.
     */
    @SuppressLint("StaticFieldLeak") public void loadData(final boolean fromResume) {
        Timber.d("loadData(" + fromResume + ") called!");
        if (getActivity() == null) {
            return;
        }
        new AsyncTask<Void, Void, ChatInfo>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // On resume with a new intent, show the loading view if loading takes longer than 3 seconds
                Activity activity = getActivity();
                if (isAlive(activity) && fromResume) {
                    Intent intent = activity.getIntent();
                    if (!intent.equals(lastLoadedIntent)) {
                        handler.postDelayed(showLoadingRunnable, 3000);
                        lastLoadedIntent = intent;
                    }
                }
            }

            @Override
            public ChatInfo doInBackground(Void... params) {
                // The availability query runs only when the topic changed. For example, with
                // topicId 7 and a cached 7 there is no query. With topicId 8 it queries, and an
                // unavailable topic stores null, so the next load checks again.
                if (topicId != null && !topicId.equals(lastAvailableTopicId)) {
                    lastAvailableTopicId = conversationControl.isTopicAvailable(contactId, topicId) ? topicId : null;
                }
                Timber.d("loadData(" + fromResume + ") ....doInBackground()....topicId: %d, lastAvailableTopicId: %d", topicId, lastAvailableTopicId);
                return conversationControl.retrieveChatInfo(contactId, baseTs, lastAvailableTopicId);
            }

            @Override
            public void onPostExecute(ChatInfo chatInfo) {
                super.onPostExecute(chatInfo);
                handler.removeCallbacks(showLoadingRunnable);
                onChatInfoLoaded(chatInfo, fromResume);
            }

        }.execute();
    }

    /**
     * Applies a freshly loaded ChatInfo to the screen. It returns early if the activity is gone,
     * and otherwise also hides the loading view and refreshes the call buttons even when the
     * result is null.
     */
    public final void onChatInfoLoaded(ChatInfo chatInfo, boolean fromResume) {
        Activity activity = getActivity();
        if (isAlive(activity)) {
            loadingView.setVisibility(View.GONE);
            Contact contact = (chatInfo != null) ? chatInfo.getContact() : null;
            setupCallButtons();

            this.chatInfo = chatInfo;
            if (chatInfo != null) {
                // A patient contact with contactStatus 2 may not be chatted with, so the screen
                // closes before any items are shown.
                if (ContactUtils.isPatientContact(chatInfo.getContact()) &&
                        chatInfo.getContact().contactStatus == 2) {
                    Timber.d("Chatting with PENDING patients isn't allowed....");
                    finish();
                    return;
                }

                List<Contact> participants = chatInfo.getParticipants();
                // Mention candidates are replaced only when the participant list is non-empty. An
                // empty list keeps the previous candidates.
                if (!CollectionUtils.isEmpty(participants)) {
                    mentionables.clear();
                    for (Contact mc : participants) {
                        mentionables.add(new MentionableContact(mc));
                    }
                }
                syncIndicatorAmount();
                List<Object> chatItems = chatInfo.getMessages();
                // The list grew past the count recorded by the push fallback, so the hidden marker
                // may be shown again.
                if (chatItems.size() > total) {
                    unreadHidden = false;
                }
                if (!unreadHidden) {
                    // addUnreadMarker may insert the marker object directly into this list, so the
                    // adapter receives the list with the marker already in place.
                    addUnreadMarker(chatItems);
                }
                // Opened from a push without unread messages in the list yet: use the latest message as the marker
                if (unreadItemId == -2 && fromPush) {
                    // Items run from newest to oldest, so the first Message is the newest one. Its
                    // id becomes the marker anchor while unreadHidden keeps it out of view for
                    // now. When a later load brings more items, the marker is inserted at that
                    // message's index, just below it on screen, above the newly arrived messages.
                    for (Object item : chatItems) {
                        if (item instanceof Message) {
                            Message msg = (Message) item;
                            unreadItemId = msg.getMsgId();
                            unreadHidden = true;
                            total = chatItems.size();
                            break;
                        }
                    }
                }
                // The side note is used only outside cases. Contact status 1, 7 or 2 shows the
                // chat-request reminder with the bidi-wrapped name. Otherwise, a chat that is not
                // kept shows the ephemeral reminder. A null contact counts as status 0.
                String sideInfo = null;
                CaseInfo caseInfo = chatInfo.getCaseInfo();
                if (caseInfo == null) {
                    int contactStatus = (contact != null) ?
                            contact.contactStatus :
                            0;
                    if (contactStatus == 1 ||
                            contactStatus == 7 ||
                            contactStatus == 2) {
                        sideInfo = getResources().getString(R.string.chat_request_reminder_message, formatter.unicodeWrap(contact.name));
                    } else if (!chatInfo.isKeep()) {
                        sideInfo = getResources().getString(R.string.ephemeral_reminder_message);
                    }
                }
                adapter.setCaseInfo(caseInfo);
                adapter.setChatItems(chatItems, sideInfo);
                syncChatHeader();
                syncChatFooterMode();
                // These steps run only for loads started by onResume. Loads triggered by events
                // leave selection, draft, read state and focus alone.
                if (fromResume) {
                    if (savedSelectedMsgIds != null) {
                        // Selects each message whose id was saved, then sets the saved list to
                        // null so this happens only once.
                        for (Integer msgId : savedSelectedMsgIds) {
                            for (Object item : chatItems) {
                                if (item instanceof Message) {
                                    Message msg = (Message) item;
                                    if (msgId.equals(msg.getMsgId())) {
                                        adapter.toggleItemSelection(msg);
                                    }
                                }
                            }
                        }
                        savedSelectedMsgIds = null;
                    }

                    // The requested topic did not load as a case, so the extra is removed and the
                    // params are read again. This leaves topicId matching what was actually shown.
                    if (topicId != null && getChatInfoTopicId() == null) {
                        removeExtra("topic_id");
                        Timber.d("Removing Params.Ui.EXTRA_TOPIC_ID as it led to an invalid TOPIC");
                        populateInputParams(activity.getIntent());
                    }

                    // Marks messages read after the marker was computed from this load's statuses,
                    // so the marker still reflects what was unread on entry.
                    conversationControl.markConversationMessagesAsRead(contactId, topicId);
                    restoreChatTextInputEntry();
                    if (LanvovoUtils.isTabletUser(activity)) {
                        chatInputEditText.requestFocus();
                    }
                }
                // Runs the initial scroll once per contact. populateInputParams clears scrollDone
                // when the contact changes.
                if (!scrollDone) {
                    scrollDone = true;
                    configureInitialScrolling(chatInfo);
                }
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Scrolls to the target message if one was requested, otherwise to the unread marker. The
     * delay is 300 ms without a target and 0 ms with one.
     */
    public void configureInitialScrolling(ChatInfo chatInfo) {
        // Scroll to indicate the new information
        handler.postDelayed(() -> {
            if (isAlive(getActivity()) && adapter != null) {
                scrollToPosition(getScrollToIndex(adapter.getItems(), false));
            }
        }, scrollToMessageId == -1 ? 300 : 0);
    }

    @Nullable
    public Integer getChatInfoTopicId() {
        return getChatInfoTopicId(chatInfo);
    }

    @Nullable
    public Integer getChatInfoTopicId(ChatInfo chatInfo) {
        return chatInfo != null && chatInfo.getCaseInfo() != null ? chatInfo.getCaseInfo().getTopicId() : null;
    }

    /**
     * Throws on a non-positive contact id. Videos go through the transcoding runnable, which shows
     * a pending message first. All other media go straight through createSendMediaAsyncRunnable.
     */
    public void sendMedia(long contactId, Integer topicId, WrappedUri uri, long msgTs) {
        MediaType mediaType = uri.getMediaType();
        if (contactId <= 0) {
            throw new IllegalArgumentException("Invalid Contact ID: " + contactId);
        }
        final ContentResolver contentResolver = getActivity().getContentResolver();
        AsyncRunnable mediaRunnable = (mediaType == MediaType.VIDEO) ?
                createSendVideoAsyncRunnable(contentResolver, uri, contactId, topicId, msgTs) :
                createSendMediaAsyncRunnable(contentResolver, uri, contactId, topicId, msgTs);
        SaneExecutor.execute(mediaRunnable);
    }

    /**
     * For an image, it first looks for an edited photo stored by mediaControl under the URI
     * string, and otherwise builds the descriptor from the URI itself. Any exception is logged and
     * yields null, which shows an error toast instead of sending.
     */
    public AsyncRunnable createSendMediaAsyncRunnable(final ContentResolver contentResolver, final WrappedUri wrappedUri,
            final long contactId, final Integer topicId, final long msgTs) {
        final Context activity = getActivity();
        return new AsyncRunnable<MediaDescriptor>() {

            @Override
            public MediaDescriptor doInBackground() {
                MediaDescriptor mediaDescriptor = null;
                try {
                    if (wrappedUri.getMediaType() == MediaType.IMAGE) {
                        PhotoEditor photoEditor = mediaControl.getPhotoEditor(wrappedUri.toString());
                        if (photoEditor != null) {
                            mediaDescriptor = MediaDescriptor.createMediaDescriptor(photoEditor);
                        }
                    }
                    if (mediaDescriptor == null) {
                        mediaDescriptor = mediaControl.createMediaDescriptor(contentResolver, com.lanvovo.android.media.WrappedUri.parse(wrappedUri.toString()), null);
                    }
                } catch (Exception e) {
                    Timber.e(e, "error loading media");
                }
                return mediaDescriptor;
            }

            @Override
            public void onPostExecute(MediaDescriptor result) {
                super.onPostExecute(result);
                if (result != null) {
                    conversationControl.sendMediaMessage(result, contactId, topicId, msgTs);
                } else {
                    Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

        };
    }

    /**
     * Inserts a pending video message before transcoding starts, so it appears in the chat right
     * away. Transcode progress from 0.0 to 1.0 is stored as a percentage, so 0.375 becomes 37.
     */
    public AsyncRunnable createSendVideoAsyncRunnable(final ContentResolver contentResolver, final WrappedUri wrappedUri,
            final long contactId, final Integer topicId, final long msgTs) {
        final Context context = getActivity();
        return new AsyncRunnable<Pair<String, MediaDescriptor>>() {

            @Override
            public Pair<String, MediaDescriptor> doInBackground() {
                String pendingMessageId = conversationControl.insertPendingMediaMessage(MediaType.VIDEO, contactId,
                        topicId, msgTs);
                DefaultVideoTranscoderListener transcoderListener = new DefaultVideoTranscoderListener() {
                    @Override
                    public void onTranscodeProgress(double progress) {
                        conversationControl.setPendingMessageProgress(pendingMessageId, (int) (progress * 100));
                    }
                };
                MediaDescriptor mediaDescriptor = mediaControl.createMediaDescriptor(contentResolver, com.lanvovo.android.media.WrappedUri.parse(wrappedUri.toString()),
                        transcoderListener);
                return new Pair<>(pendingMessageId, mediaDescriptor);
            }

            @Override
            public void onPostExecute(Pair<String, MediaDescriptor> resultPair) {
                super.onPostExecute(resultPair);
                String pendingMessageId = resultPair.first;

                // The pending id encodes contact, topic and timestamp. These decoded values
                // identify the pending row to update or remove.
                Triple<Long, Integer, Long> contactIdTopicIdTimestampInfo = conversationControl.parsePendingMessageId(
                        pendingMessageId);
                long contactId = contactIdTopicIdTimestampInfo.getFirst();
                long ts = contactIdTopicIdTimestampInfo.getThird();
                int pendingTopicId = contactIdTopicIdTimestampInfo.getSecond();
                MediaDescriptor result = resultPair.second;
                if (result != null) {
                    final long fileSize = result.getFileSize();
                    // Check file size --- 20 MB original for videos
                    if (fileSize > 20971520L) {
                        // A video over the limit, for example 25 MB, has its temporary files
                        // deleted and its pending message marked as an error. The user sees a
                        // dialog if the activity is alive, otherwise a toast.
                        MediaAccessHelper.deleteTempLinkedFilesIfNecessary(result);
                        conversationControl.markMessageAsError(contactId, ts, pendingTopicId);
                        final String errorMessage = context.getString(R.string.video_too_large,
                                LanvovoUtils.bytesToMB(fileSize), LanvovoUtils.bytesToMB(20971520L));
                        if (isAlive(getActivity())) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                            builder.setMessage(errorMessage)
                                    .setTitle(R.string.video_too_large_title);
                            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                                dialog.dismiss();
                            });

                            builder.create().show();
                        } else {
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Turns the pending placeholder into the real message. It receives both
                        // the caller's topicId and the topic decoded from the pending id.
                        conversationControl.sendPendingMediaMessage(result, contactId, topicId, ts, pendingTopicId);
                    }
                } else {
                    // No descriptor could be built, so the placeholder is deleted and an error
                    // toast is shown.
                    conversationControl.deleteFailedMessage(contactId, ts, pendingTopicId);
                    Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

        };
    }

    /**
     * Scans newest to oldest and returns the first index that is either the target message or,
     * when highlightMessage is false, the unread marker. For example, with [m9, UNREAD, m7] and
     * target 7, the result is 1 without highlighting and 2 with it. It returns -1 when nothing
     * matches.
     */
    public int getScrollToIndex(List<Object> chatItems, boolean highlightMessage) {
        for (int i = 0; i < chatItems.size(); i++) {
            Object item = chatItems.get(i);
            if (scrollToMessageId != -1) {
                if (item instanceof CaseInfo) {
                    if (scrollToMessageId == ((CaseInfo) item).getMsgId()) {
                        return i;
                    }
                } else if (item instanceof Message) {
                    if (scrollToMessageId == ((Message) item).getMsgId()) {
                        return i;
                    }
                }
            }
            // Otherwise scroll to the unread marker
            if (!highlightMessage) {
                if (item == ChatAdapterStrategy.ViewHolderModelConstants.UNREAD_OBJECT) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Back clears an active selection first, then closes an open bottom sheet, and only then falls
     * back to the default handling.
     */
    @CallSuper @Override public boolean onBackPressed() {
        if (!CollectionUtils.isEmpty(getSelectedItems())) {
            adapter.clearSelectedItems();
            return true;
        }
        return bottomSheetHelper.onBackPressed() || super.onBackPressed();
    }

    @CallSuper @Override public void onNavigationIconClicked() {
        if (!CollectionUtils.isEmpty(getSelectedItems())) {
            adapter.clearSelectedItems();
        } else {
            super.onNavigationIconClicked();
        }
    }

    @SuppressLint("StaticFieldLeak") @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only item handled here is the export action. All items still go on to super.
        if (item.getItemId() == R.id.action_export_chat) {
            exportConversation();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps only Message items from the selection and does nothing if none remain. On a successful
     * PDF export it logs an analytics event, shows a toast, and adds a system message with today's
     * date, timestamped by calculateMsgTs.
     */
    @SuppressLint("StaticFieldLeak") @SuppressWarnings("unchecked") public void exportSelectedMessages() {
        List<Object> selectedObjects = getSelectedItems();
        ArrayList<Message> selectedMessages = new ArrayList<>();
        if (!CollectionUtils.isEmpty(selectedObjects)) {
            for (Object msg : selectedObjects) {
                if (msg instanceof Message) {
                    selectedMessages.add((Message) msg);
                }
            }
        }
        if (!CollectionUtils.isEmpty(selectedMessages)) {
            new BlockingAsyncTask<Pair<ChatInfo, List<Message>> , Void, Boolean>(getActivity(), getString(R.string.pdf_export_in_progress)) {
                @Override
                public Boolean doInBackground(Pair<ChatInfo, List<Message>>... params) {
                    return exporterHelper.exportChatMessagesAsPdf(params[0].first, params[0].second);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    final Activity activity = getActivity();
                    if (isAlive(activity)) {
                        if (Boolean.TRUE.equals(result)) {
                            LanvovoEventData eventData = new LanvovoEventData(2);
                            eventData.setContext("case");
                            eventData.log(activity);

                            AndroidUtils.showToast(activity,
                                    Html.fromHtml(activity.getResources().getString(R.string.saved_as_pdf_success)),
                                    Toast.LENGTH_LONG);

                            long msgTs = calculateMsgTs();
                            String message = activity.getString(R.string.pdf_export_success_system_message,
                                    dateFormat.format(new Date()));
                            conversationControl.addSystemMessage(message, chatInfo.getContact().contactId, 0, getChatInfoTopicId(
                                    chatInfo), msgTs);
                        } else {
                            AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                }

            }.execute(new Pair<>(chatInfo, selectedMessages));
        }
    }

    /**
     * Opens a one-to-one chat with the sender of the first selected message, with no topic. The
     * selection is cleared first.
     */
    public void openDirectMessage() {
        List<Object> selectedItems = getSelectedItems();
        adapter.clearSelectedItems();
        if (CollectionUtils.sizeOf(selectedItems) > 0) {
            Message message = (Message) selectedItems.get(0);
            screenNavigator.openChat(getActivity(), message.getSenderId(), null);
        }
    }

    public void openSelectedMessageInfo() {
        // Reads the first selected message before clearing the selection. Its id and timestamp are
        // passed to the message info screen along with this chat's contact id.
        Message message = (Message) adapter.getSelectedItems().get(0);
        adapter.clearSelectedItems();
        Bundle extras = new Bundle();
        extras.putLong("contact_id", contactId);
        extras.putInt("msg_id", message.getMsgId());
        extras.putLong("ts", message.getTs());
        screenNavigator.openScreen(Screens.MESSAGE_INFO, getActivity(), extras, false);
    }

    /**
     * Joins the text of the selected messages with newlines after converting mentions for the
     * clipboard. The separator is set after every message, including empty ones, so the texts "a",
     * "" and "b" become "a\nb".
     */
    public void copySelectedMessages() {
        Activity a = getActivity();
        List<Object> selectedItems = getSelectedItems();
        StringBuilder builder = new StringBuilder();
        String separator = "";
        for (Message m : (List<Message>) (List) selectedItems) {
            String text = m.getText();
            if (!TextUtils.isEmpty(text)) {

                // Prepare mentions for when they're copied to clipboard
                String processedText = String.valueOf(MentionsUtils.processMentions(text));

                builder.append(separator).append(processedText);
            }
            separator = "\n";
        }

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", builder.toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(a, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        adapter.clearSelectedItems();
    }

    public void replySelectedMessage() {
        // The same quoting as a swipe, but triggered from the selection menu. The analytics event
        // records "longpress".
        Message selectedMessage = (Message) adapter.getSelectedItems().get(0);
        adapter.clearSelectedItems();
        quoteUIHelper.populateQuoteUI(selectedMessage);
        LanvovoEventData eventData = new LanvovoEventData(16);
        eventData.setStringParam("longpress");
        eventData.log(getActivity());
    }

    public void forwardSelection() {
        // Opens the picker in single-selection mode with request code 340. onActivityResult
        // handles the answer.
        ContactPicker.openContactPicker(this,
                getString(R.string.title_send_to), null,
                ContactPicker.PickerMode.FORWARD_TO, ContactPicker.SelectionMode.SINGLE, "compose", 340);
    }

    /**
     * Picks one of three delete sheets. A single selected topic header whose status is not 5 gets
     * the delete-for-all case sheet. A selection of only the user's own messages gets both "for
     * me" and "for all". Anything else gets "for me" only. It then starts observing the sheet's
     * picks.
     */
    public void showConfirmDeleteDialog() {
        int sizeOfSelectedMessages = CollectionUtils.sizeOf(adapter.getSelectedItems());
        if (sizeOfSelectedMessages == 1 && ((Message) adapter.getSelectedItems()
                .get(0)).isTopicHeader() && ((Message) adapter.getSelectedItems().get(0)).getStatus() != 5) {
            BottomSheetMenuFragmentKt.showDeleteForAllBottomSheetMenuFragment(getChildFragmentManager(),
                    "DELETE_SELECTED_CASE_BOTTOMSHEET_TAG",
                    new BottomSheetMenuFragment());
        } else if (adapter.areSelectedItemsAllMine(meId)) {
            BottomSheetMenuFragmentKt.showDeleteForMeAndAllBottomSheetMenuFragment(getChildFragmentManager(),
                    "DELETE_SELECTED_MESSAGES_BOTTOMSHEET_TAG",
                    new BottomSheetMenuFragment(), sizeOfSelectedMessages);
        } else {
            BottomSheetMenuFragmentKt.showDeleteForMeBottomSheetMenuFragment(getChildFragmentManager(),
                    "DELETE_SELECTED_MESSAGES_BOTTOMSHEET_TAG",
                    new BottomSheetMenuFragment(), sizeOfSelectedMessages);
        }
        handleDeleteMsgActionClick();
    }

    @SuppressLint("NonConstantResourceId")
    public final void handleDeleteMsgActionClick() {
        // The observer is bound to this fragment's lifecycle. Each pick is read through
        // getContentIfNotHandled, and the sheet tag tells which of the delete flows it belongs to.
        itemActionViewModel.getItemActionEvent().observe(this, itemActionEvent -> {
            ItemAction itemAction = itemActionEvent.getContentIfNotHandled();
            if (itemAction != null) {
                switch (Objects.requireNonNull(itemAction.getTag())) {
                    case "DELETE_SELECTED_CASE_BOTTOMSHEET_TAG": {
                        // Only "delete for all" acts for a case. The reply count is fetched in the
                        // background, then a confirmation dialog tagged "delete_messages" is
                        // shown. Its positive button leads onDialogEvent to deleteMessages(true).
                        if (itemAction.getId() == R.id.action_delete_for_all) {
                            new AsyncTask<Pair<ChatInfo, Message>, Void, Integer>() {
                                @Override
                                public Integer doInBackground(Pair<ChatInfo, Message>... pairs) {
                                    return conversationControl.getTopicTotalReplies(pairs[0].first
                                            .getContact().contactId, pairs[0].second.getTopicId());
                                }

                                @Override
                                public void onPostExecute(final Integer topicTotalReplies) {
                                    super.onPostExecute(topicTotalReplies);
                                    if (isAlive(getActivity())) {
                                        // With replies, the plural text includes the count, for
                                        // example 3. With no replies, the simpler text is used.
                                        ConfirmationDialog.Creator.create(getString(R.string.delete_case_confirm_dialog_title),
                                                topicTotalReplies > 0 ? getResources().getQuantityString(R.plurals.delete_case_with_replies_confirm_dialog_text,
                                                        topicTotalReplies, topicTotalReplies)
                                                        : getString(R.string.delete_case_with_no_replies_confirm_dialog_text),
                                                getString(R.string.yes_delete), getString(R.string.cancel))
                                                .show(requireActivity().getSupportFragmentManager(), "delete_messages");
                                    }
                                }
                            }.execute(new Pair<>(chatInfo, (Message) getSelectedItems().get(0)));
                        }
                        break;
                    }
                    case "DELETE_SELECTED_MESSAGES_BOTTOMSHEET_TAG": {
                        // Deletes for everyone when the picked item is the delete-for-all action,
                        // and only for the user otherwise.
                        deleteMessages(itemAction.getId() == R.id.action_delete_for_all);
                    }
                }
            }
        });
    }

    /**
     * Takes the selection on the main thread and deletes it in the background. A TRUE result
     * clears the selection, and anything else shows an error toast.
     */
    public final void deleteMessages(final boolean deleteForAll) {
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            final List<Object> selectedItems = getSelectedItems();
            new BlockingAsyncTask<Void, Void, Boolean>(activity, getString(R.string.msg_please_wait_while_we_process)) {

                @Override
                public Boolean doInBackground(Void... paras) {
                    List<Message> messages = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(selectedItems)) {
                        for (Message msg : (List<Message>) (List) selectedItems) {
                            messages.add(msg);
                        }
                    }
                    return conversationControl.dispatchDeleteMessages(contactId, messages, deleteForAll);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    final Activity activity = getActivity();
                    if (isAlive(activity)) {
                        if (Boolean.TRUE.equals(result)) {
                            adapter.clearSelectedItems();
                        } else {
                            AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                }

            }.execute();
        }
    }

    /**
     * Exports the whole loaded chat and its case info as a PDF. It needs chatInfo to be loaded;
     * the menu item is only visible for loaded case chats outside selection mode. The contact is
     * captured before the task starts, for the system message added on success.
     */
    @SuppressLint("StaticFieldLeak") public void exportConversation() {
        final Contact contact = chatInfo.getContact();
        new BlockingAsyncTask<Pair<ChatInfo, CaseInfo>, Void, Boolean>(getActivity(), getString(R.string.pdf_export_in_progress)) {

            @SafeVarargs
            @Override
            public final Boolean doInBackground(Pair<ChatInfo, CaseInfo>... params) {
                return exporterHelper.exportChatCaseAsPdf(params[0].first, params[0].second);
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                final Activity activity = getActivity();
                if (isAlive(activity)) {
                    if (Boolean.TRUE.equals(result)) {
                        LanvovoEventData eventData = new LanvovoEventData(2);
                        eventData.setContext("case");
                        eventData.log(activity);

                        AndroidUtils.showToast(activity,
                                Html.fromHtml(activity.getResources().getString(R.string.saved_as_pdf_success)),
                                Toast.LENGTH_LONG);

                        long msgTs = calculateMsgTs();
                        String message = activity.getString(R.string.pdf_export_success_system_message,
                                dateFormat.format(new Date()));
                        conversationControl.addSystemMessage(message, contact.contactId, 0,
                                getChatInfoTopicId(chatInfo), msgTs);
                    } else {
                        AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                    }
                }
            }

        }.execute(new Pair<>(chatInfo, chatInfo.getCaseInfo()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the chat menu. onPrepareOptionsMenu decides whether the export item is shown.
        inflater.inflate(R.menu.chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_export_chat);
        // Export appears only outside selection mode and only for a loaded chat that has case
        // info.
        boolean exportChatVisible = !isOnSelectionMode() && chatInfo != null && chatInfo.getCaseInfo() != null;
        item.setVisible(exportChatVisible);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        // The footer depends on the same state as the menu (e.g. selection mode)
        syncChatFooterMode();
    }

    /**
     * Does nothing when the "privacy_last_seen_online" preference is false; the preference
     * defaults to true. Otherwise it fetches the contact's last-seen time in the background and
     * passes it to updateLastSeen.
     */
    @SuppressLint("StaticFieldLeak") public void requestLastSeenInfo(final long contactId) {
        //Don't request last seen if preferences are not set to show online last seen status
        if (!sharedPreferences.getBoolean("privacy_last_seen_online", true)) {
            return;
        }
        Timber.d("requesting last seen info");
        new AsyncTask<Long, Void, Long>() {
            @Override
            public Long doInBackground(Long... params) {
                return contactControl.retrieveLastSeen(params[0]);
            }

            @Override
            public void onPostExecute(Long ts) {
                super.onPostExecute(ts);
                updateLastSeen(ts);
            }
        }.execute(contactId);
    }

    /**
     * On the first computation, it scans items from newest to oldest. A status-2 message from
     * someone else counts as unread, and status 200 is skipped. The first other message after an
     * unread run gets the marker. For example, [m5 unread, m4 unread, m3 read] becomes [m5, m4,
     * UNREAD, m3] with unreadItemId 3, so the marker sits above the unread messages on screen.
     */
    public final void addUnreadMarker(List<Object> chatItems) {
        if (unreadItemId == -1) {
            unreadItemId = -1;
            meId = client.getUserId();
            int lastUnreadIndex = -1;
            int markerIndex = -1;
            for (int i = 0; i < chatItems.size(); i++) {
                Object item = chatItems.get(i);
                if (!(item instanceof Message)) {
                    continue;
                }
                Message msg = (Message) item;
                boolean fromMe = msg.getSenderId() == meId;
                // The user's own messages never count as unread. A status-2 message from me falls
                // through to the later branches and can end an unread run.
                if (msg.getStatus() == 2 && !fromMe) {
                    lastUnreadIndex = i;
                } else if (msg.getStatus() == 200) {
                    continue;
                } else if (lastUnreadIndex > -1) {
                    unreadItemId = msg.getMsgId();
                    markerIndex = i;
                    chatItems.add(i, ChatAdapterStrategy.ViewHolderModelConstants.UNREAD_OBJECT);
                    break;
                } else {// We reach a inbound != unread message without passing by an inbound unread message first
                    // A read message came first, so the newest message is not unread and there is
                    // no unread run to mark.
                    unreadItemId = -2;
                    break;
                }
            }
            // Reaching the end without placing a marker gives -3 when every scanned message was
            // unread, so the start lies beyond the loaded range, and -2 when none were unread.
            if (unreadItemId == -1) {
                if (lastUnreadIndex > -1) {
                    unreadItemId = -3;
                } else {
                    unreadItemId = -2;
                }
            }
            if (unreadItemId == -2 || unreadItemId == -3) {
                // The user should scroll manually, we can't say where does it comes the unread messages beginning
            } else {
                // The list jumps to the marker only when one was actually placed.
                scrollToPosition(markerIndex);
            }
        } else if (unreadItemId == -2 || unreadItemId == -3) {
            // do nothing
        } else {
            // On later loads the marker is re-inserted at the stored message's current index. This
            // happens only when the message is still loaded and item 0 is a Message.
            int position = getMessageIndexWithId(chatItems, unreadItemId);
            if (position != -1 && chatItems.get(0) instanceof Message) {
                // do not add the marker message if we are on a case and the top message is the case
                boolean isTopicHeader = ((Message) chatItems.get(0)).isTopicHeader();
                if (!isTopicHeader) {
                    chatItems.add(position, ChatAdapterStrategy.ViewHolderModelConstants.UNREAD_OBJECT);
                }
            }
        }
    }

    @SuppressWarnings("unused") @Subscribe public void onMediaEvent(final MediaEvent event) {
        Timber.d("onMediaEvent() called with event: %s", event);
        final Activity activity = getActivity();
        if (isAlive(activity)) {
            // Bus events may arrive off the main thread, so the UI work is posted to the main
            // thread. Deleted attachments trigger a reload.
            activity.runOnUiThread(() -> {
                if (event.getType() == MediaEvent.Type.ATTACHMENTS_DELETED) {
                    loadData();
                }
            });
        }
    }

    /**
     * Recording start sends a typing indicator and swaps the input for the timer view. Stop and
     * error restore the idle input. Unlike the other handlers, this one does not post to the main
     * thread.
     */
    @SuppressWarnings("unused") @Subscribe public void onAudioRecorderEvent(final AudioRecorderEvent event) {
        Timber.d("AudioRecorderEvent() called with: %s", event);
        if (isAlive(getActivity()))

            switch (event.getType()) {
                case STARTED: {
                    conversationControl.sendTypingIndicator(contactId, topicId);
                    sendButtonHandler.setupRecordingInProgressUi();
                }
                break;
                case STOPPED:
                case ERROR: {
                    sendButtonHandler.setupIdleUi();
                }
            }
    }

    @SuppressWarnings("UnusedParameters") @Subscribe public void onConversationEvent(final ConversationEvent event) {
        Timber.d("onConversationEvent() called with: %s", event);
        final Activity activity = getActivity();
        if (isAlive(activity)) {
            activity.runOnUiThread(() -> {
                // Typing is synced only while the newest item is visible at position 0. A deletion
                // reloads only when the event's data is this chat's contact id.
                if (event.getType() == ConversationEvent.Type.TYPING_INDICATOR_RECEIVED &&
                        linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    syncTypingIndicator();
                } else if (event.getType() == ConversationEvent.Type.CONVERSATION_DELETED &&
                        (event.getData() instanceof Long && ((Long) event.getData()) == contactId)) {
                    loadData();
                }
            });
        }
    }

    @SuppressWarnings("UnusedParameters") @Subscribe public void onContactEvent(final ContactEvent event) {
        final Activity activity = getActivity();
        if (isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == ContactEvent.Type.GROUP_UPDATED ||
                        event.getType() == ContactEvent.Type.GROUP_LEAVE ||
                        event.getType() == ContactEvent.Type.CONTACTS_UPDATED ||
                        event.getType() == ContactEvent.Type.CONTACT_UPDATED) {
                    // Reloads when the event carries no data, as a broad update, or when it
                    // matches this contact.
                    if (event.getData() == null || (event.getData()) == contactId) {
                        loadData();
                    }
                } else if (event.getType() == ContactEvent.Type.CONTACT_LAST_SEEN_UPDATED) {
                    // Updates the subtitle directly from the "last_seen" extra without reloading
                    // the chat.
                    updateLastSeen(event.getExtras().getLong("last_seen"));
                } else if (event.getType() == ContactEvent.Type.GROUP_LEAVE_FAILED) {
                    Toast.makeText(getActivity(), R.string.group_leave_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @SuppressWarnings("UnusedParameters") @Subscribe public void onUiEvent(final UiEvent event) {
        Timber.d("onUiEvent() called with: %s", event);
        // Reloads on request, on the main thread.
        if (event.getType() == UiEvent.Type.RELOAD_REQUEST) {
            final Activity activity = getActivity();
            if (isAlive(activity)) {
                activity.runOnUiThread(() -> loadData());
            }
        }
    }

    @SuppressWarnings("UnusedParameters") @Subscribe public void onAppEvent(final AppEvent event) {
        Timber.d("onAppEvent() called with: %s", event);
        // When the app becomes active or inactive, the footer and menu are synced again. The
        // attachments button also depends on client.isOnline.
        if (event.getType() == AppEvent.Type.ACTIVE || event.getType() == AppEvent.Type.INACTIVE) {
            final Activity activity = getActivity();
            if (isAlive(activity)) {
                activity.runOnUiThread(() -> {
                    syncChatFooterMode();
                    invalidateOptionsMenu();
                });
            }
        }
    }

    /**
     * Handles the positive button of any dialog on the bus, matched by tag. Each tag carries what
     * it needs, such as "contact_id", in the dialog extras.
     */
    @SuppressWarnings("UnusedParameters") @Subscribe public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: %s", event);
        final BaseDialog dialog = event.getDialog();
        switch (event.getButton()) {
            case DialogInterface.BUTTON_POSITIVE: {
                String tag = dialog.getTag();
                if ("confirm_forward_messages".equals(tag)) {
                    final FragmentActivity activity = getActivity();
                    if (isAlive(activity)) {
                        final long contactId = dialog.getExtras().getLong("contact_id");
                        final List<Object> selectedItems = getSelectedItems();
                        // Takes the selection first, then clears the selection on screen.
                        adapter.clearSelectedItems();
                        if (!CollectionUtils.isEmpty(selectedItems)) {
                            // Let's make sure we send the individual messages forwarded on the same order as they were
                            // received
                            Collections.sort(selectedItems, (m1, m2) -> {
                                long ts1 = m1 instanceof Message ? ((Message) m1).getTs() : 0;
                                long ts2 = m2 instanceof Message ? ((Message) m2).getTs() : 0;
                                return Long.compare(ts1, ts2);
                            });
                            // Sends in the background, oldest first, with consecutive timestamps
                            // T, T+1, T+2, so the forwarded copies keep their order. For example,
                            // sources with timestamps 300, 100 and 200 are sent as 100, 200, 300.
                            SaneExecutor.execute(() -> {
                                long currentTs = calculateMsgTs();
                                for (Message m : (List<Message>) (List) selectedItems) {
                                    List<AttachmentFile> attachments = m.getAttachmentFiles();
                                    if (!CollectionUtils.isEmpty(attachments)) {
                                        // Only the first attachment is forwarded. Its full-size
                                        // file is loaded from disk and sent as a new media
                                        // message. A failure skips that message and the loop
                                        // continues.
                                        AttachmentFile file = attachments.get(0);
                                        String uriString = MediaControl.getAttachmentUri(file, AttachmentFile.Size.FULL);
                                        long mediaId = mediaControl.retrieveMediaId(Uri.parse(uriString));
                                        File underlyingFile = mediaControl.retrieveFileForId(mediaId,
                                                AttachmentFile.Size.FULL);
                                        try {
                                            byte[] content = mediaControl.loadMedia(underlyingFile);
                                            MediaDescriptor mediaDescriptor = new MediaDescriptor(file.getMediaMetadata(),
                                                    content);
                                            conversationControl.sendMediaMessage(mediaDescriptor, contactId, null,
                                                    currentTs);
                                        } catch (Exception e) {
                                            Timber.d(e, "Unable to save message for sharing...message: " + m);
                                        }
                                    } else {
                                        // Text is converted from mention markup before it is
                                        // forwarded. Forwarded messages carry no topic and no
                                        // quote.
                                        String textToForward = String.valueOf(MentionsUtils.processMentions(m.getText()));
                                        conversationControl.sendTextMessage(textToForward, contactId, null,
                                                currentTs, null, null);
                                    }
                                    currentTs++;
                                }
                            });
                            // Opens the target chat right away. The background sends continue
                            // there.
                            screenNavigator.openChat(activity, contactId, null);
                        }
                    }
                } else if ("leave_group".equals(tag)) {
                    final long contactId = dialog.getExtras().getLong("contact_id");
                    SaneExecutor.execute(new AsyncRunnable<Boolean>() {
                        @Override
                        public Boolean doInBackground() {
                            return contactControl.leaveGroup(contactId);
                        }

                        @Override
                        public void onPostExecute(Boolean result) {
                            super.onPostExecute(result);
                            FragmentActivity activity = getActivity();
                            if (isAlive(activity)) {
                                if (Boolean.FALSE.equals(result)) {
                                    AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request,
                                            Toast.LENGTH_SHORT);
                                }
                            }
                        }

                    });
                } else if ("confirm_unblock_contact".equals(tag)) {
                    final long contactId = dialog.getExtras().getLong("contact_id");
                    // After a successful unblock, the last-seen time is requested again.
                    // configureChatToolbar only requests it for contacts without status 4, so the
                    // subtitle changes from the blocked notice to last seen.
                    ContactUiUtils.blockUnBlockContact(getActivity(), contactId, false, result -> {
                        if (Boolean.TRUE.equals(result)) {
                            requestLastSeenInfo(contactId);
                        } else {
                            Toast.makeText(getActivity(), R.string.error_unable_to_attend_your_request,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if ("block_contact".equals(tag)) {
                    final long contactId = dialog.getExtras().getLong("contact_id");
                    ContactUiUtils.blockUnBlockContact(getActivity(), contactId, true, result -> {
                        if (Boolean.FALSE.equals(result)) {
                            Toast.makeText(getActivity(), R.string.error_unable_to_attend_your_request,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if ("delete_messages".equals(tag)) {
                    // Comes from the case deletion confirmation, so the messages are deleted for
                    // everyone.
                    deleteMessages(true);
                } else if ("return_call_confirmation_dialog".equals(tag)) {
                    final FragmentActivity activity = getActivity();
                    if (isAlive(activity)) {
                        final long contactId = dialog.getExtras().getLong("contact_id");
                        screenNavigator.openCallContact(activity, contactId, "chat");
                    }
                }
            }
        }
    }

    @SuppressWarnings("UnusedParameters") @Subscribe public void onMessageEvent(final MessageEvent event) {
        final Activity activity = getActivity();
        if (isAlive(activity)) {
            activity.runOnUiThread(() -> {
                // Progress changes only rebind the rows. Read, update, receive and delete events
                // reload the chat. Both filter on null data or a matching contact id.
                if (event.getType() == MessageEvent.Type.PENDING_MESSAGE_PROGRESS_CHANGED) {
                    if (event.getData() == null || (event.getContactId()) == contactId) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (event.getType() == MessageEvent.Type.MESSAGE_READ ||
                        event.getType() == MessageEvent.Type.MESSAGE_UPDATED ||
                        event.getType() == MessageEvent.Type.MESSAGE_RECEIVED ||
                        event.getType() == MessageEvent.Type.MESSAGES_UPDATED ||
                        event.getType() == MessageEvent.Type.MESSAGES_DELETED) { // Messages of this chat changed
                    if (event.getData() == null || (event.getContactId()) == contactId) {
                        loadData();
                    }
                } else if (event.getType() == MessageEvent.Type.MESSAGE_UPLOAD_FAILED) {
                    // An upload failure shows a toast and reloads, so the failed message shows its
                    // current state.
                    Toast.makeText(getActivity(), R.string.error_unable_to_upload_attachment, Toast.LENGTH_SHORT).show();
                    loadData();
                }
            });
        }
    }

    public long getContactId() {
        return contactId;
    }

    /**
     * A timestamp of 0 or less clears and hides the subtitle. A time less than a minute ago, or in
     * the future, shows "online". Otherwise a relative span is shown at minute resolution with the
     * device's 12- or 24-hour setting. For example, 30 s ago gives online, 2 minutes ahead also
     * gives online (-120000 < 60000), and 3 hours ago gives a relative phrase.
     */
    public final void updateLastSeen(long ts) {
        Activity activity = getActivity();
        if (isAlive(activity)) {
            CharSequence lastSeenCharSequence = null;
            if (ts > 0) {
                long now = client.getNowCorrectedTs();
                // Handle last seen times in the future
                if (now - ts < DateUtils.MINUTE_IN_MILLIS) {
                    lastSeenCharSequence = getResources().getString(R.string.online);
                } else {
                    lastSeenCharSequence = DateUtils.getRelativeTimeSpanString(ts, now, DateUtils.MINUTE_IN_MILLIS,
                            (android.text.format.DateFormat.is24HourFormat(activity) ? DateUtils.FORMAT_24HOUR
                                    : DateUtils.FORMAT_12HOUR) | DateUtils.FORMAT_ABBREV_MONTH
                                    | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                }
            }

            Timber.d("updateLastSeen() setting subtitle to: %s", lastSeenCharSequence);

            setActionBarSubtitle(lastSeenCharSequence);
        }
    }

    /**
     * Shows the typing row while someone other than the user is reported typing. Each call
     * restarts a single 5000 ms timer, and when it ends the check runs again, so the row clears
     * within 5 s after reports stop.
     */
    public final void syncTypingIndicator() {
        Timber.d("syncTypingIndicator() called");
        if (isAlive(getActivity())) {
            Long contactId = conversationControl.getTypingContact(this.contactId, topicId);
            if (contactId != null && contactId != client.getUserId()) {
                adapter.setTyping(true);
                if (typingIndicatorCountDownTimer != null) {
                    typingIndicatorCountDownTimer.cancel();
                }
                typingIndicatorCountDownTimer = new CountDownTimer(5000, 5000) {

                    @Override
                    public void onFinish() {
                        typingIndicatorCountDownTimer = null;
                        syncTypingIndicator();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                }.start();
            } else {
                adapter.setTyping(false);
            }
        }
    }

    /**
     * Linear search by message id. It returns -1 for a null list or no match.
     */
    public final int getMessageIndexWithId(List<Object> chatItems, int msgId) {
        if (chatItems != null) {
            for (int i = 0; i < chatItems.size(); i++) {
                Object item = chatItems.get(i);
                if (item instanceof Message && ((Message) item).getMsgId() == msgId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Jumps with highlightMessage set to true, so the unread marker cannot win over the target,
     * then resets the target to -1. The highlight is applied from a post on the list view, which
     * runs on a later main-thread turn.
     */
    public void scrollToMessage(int msgId) {
        scrollToMessageId = msgId;
        if (isAlive(getActivity()) && adapter != null) {
            scrollToPosition(getScrollToIndex(adapter.getItems(), true));
            scrollToMessageId = -1;
        }

        // Highlight message that we scroll to
        List<Object> items = adapter.getItems();

        for (Object item : items) {
            if (item instanceof Message) {
                Message message = (Message) item;

                if (message.getMsgId() == msgId) {
                    findViewById(R.id.recycler_view).post(() -> {
                        // Set highlighted message
                        adapter.setHighlightedMessage(message);
                    });
                }
            }
        }
    }

    /**
     * Offsets the target so it lands near the middle of the list: half the list height minus 40
     * dp, or 120 dp for a message with attachments. For example, a 1600 px list at density 2 with
     * a text message gives 800 - 80 = 720 px. Out-of-range positions use 40 dp.
     */
    public final void scrollToPosition(int position) {
        float density = getResources().getDisplayMetrics().density;
        int heightInDp = position < 0 || position >= adapter.getItemCount() ? 40 :
                (adapter.getItem(position) instanceof Message &&
                        !CollectionUtils.isEmpty(((Message) adapter.getItem(position)).getAttachmentFiles())) ? 120 : 40;
        int offset = findViewById(R.id.recycler_view)
                .getHeight() / 2 - (int) (heightInDp * density);
        linearLayoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * Chooses between the selection toolbar and the chat toolbar, using the adapter's selection
     * mode.
     */
    public final void syncChatHeader() {
        final Activity activity = getActivity();
        if (isAlive(activity)) {
            if (isOnSelectionMode()) {
                configureSelectionModeToolbar();
            } else {
                configureChatToolbar(activity);
            }
        }
    }

    public boolean isOnSelectionMode() {
        return adapter != null && adapter.isOnSelectionMode();
    }

    /**
     * Shows "n selected", or an empty title with no selection. Passing false hides the avatar, the
     * subtitle is cleared, and a close icon replaces the back arrow.
     */
    public final void configureSelectionModeToolbar() {
        int sizeOfSelectedItems = CollectionUtils.sizeOf(getSelectedItems());
        setActionBarTitle(sizeOfSelectedItems > 0 ? getResources().getString(R.string.selected_n,
                sizeOfSelectedItems) : "", false);
        setActionBarSubtitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp);
    }

    public List<Object> getSelectedItems() {
        return adapter.getSelectedItems();
    }

    @Override
    public boolean hasBackArrowOnDetailView() {
        // Requires the parent's answer and, in addition, either no detail view or an open topic.
        return super.hasBackArrowOnDetailView() && (!isHasDetailView() || topicId != null);
    }

    /**
     * The title defaults to the contact's display name. Groups and cases set their own subtitle.
     * Type-0 contacts show a blocked notice or fetch last seen asynchronously. Type-2 contacts
     * show their identifier line. Tapping the toolbar opens the profile, or group info for groups,
     * but only outside a topic.
     */
    public final void configureChatToolbar(Activity activity) {
        if (hasBackArrowOnDetailView()) {
            toolbar.setNavigationIcon(R.drawable.back);
        }
        CharSequence initialTitle = contactControl.getContactDisplayName(contactId);
        boolean useContactName = true;
        if (chatInfo != null) {
            CharSequence subtitle = null;
            Contact contact = chatInfo.getContact();
            if (contact != null) {
                Resources resources = activity.getResources();
                CaseInfo caseInfo = chatInfo.getCaseInfo();
                int type = contact.type;
                if (type == 1 || caseInfo != null) {
                    if (type == 1) {
                        int participantsCount = chatInfo.getGroupParticipantsCount();
                        // A participant count of 0 gives a null subtitle, which hides it.
                        if (conversationControl.isTapGroupInfoShown(contactId)) {
                            subtitle = participantsCount > 0 ?
                                    resources.getQuantityString(R.plurals.chat_group_subtitle,
                                            participantsCount, participantsCount) :
                                    null;
                        } else {
                            if (participantsCount > 0) {
                                subtitle = resources.getQuantityString(R.plurals.chat_group_subtitle,
                                        participantsCount, participantsCount);
                                // Show the second subtitle first, then fade back to the participants count after 3 seconds
                                conversationControl.setTapGroupInfoShown(contactId);
                                // Starting alphas: the second subtitle fully shown, the count
                                // hidden. After 3000 ms, two 700 ms animations cross-fade them.
                                // setTapGroupInfoShown makes later visits skip straight to the
                                // count.
                                subTitleView.setAlpha(0);
                                subTitle2View.setAlpha(1);
                                subTitle2View.setVisibility(View.VISIBLE);
                                handler.postDelayed(() -> {
                                    if (isAlive(getActivity())) {
                                        subTitle2View.setAlpha(1);
                                        subTitleView.setAlpha(0);

                                        final ObjectAnimator contactNameAnimation = ObjectAnimator.ofFloat(
                                                subTitleView, "alpha", 0f, 1f).setDuration(700);

                                        final ObjectAnimator groupInfoAnimation = ObjectAnimator.ofFloat(
                                                subTitle2View, "alpha", 1f, 0f).setDuration(700);

                                        contactNameAnimation.start();
                                        groupInfoAnimation.start();
                                    }
                                }, 3000);
                            }
                        }
                    }
                    // A case replaces both title and subtitle with the case header, and turns off
                    // the initials avatar.
                    if (caseInfo != null) {
                        Pair<String, String> headerInfo = getCaseHeaderInfo(chatInfo);
                        initialTitle = headerInfo.first;
                        subtitle = headerInfo.second;
                        useContactName = false;
                    }
                    setActionBarSubtitle(subtitle);
                } else if (contact.type == 0) {
                    if (contact.contactStatus == 4) {
                        setActionBarSubtitle(Html.fromHtml(getString(R.string.chat_subtitle_blocked_contact)));
                    } else {
                        requestLastSeenInfo(contactId);
                    }
                } else if (contact.type == 2) {
                    setActionBarSubtitle(contact.identifierLine);
                }

                configureChatHeaderAvatar(activity, contact);
            }
        }
        setActionBarTitle(initialTitle, useContactName);
        toolbar.setOnClickListener(view -> {
            if (isAlive(getActivity()) && getTopicId() == null) {
                Bundle extras = new Bundle();
                extras.putLong("from_chat_id", contactId);
                screenNavigator.openContactProfile(activity, contactId, extras, false,  contactControl.isGroupContact(
                        contactId) ? "group_info" : "chat_info");
            }
        });
    }

    /**
     * Needs case info. The title is the case_title string with the topic id, for example "7", and
     * the subtitle is the contact's display name.
     */
    public Pair<String, String> getCaseHeaderInfo(ChatInfo chatInfo) {
        CaseInfo caseInfo = chatInfo.getCaseInfo();
        String contactDisplayName = contactControl.getContactDisplayName(contactId);
        return new Pair<>(getResources().getString(R.string.case_title, String.valueOf(caseInfo.getTopicId())), contactDisplayName);
    }

    public void configureChatHeaderAvatar(final Activity activity, Contact contact) {
        userAvatarContainerView.setVisibility(View.VISIBLE);
        ContactUiUtils.setupCircularAvatarImageViewGlide(activity, userIconImage, contact.avatarUrl, 32);
        // Shields are set up only when both image views exist in the current layout.
        ImageView profilePictureSig = findViewById(R.id.iv_sig_pic, true);
        ImageView profilePictureVerified = findViewById(R.id.iv_verified_pic, true);
        if (profilePictureSig != null && profilePictureVerified != null) {
            ContactUiUtils.setupAvatarShields(contact, profilePictureSig, profilePictureVerified);
        }
    }

    /**
     * Trims the title, with null becoming "". When the placeholder is on, initials from the title
     * fill the avatar, and an empty title gives empty initials. When it is off, the avatar
     * container is hidden.
     */
    public final void setActionBarTitle(CharSequence title, boolean userPicturePlaceholder) {
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            String titleStr = title != null ? title.toString().trim() : "";
            if (userPicturePlaceholder) {
                ContactUiUtils.setupAvatarInitials(activity, contactId, !TextUtils.isEmpty(titleStr) ?
                        LanvovoUtils.getContactInitials(titleStr) : "",
                        userIconPlaceholder);
                userAvatarContainerView.setVisibility(View.VISIBLE);
            } else {
                userAvatarContainerView.setVisibility(View.GONE);
            }
            titleView.setText(titleStr);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null clears and hides the subtitle, so callers pass null to remove it.
     */
    public final void setActionBarSubtitle(CharSequence subtitle) {
        if (subtitle != null) {
            subTitleView.setText(subtitle);
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setText("");
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pledge count badge when the count is above 0. It is hidden for 0 or when no chat
     * is loaded, and the method does nothing if the toolbar has no badge view.
     */
    public final void syncIndicatorAmount() {
        if (indicatorWrapperView != null) {
            int indicatorUnread = chatInfo != null ? chatInfo.getPledgesCount() : 0;
            if (indicatorUnread > 0) {
                indicatorWrapperView.setVisibility(View.VISIBLE);
                indicatorView.setText(String.valueOf(indicatorUnread));
            } else {
                indicatorWrapperView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The "confirm_unblock_contact" tag and the "contact_id" extra are what onDialogEvent reads
     * when the user confirms.
     */
    public final void showUnblockContactDialog(long contactId) {
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            Bundle args = new Bundle();
            args.putLong("contact_id", contactId);
            ConfirmationDialog.Creator.create(getResources().getString(R.string.contact_blocked),
                    getResources().getString(R.string.contact_blocked_confirmation),
                    getString(R.string.unblock_contact),
                    getString(R.string.cancel), args).show(activity.getSupportFragmentManager(), "confirm_unblock_contact");
        }
    }

    /**
     * Information only. onDialogEvent has no branch for its tag.
     */
    public final void showDeletedContactDialog() {
        final FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            MessageDialog.Creator.create(getResources().getString(R.string.removed_contact),
                    getResources().getString(R.string.removed_contact_warning_message),
                    getString(R.string.ok)).show(activity.getSupportFragmentManager(),
                    "contact_deleted_message");
        }
    }

    /**
     * Shared text in EXTRA_TEXT takes precedence and is removed once used. Otherwise the stored
     * draft and its quote are restored. A restored draft is then deleted from the store, and with
     * nothing to restore the input is cleared.
     */
    public final void restoreChatTextInputEntry() {
        // Check for text send intent
        CharSequence text = getStringExtra(Intent.EXTRA_TEXT);

        if (TextUtils.isEmpty(text)) {
            // Uses the same key form onPause writes, for example "42null", for contact 42 with no
            // topic.
            Pair<CharSequence, Message> previousInputPair = conversationControl.getChatTextEntryPerChat().get(contactId + "" + topicId);
            if (previousInputPair != null) {
                text = previousInputPair.first;
                if (previousInputPair.second != null) {
                    quoteUIHelper.populateQuoteUI(previousInputPair.second);
                }
            }
        } else {
            // Text input taken care of
            removeExtra(Intent.EXTRA_TEXT);
        }

        if (!TextUtils.isEmpty(text)) {
            chatInputEditText.setText(text);
            chatInputEditText.setSelection(chatInputEditText.getText().length());
            conversationControl.getChatTextEntryPerChat().remove(contactId + "" + topicId);
        } else {
            // Default to empty at the very least
            chatInputEditText.setText("");
        }
    }

    public long calculateMsgTs() {
        return calculateMsgTsInfo().first;
    }

    /**
     * For example, if the newest message is at 10 003 000 and the corrected now is 10 000 000, the
     * distance is 3000 and the result is 10 003 001 with true. A distance of 8000 logs an error
     * and uses now. An empty list gives -1, so now is used.
     */
    public Pair<Long, Boolean> calculateMsgTsInfo() {
        long lastMsgTs = retrieveLastMsgTs();
        long nowCorrectedTs = client.getNowCorrectedTs();
        // A new message must have a ts greater than the last one; if the last message is at most
        // 5 seconds ahead of the corrected clock, use its ts + 1
        long distance = lastMsgTs - nowCorrectedTs;
        boolean retrieved = false;
        long currentTs = nowCorrectedTs;
        if (distance > 0 && distance <= 5000) {
            currentTs = lastMsgTs + 1;
            retrieved = true;
        } else if (distance > 0) {
            Timber.e("Failure to apply lastMsgTs adjustment, distance: (" + distance + ")");
        }
        return new Pair<>(currentTs, retrieved);
    }

    /**
     * Item 0 is the newest item. The result is -1 when the list is empty or item 0 is not a
     * Message.
     */
    public long retrieveLastMsgTs() {
        long result = -1;
        Object object = !adapter.isEmpty() ? adapter.getItem(0) : null;
        if (object instanceof Message) {
            Message message = (Message) object;
            result = message.getTs();
        }
        return result;
    }

    @Nullable public Integer getTopicId() {
        return topicId;
    }

    /**
     * Only tokens starting with "@" are matched against the chat's participants. Results are
     * pushed only for explicit tokens. Other tokens hide the list. The single bucket name returned
     * must match the one passed to onReceiveSuggestionsResult.
     */
    @Override public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        List<String> buckets = Collections.singletonList("contact-names-memory");
        List<MentionableContact> suggestions = new ArrayList<>();
        if (queryToken.getTokenString().startsWith("@")) {
            String searchString = queryToken.getKeywords();

            for (MentionableContact mention : mentionables) {
                String name = mention.getName();
                if (MentionsUtils.isMentionMatch(name, searchString)) {
                    suggestions.add(mention);
                }
            }
            SuggestionsResult result = new SuggestionsResult(queryToken, suggestions);
            if (queryToken.isExplicit()) {
                onReceiveSuggestionsResult(result, "contact-names-memory");
            }
        } else {
            displaySuggestions(false);
        }
        return buckets;
    }

    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        List<? extends Suggestible> suggestions = result.getSuggestions();
        // Builds a new adapter for every result. swapAdapter with true recycles the old rows. The
        // list is shown only when there is at least one suggestion.
        mentionsAdapter = new ContactMentionsAdapter(getActivity(), chatInputEditText, result.getSuggestions());
        mentionsRecyclerView.swapAdapter(mentionsAdapter, true);
        if (suggestions != null && suggestions.size() > 0) {
            displaySuggestions(true);
        } else {
            displaySuggestions(false);
        }
    }

    @Override public void displaySuggestions(boolean display) {
        if (display) {
            // The list's visibility is also what isDisplayingSuggestions reports to the mentions
            // input.
            mentionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mentionsRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override public boolean isDisplayingSuggestions() {
        return mentionsRecyclerView.getVisibility() == View.VISIBLE;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes permission results to the media helper, which handles the camera and gallery
        // permissions it requested.
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public List<MentionSpan> getMentionsInOrder() {
        // Sorts the spans by start offset, so index i is the i-th mention in the text.
        // onSendButtonClicked relies on that order for both the contact ids and the text
        // replacement.
        MentionsEditable mentionsEditable = chatInputEditText.getMentionsText();
        List<MentionSpan> mentionSpans = mentionsEditable.getMentionSpans();
        Collections.sort(mentionSpans,
                (span1, span2) -> mentionsEditable.getSpanStart(span1) - mentionsEditable.getSpanStart(span2));
        return mentionSpans;
    }

    /**
     * Call buttons are set by setupCallButtons. The avatar, title, subtitle and badge views are
     * looked up inside the toolbar in onActivityCreated.
     */
    public View videoCallButton, voiceCallButton, indicatorWrapperView, userAvatarContainerView;
    public ImageView userIconPlaceholder, userIconImage;
    public QuoteUIHelper quoteUIHelper;
    public ChatMultiMediaAccessCallbacks chatMediaCallbacks;
    public TextView titleView, subTitleView, subTitle2View, indicatorView;
    public ArrayList<Integer> savedSelectedMsgIds;
    public MentionsEditText chatInputEditText;
    /**
     * At most one typing timer runs. syncTypingIndicator cancels the old one before starting a new
     * one.
     */
    public CountDownTimer typingIndicatorCountDownTimer;

    /**
     * One value per footer state. Each mode except ENABLED matches one footer container shown by
     * syncChatFooterMode, and ENABLED leaves the normal input usable.
     */
    public enum ChatFooterMode {
        DEADGROUP,
        ARCHIVED,
        READONLY,
        ENABLED,
        CHAT_REQUEST,
        SELECTION_MODE
    }

    /**
     * Hook for subclasses. It decides whether the selection bar shows the delete button, and here
     * it always allows it.
     */
    public boolean canDeleteSelection() {
        return true;
    }

    /**
     * One button does two jobs. A short tap sends the typed text; pressing and holding records
     * audio. Recording starts 200 ms after touch down, so a quick tap never starts the recorder.
     */
    public class SendButtonHandler implements View.OnTouchListener {

        public long clickTimeMillis;
        public boolean permissionsPrompted;
        /**
         * Bound to audioInputTimerTextView when the handler is constructed, so that view must
         * already be looked up, as onActivityCreated does before creating the handler.
         */
        public TimerTextHelper timerTextHelper = new TimerTextHelper(audioInputTimerTextView);
        public final Handler handler = new Handler();
        public final Runnable startRecordingRunnable = new Runnable() {
            @Override
            public void run() {
                audioRecorderHelper.startRecording();
            }
        };

        private SendButtonHandler() {
        }

        public void setupIdleUi() {
            timerTextHelper.stop();
            audioInputView.setVisibility(View.GONE);
            chatInputEditText.setVisibility(View.VISIBLE);
        }

        public void setupRecordingInProgressUi() {
            audioInputView.setVisibility(View.VISIBLE);
            chatInputEditText.setVisibility(View.GONE);
            timerTextHelper.start();
        }

        @SuppressLint("ClickableViewAccessibility") @Override
        public boolean onTouch(View v, MotionEvent event) {
            final FragmentActivity activity = getActivity();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    permissionsPrompted = false;
                    Contact contact = contactControl.findById(contactId);
                    // Don't send in these cases...
                    if (contact != null && (contact.contactStatus == 4
                            || contact.contactStatus == 6)) {
                        return true;
                    }
                    boolean allowRecording = !hasInputText() && quoteUIHelper.getCurrentlyQuotedMessage() == null;

                    if (allowRecording && client.isOnline()) {
                        if (!PermissionsUtils.hasGrantedPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                            PermissionsUtils.requestPermission(getActivity(),
                                    Manifest.permission.RECORD_AUDIO, 50);
                            permissionsPrompted = true;
                            return true;
                        }

                        clickTimeMillis = System.currentTimeMillis();
                        handler.postDelayed(startRecordingRunnable, 200);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // No need to change UI states while prompting permissions...
                    if (!permissionsPrompted) {
                        setupIdleUi();
                        handler.removeCallbacks(startRecordingRunnable);
                        contact = contactControl.findById(contactId);
                        if (contact != null && contact.contactStatus == 4) {
                            showUnblockContactDialog(contactId);
                            return true;
                        }
                        if (contact != null && contact.contactStatus == 6) {
                            showDeletedContactDialog();
                            return true;
                        }
                        // For example, releasing after 150 ms is too quick a click, recording for
                        // 1.5 s is too short, and releasing more than 20 px left of the audio
                        // bar's right edge is a slide to discard. Any of these while recording
                        // cancels the recording. The hold-to-record hint appears only for the
                        // first two, not for a slide.
                        boolean clickIntervalTooShort = System.currentTimeMillis() - clickTimeMillis < 200;
                        boolean elapsedTimeTooShort = timerTextHelper.getElapsedTime() < 2000;
                        boolean slideToDiscardMovement = event.getRawX() < audioInputView.getRight() - 20;
                        boolean canceled = audioRecorderHelper.isRecording() &&
                                (clickIntervalTooShort || elapsedTimeTooShort || slideToDiscardMovement);
                        boolean shouldShowHoldToRecord = audioRecorderHelper.isRecording() &&
                                !slideToDiscardMovement &&
                                (clickIntervalTooShort || elapsedTimeTooShort);
                        Timber.d("isRecording --> " + audioRecorderHelper.isRecording()
                                + ", elapsedTimeTooShort: " + elapsedTimeTooShort
                                + ", clickIntervalTooShort: " + clickIntervalTooShort
                                + ", slideToDiscardMovement: " + slideToDiscardMovement
                                + ", shouldShowHoldToRecord: " + shouldShowHoldToRecord
                                + ", canceled: " + canceled);
                        // A non-empty file is sent as audio. Otherwise the touch counts as a tap
                        // and tries to send the text, showing the hint if nothing was sent and the
                        // hint applies, or a no-connection toast when offline.
                        File audioFile = audioRecorderHelper.stopRecording(canceled);
                        long fileSize = audioFile != null ? audioFile.length() : 0;
                        if (fileSize > 0) {
                            Timber.d("Audio file length: %d", fileSize);
                            if (isAlive(activity)) {
                                sendAudioMessage(contactId, topicId, Uri.fromFile(audioFile));
                                chatInputEditText.requestFocus();
                            }
                        } else {
                            if (client.isOnline()) {
                                if (!onSendButtonClicked() && shouldShowHoldToRecord) {
                                    Toast.makeText(activity, R.string.hold_to_record, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_SHORT).show();
                            }
                            chatInputEditText.requestFocus();
                        }
                    }
                    return true;
            }
            // Other actions, such as moves, are not consumed.
            return false;
        }

        public final boolean onSendButtonClicked() {
            if (isAlive(getActivity()) &&
                    hasInputText()) {
                String text = String.valueOf(getInputText());
                long ts = calculateMsgTs();
                List<MentionSpan> mentionSpanList = getMentionsInOrder();

                int numberOfMentions = mentionSpanList.size();
                long[] mentionedContactIds = new long[numberOfMentions];
                for (int i = 0; i < numberOfMentions; i++) {
                    MentionSpan mentionSpan = mentionSpanList.get(i);
                    MentionableContact mentionableContact = (MentionableContact) mentionSpan.getMention();
                    mentionedContactIds[i] = mentionableContact.getContactId();
                }

                // Convert spans to our text format
                SpannableStringBuilder allText = chatInputEditText.getMentionsText();
                // Iterate in reverse order---> otherwise the Span.End is not valid for mentions positioned before it
                for (int i = numberOfMentions - 1; i >= 0; i--) {
                    MentionSpan span = mentionSpanList.get(i);
                    int start = allText.getSpanStart(span);
                    int end = allText.getSpanEnd(span);
                    MentionableContact mentionableContact = (MentionableContact) span.getMention();
                    String plainName = mentionableContact.getName();
                    String bidiPlainName = BidiFormatter.getInstance().unicodeWrap(plainName);
                    text = text.substring(0, start) + "[@" + bidiPlainName + "]" + text.substring(end, text.length());
                }

                // Clears the input and the quote after handing the message off, then scrolls to
                // the newest item.
                chatInputEditText.setText("");
                conversationControl.sendTextMessage(text, contactId, topicId, ts, mentionedContactIds,
                        (Message) quoteUIHelper.getCurrentlyQuotedMessage());
                quoteUIHelper.clear();
                ((RecyclerView) ChatFragment.this.findViewById(R.id.recycler_view)).scrollToPosition(0);
                return true;
            }
            return false;
        }

        public final boolean hasInputText() {
            // Trims, so input that is only whitespace counts as empty and cannot be sent.
            return !TextUtils.isEmpty(getInputText());
        }

        public final CharSequence getInputText() {
            return chatInputEditText.getText().toString().trim();
        }
    }

    /**
     * Adds a send label to the preview and editor screens, and sends confirmed media. Several
     * items get consecutive timestamps T, T+1, T+2, so they keep the order they were picked in.
     */
    public class ChatMultiMediaAccessCallbacks extends MultiMediaAccessCallbacks {

        @SuppressWarnings("ConstantConditions")
        public ChatMultiMediaAccessCallbacks() {
            super(ChatFragment.this);
        }

        @Override
        public void configureMediaPreviewIntent(Intent intent) {
            intent.putExtra("done_button_text", getString(R.string.edit_button_send));
        }

        @Override public void onMediaConfirmationFinished(@NonNull MediaAccessHelper.MediaRequestCode mediaRequestCode, @Nullable WrappedUri... mediaUris) {
            if (!ArrayUtils.isEmpty(mediaUris)) {
                // Reads the params again from the current intent before sending, so contactId and
                // topicId match the chat that is shown now.
                populateInputParams(getActivity().getIntent());
                Timber.d("Receiving URIs: %s", Arrays.toString(mediaUris));
                long currentTs = calculateMsgTs();
                for (WrappedUri mediaUri : mediaUris) {
                    sendMedia(contactId, topicId, mediaUri, currentTs);
                    currentTs++;
                }
            }
        }

        @Override
        public Intent configurePhotoEditorIntent(String mediaUriFile) {
            Intent intent = super.configurePhotoEditorIntent(mediaUriFile);
            // The photo editor receives the "no_pinning" flag and the send label for its done
            // button.
            intent.putExtra("no_pinning", true);
            intent.putExtra("done_button_text", getString(R.string.edit_button_send));
            return intent;
        }
    }
}
