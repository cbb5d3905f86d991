/*
 * Shows a mixed list of Date headers, AttachmentInfo media rows and the ADD_BUTTON enum constant.
 * getItemViewType turns each item into a ViewType ordinal, and onCreateViewHolder picks a holder
 * from that ordinal. Each constructor runs setup, which gets an activity-scoped
 * AttachmentInfoViewModel and a Hilt entry point that later supplies MediaControl. Selection lives
 * in an insertion-ordered set: select, unSelect, toggleSelection and clearSelection change it,
 * refresh the list and report to the optional AttachmentSelectionCallbacks.
 * loadAttachmentInfoIfNecessary returns cached info, or starts a background load that fills the
 * view model cache for a later call.
 */
package com.lanvovo.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.ui.adapter.util.MultiSelectionListener;
import com.lanvovo.android.ui.adapter.viewholder.AttachmentViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.DateViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.AttachmentRowHelper;
import com.lanvovo.android.ui.adapter.viewholder.util.BaseAttachmentRowHelper;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.SaneExecutor;
import com.lanvovo.protocol.AttachmentsProto;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Abstract base; subclasses can swap row layouts through the setters or override
 * createAttachmentViewHolder and createAttachmentRowHelper to change how media rows are built.
 */
public abstract class AttachmentsAdapter extends TypedRecyclerViewAdapter {
  //=================================================================================================
  // Instance Variables
  //=================================================================================================
  public ControlsEntryPoint hiltEntryPoint;

  @Nullable public OnAttachmentItemClickListener onAttachmentItemClickListener;

  @LayoutRes public int dateRowLayoutResId;
  @LayoutRes public int addButtonRowLayoutResId;
  @LayoutRes public int imageRowLayoutResId;

  /**
   * Stays false until the first setItems call, so loading the first list does not reset selection
   * mode or fire its callback.
   */
  public boolean initialized;

  /**
   * Boxed so it stays null until setThumbnailSize is called; getThumbnailSize may therefore return
   * null.
   */
  public Integer thumbnailSize;

  /**
   * Set in setup; loadAttachmentInfoIfNecessary reads it without a null check.
   */
  @Nullable public AttachmentInfoViewModel attachmentInfoViewModel;

  public AttachmentSelectionCallbacks attachmentSelectionCallbacks;
  public boolean selectionModeEnabled;
  /**
   * A LinkedHashSet keeps the order in which items were selected and ignores duplicates;
   * membership follows the items' equals and hashCode.
   */
  public final Set<Object> selectedAttachments = new LinkedHashSet<>();

  //=================================================================================================
  // Inner Classes
  //=================================================================================================
  public interface OnAttachmentItemClickListener {
    /**
     * position is the adapter position captured when the row was bound, not read again at click
     * time.
     */
    void onAttachmentItemClicked(
        AttachmentsAdapter attachmentsAdapter, RecyclerView.ViewHolder holder, int position);
  }

  /**
   * Parent callback can implement this to get info about selection.
   */
  public interface AttachmentSelectionCallbacks extends MultiSelectionListener {

    /**
     * The selection limit imposed on the adapter
     *
     * @return the selection limit
     */
    int getSelectionLimit();

    /** Called when the selection limit is reached when trying to add more items to selection. */
    void onSelectionLimitReached();
  }

  //=================================================================================================
  // Enums
  //=================================================================================================
  public enum ViewType {
    /**
     * Each constant's ordinal serves as the RecyclerView view type, and ADD_BUTTON itself is also
     * placed in the item list as the add row's item.
     */
    IMAGE,
    VIDEO,
    PDF,
    AUDIO,
    REFERENCE,
    DATE,
    ADD_BUTTON
  }

  //=================================================================================================
  // Constructors
  //=================================================================================================
  public AttachmentsAdapter(@NonNull Fragment fragment) {
    super(fragment);
    // setup runs inside the constructor, so a subclass override of setup or
    // newAttachmentInfoViewModel runs before that subclass's own field initializers.
    setup();
  }

  public AttachmentsAdapter(@NonNull FragmentActivity activity) {
    super(activity);
    setup();
  }

  //=================================================================================================
  // Methods
  //=================================================================================================
  public AttachmentsAdapter setOnAttachmentItemClickListener(
      @Nullable OnAttachmentItemClickListener onAttachmentItemClickListener) {
    this.onAttachmentItemClickListener = onAttachmentItemClickListener;
    return this;
  }

  public void setup() {
    attachmentInfoViewModel = newAttachmentInfoViewModel();
    dateRowLayoutResId = R.layout.row_attachment_date;
    addButtonRowLayoutResId = R.layout.row_attachment_add_button;
    imageRowLayoutResId = R.layout.row_attachment_image;

    // getMediaControl reads MediaControl from this entry point on every call.
    hiltEntryPoint =
        EntryPointAccessors.fromApplication(getContext(), ControlsEntryPoint.class);
  }

  public AttachmentInfoViewModel newAttachmentInfoViewModel() {
    final AttachmentInfoViewModel attachmentInfoViewModel =
        new ViewModelProvider(getActivity()).get(AttachmentInfoViewModel.class);
    return attachmentInfoViewModel;
  }

  public AttachmentsAdapter setAddButtonRowLayoutResId(int addButtonRowLayoutResId) {
    this.addButtonRowLayoutResId = addButtonRowLayoutResId;
    return this;
  }

  public AttachmentsAdapter setImageRowLayoutResId(int imageRowLayoutResId) {
    this.imageRowLayoutResId = imageRowLayoutResId;
    return this;
  }

  public AttachmentsAdapter setThumbnailSize(int thumbnailSize) {
    this.thumbnailSize = thumbnailSize;
    return this;
  }

  public Integer getThumbnailSize() {
    return thumbnailSize;
  }

  public boolean isSelectionModeEnabled() {
    return selectionModeEnabled;
  }

  /**
   * Overrides must call super, or the callbacks field is never stored.
   */
  @CallSuper
  public AttachmentsAdapter setAttachmentSelectionCallbacks(@Nullable AttachmentSelectionCallbacks attachmentSelectionCallbacks) {
    this.attachmentSelectionCallbacks = attachmentSelectionCallbacks;
    return this;
  }

  @Override
  public void setItems(@Nullable List items) {
    // The previous selection is dropped because its items may not be in the new list.
    selectedAttachments.clear();
    // Later calls leave selection mode and notify the callbacks; the first call skips this because
    // initialized is still false.
    if (initialized && attachmentSelectionCallbacks != null) {
      resetSelectionMode();
    }
    initialized = true;
    super.setItems(items);
  }

  public final void resetSelectionMode() {
    selectionModeEnabled = false;
    if (attachmentSelectionCallbacks != null) {
      attachmentSelectionCallbacks.onSelectionModeChanged();
    }
  }

  public void setSelectionModeEnabled(boolean selectionModeEnabled) {
    this.selectionModeEnabled = selectionModeEnabled;
    if (attachmentSelectionCallbacks != null) {
      attachmentSelectionCallbacks.onSelectionModeChanged();
    }
    // Refreshes every bound row so each can redraw for the new mode.
    notifyDataSetChanged();
  }

  public boolean isOnSelectionMode() {
    return selectionModeEnabled;
  }

  public void select(@NonNull Object attachment) {
    final int selectedItemsSize = selectedAttachments.size();
    // The limit check uses equality. With a limit of 5 and 5 items selected, a sixth call fires
    // onSelectionLimitReached and returns without adding, even for an item that is already
    // selected.
    if (attachmentSelectionCallbacks != null
        && selectedItemsSize == attachmentSelectionCallbacks.getSelectionLimit()) {
      attachmentSelectionCallbacks.onSelectionLimitReached();
      return;
    }
    // Below the limit, re-adding a selected item leaves the set unchanged but still refreshes the
    // list and reports onSelectionChanged.
    selectedAttachments.add(attachment);
    notifyDataSetChanged();
    if (attachmentSelectionCallbacks != null) {
      attachmentSelectionCallbacks.onSelectionChanged();
    }
  }

  public void unSelect(@NonNull Object attachment) {
    // The size before removal is kept to detect the change from some selected items to none.
    final int selectedItemsSize = selectedAttachments.size();
    if (selectedAttachments.remove(attachment)) {
      notifyDataSetChanged();
    }
    if (attachmentSelectionCallbacks != null) {
      final int currentSelectedItemsSize = selectedAttachments.size();
      // Example: one item selected and then removed gives 1 then 0, so the adapter leaves
      // selection mode and fires onSelectionModeChanged instead of onSelectionChanged. An unSelect
      // call on an already empty set reports onSelectionChanged.
      if (selectedItemsSize > 0 && currentSelectedItemsSize == 0) {
        resetSelectionMode();
      } else {
        attachmentSelectionCallbacks.onSelectionChanged();
      }
    }
  }

  /**
   * Always refreshes the list; selection mode is left only when callbacks are set.
   */
  public void clearSelection() {
    selectedAttachments.clear();
    notifyDataSetChanged();
    if (attachmentSelectionCallbacks != null) {
      resetSelectionMode();
    }
  }

  @NonNull
  @Override
  @SuppressWarnings("all")
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only DATE and ADD_BUTTON have their own holders. VIDEO, PDF, AUDIO, REFERENCE and IMAGE all
    // fall through to the image row layout.
    if (viewType == ViewType.DATE.ordinal()) {
      return new DateViewHolder(
          getContext(),
          getLayoutInflater().inflate(dateRowLayoutResId, parent, false)
      );
    }

    if (viewType == ViewType.ADD_BUTTON.ordinal()) {
      return new IconTextViewHolder(
          getContext(),
          getLayoutInflater().inflate(addButtonRowLayoutResId, parent, false)
      );
    }

    return createAttachmentViewHolder(parent, imageRowLayoutResId, viewType);
  }

  /**
   * itemViewType is not used here; an override can use it to give media types different holders.
   */
  @SuppressWarnings("UnusedParameters")
  public AttachmentViewHolder createAttachmentViewHolder(
      final @NonNull ViewGroup parent,
      @LayoutRes final int attachmentRowLayoutResId,
      final int itemViewType) {
    return new AttachmentViewHolder(
        createAttachmentRowHelper(),
        getLayoutInflater().inflate(attachmentRowLayoutResId, parent, false)
    );
  }

  public BaseAttachmentRowHelper createAttachmentRowHelper() {
    return new AttachmentRowHelper(this);
  }

  @Override
  public int getItemViewType(int position) {
    final Object item = getItem(position);

    if (item instanceof Date) {
      return ViewType.DATE.ordinal();
    }

    if (item instanceof AttachmentInfo) {
      final AttachmentsProto.Attachment.Type type = ((AttachmentInfo) item).getMediaType();
      return getMediaViewType(type).ordinal();
    }

    // An identity check against the enum constant that showAddButton puts in the list.
    if (item == ViewType.ADD_BUTTON) {
      return ViewType.ADD_BUTTON.ordinal();
    }

    // Lists may therefore hold only Date, AttachmentInfo or the ADD_BUTTON constant; anything else
    // fails when its row is laid out.
    throw new IllegalArgumentException("Unsupported ViewType: " + item);
  }

  public ViewType getMediaViewType(AttachmentsProto.Attachment.Type mediaType) {
    // Any media type not listed here falls back to the IMAGE view type.
    switch (mediaType) {
      case VIDEO:
        return ViewType.VIDEO;
      case REFERENCE:
        return ViewType.REFERENCE;
      case PDF:
        return ViewType.PDF;
      case AUDIO:
        return ViewType.AUDIO;
      default:
        return ViewType.IMAGE;
    }
  }

  public void toggleSelection(Object item) {
    if (selectedAttachments.contains(item)) {
      unSelect(item);
    } else {
      select(item);
    }
  }

  public OnAttachmentItemClickListener getOnAttachmentItemClickListener() {
    return onAttachmentItemClickListener;
  }

  public AttachmentSelectionCallbacks getAttachmentSelectionCallbacks() {
    return attachmentSelectionCallbacks;
  }

  public List<Object> getSelectedAttachments() {
    // Returns a copy in selection order, so callers cannot change the adapter's selection through
    // it.
    return new ArrayList<>(selectedAttachments);
  }

  public long[] getSelectedAttachmentIdsAsArray() {
    final List<Object> selectedAttachments = getSelectedAttachments();
    final List<Long> selectedAttachmentIds = new ArrayList<>();
    // An empty selection gives an empty array.
    if (CollectionUtils.isEmpty(selectedAttachments)) {
      return ArrayUtils.toLongArray(selectedAttachmentIds);
    }

    for (Object selectedAttachment : selectedAttachments) {
      // Selected items that are not AttachmentInfo are skipped, so the array can be shorter than
      // the selection.
      if (selectedAttachment instanceof AttachmentInfo) {
        selectedAttachmentIds.add(((AttachmentInfo) selectedAttachment).getId());
      }
    }
    return ArrayUtils.toLongArray(selectedAttachmentIds);
  }

  public boolean isHeader(int position) {
    return getItemViewType(position) == ViewType.DATE.ordinal();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final Object item = getItem(position);
    // The add row only gets a click listener that reports the adapter, holder and position. Other
    // holders are bound only if they are BindableViewHolder; any other holder is left unbound.
    if (getItemViewType(position) == ViewType.ADD_BUTTON.ordinal()) {
      holder.itemView.setOnClickListener(
          v -> {
            if (onAttachmentItemClickListener != null) {
              onAttachmentItemClickListener.onAttachmentItemClicked(this, holder, position);
            }
          }
      );
    } else if (holder instanceof BindableViewHolder) {
      ((BindableViewHolder) holder).bindWith(item);
    }
  }

  @Nullable
  public AttachmentInfo loadAttachmentInfoIfNecessary(@NonNull final WrappedUri wrappedUri) {
    // The URI's string form is the cache key in the view model.
    final String cacheKey = wrappedUri.asString();
    //noinspection ConstantConditions
    final AttachmentInfo attachmentInfo = attachmentInfoViewModel.getAttachmentInfo(cacheKey);
    if (attachmentInfo != null) {
      return attachmentInfo;
    } else {
      // The background result is not returned. This call returns null, and a later call finds the
      // value in the cache. Nothing here refreshes the list, so a row shows the loaded info only
      // when it is bound again.
      SaneExecutor.execute(
          () -> {
            try {
              final AttachmentInfo loadedAttachmentInfo = getMediaControl().loadAttachmentInfo(wrappedUri);
              if (loadedAttachmentInfo != null) {
                attachmentInfoViewModel.putAttachmentInfo(cacheKey, loadedAttachmentInfo);
              }
            } catch (final Throwable tr) {
              // Failures are logged and swallowed. A null or failed load caches nothing, so the
              // next call tries again.
              Timber.w(tr, "error loading attachment");
            }
          }
      );
      return attachmentInfo;
    }
  }

  public MediaControl getMediaControl() {
    return hiltEntryPoint.mediaControl();
  }

  public AttachmentsAdapter showAddButton() {
    // Works on a copy and hands it to setItems, which also clears the selection.
    final List<Object> items = new ArrayList<>(getItems());
    final ViewType addButton = ViewType.ADD_BUTTON;
    // Removing and then adding moves the button to the end and keeps exactly one copy of it.
    items.remove(addButton);
    items.add(addButton);
    setItems(items);
    return this;
  }

  public AttachmentsAdapter hideAddButton() {
    final List<Object> items = new ArrayList<>(getItems());
    // setItems is called only when the button was present, so the selection is kept when nothing
    // changes.
    final boolean removed = items.remove(ViewType.ADD_BUTTON);
    if (removed) {
      setItems(items);
    }
    return this;
  }
}
