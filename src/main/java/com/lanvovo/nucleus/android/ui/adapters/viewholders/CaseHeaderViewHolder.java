/*
 * Binds a CaseInfo to a chat list row: a linkified title and description, an author and date line,
 * and a swipeable pager of the case's attachments. The constructor attaches a CasePagerAdapter to
 * the ViewPager and stores every selected page in the ChatViewModel shared by the chat fragment.
 * setupItemView reads that stored position back, so a rebound row reopens on the same attachment.
 * CasePagerAdapter keeps two parallel lists, the attachment files and their full-size URIs, which
 * setCaseInfo refills. getItem builds a viewer fragment for one position and passes the case's
 * original message ids in its arguments. setupItemView calls setCaseInfo before setCurrentItem so
 * the pager already has pages to move to.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.lanvovo.android.R;
import com.lanvovo.android.chat.viewmodel.ChatViewModel;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.fragment.AudioViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.CaseReferenceFileViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.PdfViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.VideoViewFragment;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.nucleus.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.StringUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class CaseHeaderViewHolder extends BaseViewHolder<BaseChatAdapter, CaseInfo> {

    /**
     * Resolved from the application context; getContactControl asks it for a ContactControl on
     * every call rather than caching one.
     */
    public final ControlsEntryPoint hiltEntryPoint;
    public final TextView caseTitleTextView;
    public final TextView caseInfoTextView;
    public final TextView caseDescriptionTextView;
    public final ViewPager caseViewPager;
    public final DateFormat dateFormat;
    public final InkPageIndicator inkPageIndicator;
    public final CasePagerAdapter pagerAdapter;
    /**
     * Scoped to the adapter's fragment, so every case header in that fragment shares one instance,
     * and the saved pager position outlives recycling of this holder.
     */
    public final ChatViewModel chatViewModel;

    public CaseHeaderViewHolder(BaseChatAdapter adapter, View itemView) {
        super(adapter, itemView);
        chatViewModel = new ViewModelProvider(adapter.getFragment()).get(ChatViewModel.class);
        hiltEntryPoint = EntryPointAccessors.fromApplication(
                adapter.getContext(),
                ControlsEntryPoint.class);
        caseViewPager = findViewById(R.id.viewPager);
        // Stores the page the user swipes to, so the next bind of any case header in this fragment
        // can restore it.
        caseViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                chatViewModel.setCaseHeaderMediaViewerPos(position);
            }
        });
        // The pager adapter uses the chat fragment's child manager, so its pages go with the chat.
        pagerAdapter = new CasePagerAdapter(adapter.getFragment());
        caseViewPager.setAdapter(pagerAdapter);
        caseTitleTextView = findViewById(R.id.caseTitleTextView);
        caseInfoTextView = findViewById(R.id.caseInfoTextView);
        caseDescriptionTextView = findViewById(R.id.caseDescriptionTextView);
        inkPageIndicator = findViewById(R.id.icd);
        // Medium-length date followed by a short time, in the default locale current when the
        // holder is built.
        dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }

    @Override
    public void setupItemView(CaseInfo caseInfo) {
        Timber.d("setupItemView(" + caseInfo + ")");
        String caseTitle = caseInfo.getTitle();
        if (!TextUtils.isEmpty(caseTitle)) {
            caseTitleTextView.setText(caseTitle);
            caseTitleTextView.setVisibility(View.VISIBLE);
            // Runs after setText so the link spans apply to the text just set; all Linkify link
            // types are detected.
            AndroidUtils.linkify(caseTitleTextView, Linkify.ALL, 4096);
        } else {
            // GONE reserves no space, and the visibility must be set on every bind because a
            // recycled holder may still show the previous case's title.
            caseTitleTextView.setVisibility(View.GONE);
        }

        setupCaseInfo(caseInfo);

        String caseDescription = caseInfo.getDescription();
        if (!TextUtils.isEmpty(caseDescription)) {
            caseDescriptionTextView.setText(caseDescription);
            caseDescriptionTextView.setVisibility(View.VISIBLE);
            AndroidUtils.linkify(caseDescriptionTextView, Linkify.ALL, 4096);
        } else {
            caseDescriptionTextView.setVisibility(View.GONE);
        }

        // highlight search terms if found
        FragmentActivity activity = getActivity();
        // Search terms are highlighted only when the host is a ChatFragment and this case's
        // message is the one that fragment is scrolling to.
        if (getAdapter().getFragment() instanceof ChatFragment) {
            ChatFragment fragment = (ChatFragment) getAdapter().getFragment();
            if (fragment.getScrollToMessageId() == caseInfo.getMsgId()) {
                String[] searchTerms = fragment.getScrollToMessageTerms();
                if (searchTerms != null && searchTerms.length > 0) {
                    // Only visible views are rewritten; a GONE view may still hold the text of an
                    // earlier bind. Highlighting works on getText().toString(), which is the plain
                    // text without any existing spans.
                    if (caseDescriptionTextView.getVisibility() == View.VISIBLE) {
                        int color = ContextCompat.getColor(activity, R.color.coral);
                        String oldText = caseDescriptionTextView.getText().toString();
                        caseDescriptionTextView.setText(StringUtils.highlightTerms(oldText, color, searchTerms));
                    }
                    if (caseTitleTextView.getVisibility() == View.VISIBLE) {
                        int color = ContextCompat.getColor(activity, R.color.coral);
                        String oldText = caseTitleTextView.getText().toString();
                        caseTitleTextView.setText(StringUtils.highlightTerms(oldText, color, searchTerms));
                    }
                }
            }
        }

        // Read before the pager is refilled; it is null until any page of a case header has been
        // selected in this fragment.
        Integer caseHeaderMediaViewPos = chatViewModel.getCaseHeaderMediaViewerPos();
        List<AttachmentFile> attachmentFiles = caseInfo.getAttachmentFiles();

        // Refilled on every bind, even when there are no attachments, so stale pages from a
        // recycled row are dropped.
        pagerAdapter.setCaseInfo(caseInfo);
        if (!CollectionUtils.isEmpty(attachmentFiles)) {
            if (caseHeaderMediaViewPos != null) {
                // For example, a saved position of 2 with three attachments opens the third page.
                // The position is shared across all case headers, and ViewPager clamps a value
                // past the last page to the last page.
                caseViewPager.setCurrentItem(caseHeaderMediaViewPos);
            }
            // The dot indicator shows only for 2 to 6 attachments; one attachment or seven or more
            // hide it.
            if (attachmentFiles.size() > 1 && attachmentFiles.size() < 7) {
                inkPageIndicator.setViewPager(caseViewPager);
                inkPageIndicator.setVisibility(View.VISIBLE);
            } else {
                inkPageIndicator.setVisibility(View.GONE);
            }
            caseViewPager.setVisibility(View.VISIBLE);
        } else {
            inkPageIndicator.setVisibility(View.GONE);
            caseViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no info view. The author's name comes from ContactControl
     * by author id. A positive createDateTime is treated as epoch milliseconds and formatted into
     * the template along with the name, date first. Zero or a negative value falls back to the
     * author-only string.
     */
    public void setupCaseInfo(CaseInfo caseInfo) {
        if (caseInfoTextView != null) {
            long authorContactId = caseInfo.getAuthorContactId();
            String displayName = getContactControl().getContactDisplayName(authorContactId);
            long caseDate = caseInfo.getCreateDateTime();
            if (caseDate > 0L) {
                Date date = new Date(caseDate);
                String caseInfoStr = dateFormat.format(date);
                caseInfoTextView.setText(getResources().getString(R.string.case_info_author_with_date, caseInfoStr, displayName));
            } else {
                caseInfoTextView.setText(getResources().getString(R.string.case_info_author, displayName));
            }

        }
    }


    /**
     * FragmentStatePagerAdapter saves and destroys off-screen page fragments.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the current page resumed, which matters for
     * pages that play media.
     */
    public static class CasePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Parallel to attachmentFiles: index i in both lists refers to the same attachment.
         * setCaseInfo keeps this true by clearing both lists and appending to them together.
         */
        public final ArrayList<String> attachmentUris = new ArrayList<>();
        public final List<AttachmentFile> attachmentFiles = new ArrayList<>();
        public CaseInfo caseInfo;
        public final MediaViewerSessionViewModel mediaViewerSessionViewModel;

        /**
         * Uses the fragment's child manager, so page fragments are tied to the chat fragment
         * rather than the activity.
         */
        private CasePagerAdapter(Fragment fragment) {
            super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Activity-scoped, so these settings are visible to other media viewers in the same
            // activity, and each new adapter overwrites them.
            mediaViewerSessionViewModel =
                    new ViewModelProvider(fragment.requireActivity()).get(MediaViewerSessionViewModel.class);
            mediaViewerSessionViewModel.setDeleteEnabled(false);
            mediaViewerSessionViewModel.setForceRedownload(true);
            mediaViewerSessionViewModel.setInlineAction(false);
            mediaViewerSessionViewModel.setOrigin("chat");
        }

        /**
         * Rebuilds both lists from the case's attachments, each paired with its FULL-size URI,
         * then notifies the pager so it queries getCount again.
         */
        public void setCaseInfo(CaseInfo caseInfo) {
            this.caseInfo = caseInfo;
            attachmentFiles.clear();
            attachmentUris.clear();
            for (AttachmentFile file : CollectionUtils.orEmpty(caseInfo.getAttachmentFiles())) {
                attachmentFiles.add(file);
                attachmentUris.add(MediaControl.getAttachmentUri(file, AttachmentFile.Size.FULL));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return attachmentUris.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Picks the viewer by attachment type: video, PDF, audio and reference each have their
            // own fragment, and any other type, images included, gets the photo viewer.
            Fragment fragment;
            AttachmentFile file = attachmentFiles.get(position);
            String mediaUri = attachmentUris.get(position);
            if (file.getType() == Type.VIDEO) {
                fragment = new VideoViewFragment();
            } else if (file.getType() == Type.PDF) {
                fragment = new PdfViewFragment();
            } else if (file.getType() == Type.AUDIO) {
                fragment = new AudioViewFragment();
            } else if (file.getType() == Type.REFERENCE) {
                fragment = new CaseReferenceFileViewFragment();
            } else {
                fragment = new PhotoViewFragment();
            }
            Bundle bundle = new Bundle();
            // The single "media_uri" argument carries the URI wrapped together with the file's
            // media metadata.
            WrappedUri wrappedUri = new WrappedUri.Builder(mediaUri, file.getMediaMetadata()).build();
            bundle.putString("media_uri", wrappedUri.asString());
            // The message id arguments are added only when caseInfo is set. The lists gain entries
            // only inside setCaseInfo, which assigns caseInfo before adding them.
            if (caseInfo != null) {
                Message message = caseInfo.getOriginalMessage();
                bundle.putLong("contact_id", message.getContactId());
                bundle.putLong("topic_id", message.getTopicId());
                bundle.putInt("msg_id", message.getMsgId());
                bundle.putLong("ts", message.getTs());
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
