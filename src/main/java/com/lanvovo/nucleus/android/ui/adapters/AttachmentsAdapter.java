/*
 * Drives a RecyclerView over a mixed list of Date headers, AttachmentInfo rows and the ADD_BUTTON
 * enum constant, and adds a multi-selection mode. getItemViewType maps each item to a ViewType
 * ordinal, onCreateViewHolder inflates the matching row layout, and onBindViewHolder either wires
 * the add-button click or hands the item to the holder's configureWith. Selection lives in
 * selectedAttachments; select, unSelect, toggleSelection and clearSelection update it, refresh the
 * list and report to the optional AttachmentSelectionCallbacks. Both constructors call setup,
 * which needs the fragment or activity already in place to reach the view model and the Hilt entry
 * point. loadAttachmentInfoIfNecessary reads the shared view-model cache and fills it in the
 * background on a miss.
 */
package com.lanvovo.nucleus.android.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.AttachmentViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.DateViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.AttachmentRowHelper;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseAttachmentRowHelper;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.util.MultiSelectionListener;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.SaneExecutor;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class AttachmentsAdapter extends TypedRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {

  /**
   * Insertion order is kept, so selected items and ids come back in the order they were picked;
   * selecting an item twice stores it once.
   */
  public final Set<Object> selectedAttachments = new LinkedHashSet<>();
  public OnAttachmentItemClickListener onAttachmentItemClickListener;
  public AttachmentInfoViewModel attachmentInfoViewModel;
  public AttachmentSelectionCallbacks attachmentSelectionCallbacks;
  public boolean selectionModeEnabled;
  public ControlsEntryPoint hiltEntryPoint;
  /**
   * Boxed so it stays null until setThumbnailSize is called; getThumbnailSize can therefore return
   * null.
   */
  public Integer thumbnailSize;
  /**
   * False until the first setItems, so the first load clears the selection without calling
   * resetSelectionMode.
   */
  public boolean initialized;

  public int dateRowLayoutResId;
  public int addButtonRowLayoutResId;
  public int imageRowLayoutResId;

  public AttachmentsAdapter(Fragment fragment) {
    super(fragment);
    setup();
  }

  public AttachmentsAdapter(FragmentActivity activity) {
    super(activity);
    setup();
  }

  /**
   * The generic return lets subclasses chain setters without casting; the cast is unchecked, so
   * assigning to a type the adapter is not fails at the call site.
   */
  public <T extends AttachmentsAdapter> T setOnAttachmentItemClickListener(
      OnAttachmentItemClickListener onAttachmentItemClickListener) {
    this.onAttachmentItemClickListener = onAttachmentItemClickListener;
    return (T) this;
  }

  /**
   * Runs inside the constructors after super has stored the fragment or activity, so the layout
   * setters must be called afterwards or these defaults overwrite them.
   */
  public void setup() {
    attachmentInfoViewModel = newAttachmentInfoViewModel();
    dateRowLayoutResId = R.layout.row_attachment_date;
    addButtonRowLayoutResId = R.layout.row_attachment_add_button;
    imageRowLayoutResId = R.layout.row_attachment_image;

    hiltEntryPoint = EntryPointAccessors
        .fromApplication(getContext(), ControlsEntryPoint.class);
  }

  public AttachmentInfoViewModel newAttachmentInfoViewModel() {
    // ViewModelProviders.of with an activity scopes the view model to that activity, so every
    // adapter in the same activity shares one attachment-info cache.
    return ViewModelProviders.of(getActivity()).get(AttachmentInfoViewModel.class);
  }

  public <T extends AttachmentsAdapter> T setAddButtonRowLayoutResId(int addButtonRowLayoutResId) {
    this.addButtonRowLayoutResId = addButtonRowLayoutResId;
    return (T) this;
  }

  public <T extends AttachmentsAdapter> T setImageRowLayoutResId(int imageRowLayoutResId) {
    this.imageRowLayoutResId = imageRowLayoutResId;
    return (T) this;
  }

  public <T extends AttachmentsAdapter> T setThumbnailSize(int thumbnailSize) {
    this.thumbnailSize = thumbnailSize;
    return (T) this;
  }

  public Integer getThumbnailSize() {
    return thumbnailSize;
  }

  public boolean isSelectionModeEnabled() {
    return selectionModeEnabled;
  }

  public AttachmentsAdapter setAttachmentSelectionCallbacks(AttachmentSelectionCallbacks attachmentSelectionCallbacks) {
    this.attachmentSelectionCallbacks = attachmentSelectionCallbacks;
    return this;
  }

  @Override
  public void setItems(List<Object> attachments) {
    // Every setItems call drops the selection, including calls made through showAddButton and
    // hideAddButton.
    selectedAttachments.clear();

    // On later loads selection mode is also switched off, but only when callbacks are set.
    if (initialized) {
      if (attachmentSelectionCallbacks != null) {
        resetSelectionMode();
      }
    }

    initialized = true;

    super.setItems(attachments);
  }

  /**
   * Leaves the list unrefreshed; callers such as clearSelection and unSelect call
   * notifyDataSetChanged themselves.
   */
  public final void resetSelectionMode() {
    selectionModeEnabled = false;

    if (attachmentSelectionCallbacks != null) {
    	attachmentSelectionCallbacks.onSelectionModeChanged();
    }
  }

  /**
   * Unlike resetSelectionMode, this redraws every row so holders can show or hide selection state.
   */
  public void setSelectionModeEnabled(boolean selectionModeEnabled) {
    this.selectionModeEnabled = selectionModeEnabled;

    if (attachmentSelectionCallbacks != null) {
      attachmentSelectionCallbacks.onSelectionModeChanged();
    }

    notifyDataSetChanged();
  }

  @Override
  public boolean isOnSelectionMode() {
    return selectionModeEnabled;
  }

  public void select(Object item) {
    int size = selectedAttachments.size();

    // The limit is checked by equality against the current count: with a limit of 3 and 3
    // selected, a fourth select only reports the limit and adds nothing. Without callbacks there
    // is no limit.
    if (attachmentSelectionCallbacks != null && size == attachmentSelectionCallbacks.getSelectionLimit()) {
      attachmentSelectionCallbacks.onSelectionLimitReached();
    } else {
      // Below the limit, re-selecting a present item leaves the set unchanged but still refreshes
      // and reports a change.
      selectedAttachments.add(item);

      notifyDataSetChanged();

      if (attachmentSelectionCallbacks != null) {
        attachmentSelectionCallbacks.onSelectionChanged();
      }
    }
  }

  public void unSelect(Object item) {
    int sizeBefore = selectedAttachments.size();
    boolean removed = selectedAttachments.remove(item);

    if (removed) {
      notifyDataSetChanged();
    }

    if (attachmentSelectionCallbacks != null) {
      int sizeAfter = selectedAttachments.size();

      // Removing the last item (1 to 0) leaves selection mode instead of reporting a change;
      // unselecting from an empty set has sizeBefore 0, so onSelectionChanged fires.
      if (sizeBefore > 0 && sizeAfter == 0) {
        resetSelectionMode();
      } else {
        attachmentSelectionCallbacks.onSelectionChanged();
      }
    }
  }

  public void clearSelection() {
    selectedAttachments.clear();

    notifyDataSetChanged();

    if (attachmentSelectionCallbacks != null) {
      resetSelectionMode();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are enum ordinals; DATE and ADD_BUTTON have their own layouts, and every media
    // type shares imageRowLayoutResId.
    if (viewType == ViewType.DATE.ordinal()) {
      return new DateViewHolder(this, getLayoutInflater().inflate(dateRowLayoutResId, parent, false));
    } else if (viewType == ViewType.ADD_BUTTON.ordinal()) {
      return new IconTextViewHolder<>(this, getLayoutInflater().inflate(addButtonRowLayoutResId, parent, false));
    }
    return createAttachmentViewHolder(parent, imageRowLayoutResId, viewType);
  }

  /**
   * viewType is passed through so subclasses overriding this can pick a holder per media type.
   */
  public AttachmentViewHolder createAttachmentViewHolder(ViewGroup parent, int layoutResId, int viewType) {
    return new AttachmentViewHolder(createAttachmentRowHelper(),
        this,
        getLayoutInflater().inflate(layoutResId, parent, false));
  }

  public BaseAttachmentRowHelper<?> createAttachmentRowHelper() {
    return new AttachmentRowHelper();
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItem(position);

    if (item instanceof Date) {
      return ViewType.DATE.ordinal();
    } else if (item instanceof AttachmentInfo) {
      // The model's numeric media type is turned into a MediaType, then into a ViewType through
      // getMediaViewType.
      return getMediaViewType(MediaType.valueOf(((AttachmentInfo) item).getMediaType().getNumber())).ordinal();
    } else if (item == ViewType.ADD_BUTTON) {
      return ViewType.ADD_BUTTON.ordinal();
    } else {
      // Any other item class aborts binding, and isHeader too.
      throw new IllegalArgumentException("Unsupported ViewType: " + item);
    }
  }

  public ViewType getMediaViewType(MediaType mediaType) {
    ViewType viewType;

    switch (mediaType) {
      case PDF:
        viewType = ViewType.PDF;
        break;
      case AUDIO:
        viewType = ViewType.AUDIO;
        break;
      case VIDEO:
        viewType = ViewType.VIDEO;
        break;
      case REFERENCE:
        viewType = ViewType.REFERENCE;
        break;
      // IMAGE and any MediaType not listed above share the image row.
      default:
        viewType = ViewType.IMAGE;
    }

    return viewType;
  }

  public void toggleSelection(Object attachment) {
    if (selectedAttachments.contains(attachment)) {
      unSelect(attachment);
    } else {
      select(attachment);
    }
  }

  public OnAttachmentItemClickListener getOnAttachmentItemClickListener() {
    return onAttachmentItemClickListener;
  }

  public AttachmentSelectionCallbacks getAttachmentSelectionCallbacks() {
    return attachmentSelectionCallbacks;
  }

  public List<Object> getSelectedAttachments() {
    return new ArrayList<>(selectedAttachments);
  }

  /**
   * Only AttachmentInfo entries contribute: a selection of [a Date, info id 7, info id 9] yields
   * {7, 9}.
   */
  public long[] getSelectedAttachmentIdsAsArray() {
    List<Object> selectedAttachments = getSelectedAttachments();

    List<Long> ids = new ArrayList<>();

    if (!CollectionUtils.isEmpty(selectedAttachments)) {
      for (Object object : selectedAttachments) {
        if (object instanceof AttachmentInfo) {
          ids.add(((AttachmentInfo) object).getId());
        }
      }
    }

    return ArrayUtils.toLongArray(ids);
  }

  public boolean isHeader(int position) {
    return getItemViewType(position) == ViewType.DATE.ordinal();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = getItem(position);

    int itemViewType = getItemViewType(position);

    if (itemViewType == ViewType.ADD_BUTTON.ordinal()) {
      // The listener reads the field at click time and passes the position from this bind.
      holder.itemView.setOnClickListener(v -> {
        if (onAttachmentItemClickListener != null) {
          onAttachmentItemClickListener.onAttachmentItemClicked(this, holder, position);
        }
      });
    } else if (holder instanceof BaseViewHolder) {
      ((BaseViewHolder<?, Object>) holder).configureWith(item);
    }
  }

  /**
   * Returns the cached info or null; on a miss it schedules a background load and returns null at
   * once, so the caller sees the result only on a later call.
   */
  public AttachmentInfo loadAttachmentInfoIfNecessary(WrappedUri uri) {
    String cacheKey = uri.asString();

    AttachmentInfo attachmentInfo = attachmentInfoViewModel.getAttachmentInfo(cacheKey);

    if (attachmentInfo == null) {
      SaneExecutor.execute(() -> {
        try {
          // Converts between the two WrappedUri classes by round-tripping through the string form.
          AttachmentInfo loadedAttachmentInfo = getMediaControl().loadAttachmentInfo(com.lanvovo.android.media.WrappedUri.parse(uri.toString()));

          // Failures and null results cache nothing, so a later call tries again.
          if (loadedAttachmentInfo != null) {
            attachmentInfoViewModel.putAttachmentInfo(cacheKey, loadedAttachmentInfo);
          }
        } catch (Throwable error) {
          Timber.w(error, "error loading attachment");
        }
      });
    }

    return attachmentInfo;
  }

  public MediaControl getMediaControl() {
    return hiltEntryPoint.mediaControl();
  }

  public <T extends AttachmentsAdapter> T showAddButton() {
    List<Object> items = new ArrayList<>(getItems());
    ViewType button = ViewType.ADD_BUTTON;
    // Removing first then appending keeps a single button and always moves it to the end.
    items.remove(button);
    items.add(button);
    setItems(items);
    return (T) this;
  }

  public <T extends AttachmentsAdapter> T hideAddButton() {
    List<Object> items = new ArrayList<>(getItems());
    boolean updated = items.remove(ViewType.ADD_BUTTON);
    // setItems, which clears the selection, runs only when a button was actually removed.
    if (updated) {
      setItems(items);
    }
    return (T) this;
  }

  public interface AttachmentSelectionCallbacks extends MultiSelectionListener {

    /**
     * Compared with the current selection count in select.
     */
    int getSelectionLimit();

    void onSelectionLimitReached();
  }

  public interface OnAttachmentItemClickListener {

    /**
     * Within this class it is called only for the add-button row.
     */
    void onAttachmentItemClicked(AttachmentsAdapter adapter, RecyclerView.ViewHolder holder, int position);
  }

  public enum ViewType {
    IMAGE, VIDEO, PDF, AUDIO, REFERENCE, DATE, ADD_BUTTON
  }
}
