package com.lanvovo.nucleus.android.ui.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

/**
 * A descriptor of a new screen to navigate to.
 */
public class ScreenDescriptor {

    public static final class Builder {

        /**
         * The builder changes and returns this one instance, so changing the builder after build()
         * also changes the descriptor that was already built.
         */
        public final ScreenDescriptor sample;

        /**
         * Builder that will provide a new descriptor based on a <code>action</code> string.
         * @param action the action to be set to the constructed {@link ScreenDescriptor}
         */
        public Builder(String action) {
            this.sample = new ScreenDescriptor(action);
        }

        /**
         * Builder that will provide a new descriptor based on a <code>activityClazz</code> activity class.
         * @param activityClazz the activity to be set to the constructed {@link ScreenDescriptor}
         */
        public Builder(Class<? extends Activity> activityClazz) {
            this.sample = new ScreenDescriptor(activityClazz);
        }

        /**
         * Sets the <code>flags</code> to be used for the {@link Intent}.
         * @param flags an array of integer flags, the same way {@link Intent#setFlags(int)} would.
         * @return this builder instance to allow chaining calls.
         * @see Intent#setFlags(int)
         */
        public Builder setFlags(int... flags) {
            // The array is stored as given, not copied, so later changes by the caller show up in
            // the descriptor.
            this.sample.flags = flags;
            return this;
        }

        /**
         * Sets the optional fragment class.
         * @param fragmentClass the fragment class to be set to the constructed {@link ScreenDescriptor}
         * @return this builder instance to allow chaining calls.
         */
        public Builder setFragmentClass(Class<? extends Fragment> fragmentClass) {
            sample.fragmentClass = fragmentClass;
            return this;
        }

        /**
         * Sets the <code>cleanStack</code> property that will cause the stack to be cleaned first by navigation layer.
         * @param cleanStack <code>true</code> when the stack should be cleaned
         * @return this builder instance to allow chaining calls.
         */
        public Builder setCleanStack(boolean cleanStack) {
            sample.cleanStack = cleanStack;
            return this;
        }

        /**
         * Builds the new instance of {@link ScreenDescriptor} based on the provided parameters
         * @return the newly built screen descriptor
         */
        public ScreenDescriptor build() {
            return sample;
        }
    }

    /** action to start to get the {@link Intent} instance */
    public final String action;

    /** instead of providing action, provide explicit screen to navigate to */
    public final Class<? extends Activity> activityClass;

    /** optional fragment class */
    public Class<? extends Fragment> fragmentClass;

    /** list of intent flags to be applied for the intent */
    public int[] flags;

    /** clean the stack before navigating */
    public boolean cleanStack;

    /** new screen is expected to be on the right */
    public boolean targetOnRight = true;

    /**
     * Exactly one of action and activityClass is set; an empty or null action is rejected.
     */
    public ScreenDescriptor(String action) {
        if (TextUtils.isEmpty(action)) {
            throw new IllegalArgumentException("ACTION must be provided!");
        }
        this.action = action;
        this.activityClass = null;
    }

    /**
     * A null activity class is rejected, and action is left null.
     */
    public ScreenDescriptor(Class<? extends Activity> activityClass) {
        if (activityClass == null) {
            throw new IllegalArgumentException("Activity must be provided!");
        }
        this.activityClass = activityClass;
        this.action = null;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public int[] getFlags() {
        return flags;
    }

    public String getAction() {
        return action;
    }

    public boolean shouldClearStack() {
        return cleanStack;
    }

    public boolean isTargetOnRight() {
        return targetOnRight;
    }

    @Override
    public String toString() {
        return "ScreenDescriptor{" +
                "action='" + action + '\'' +
                ", activityClass=" + activityClass +
                ", fragmentClass=" + fragmentClass +
                ", flags=" + Arrays.toString(flags) +
                ", cleanStack=" + cleanStack +
                ", targetOnRight=" + targetOnRight +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class check, so a subclass is never equal to a ScreenDescriptor.
        if (o == null || ScreenDescriptor.class != o.getClass()) {
            return false;
        }

        final ScreenDescriptor that = (ScreenDescriptor) o;

        if (cleanStack != that.cleanStack) {
            return false;
        }
        if (targetOnRight != that.targetOnRight) {
            return false;
        }
        if (action != null ? !action.equals(that.action) : that.action != null) {
            return false;
        }
        if (activityClass != null ? !activityClass.equals(that.activityClass) : that.activityClass != null) {
            return false;
        }
        if (fragmentClass != null ? !fragmentClass.equals(that.fragmentClass) : that.fragmentClass != null) {
            return false;
        }
        // Flags are compared by their contents, so two separate arrays holding the same values
        // count as equal.
        return Arrays.equals(flags, that.flags);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with flags hashed by content, so equal descriptors have
        // equal hashes.
        int result = action != null ? action.hashCode() : 0;
        result = 31 * result + (activityClass != null ? activityClass.hashCode() : 0);
        result = 31 * result + (fragmentClass != null ? fragmentClass.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(flags);
        result = 31 * result + (cleanStack ? 1 : 0);
        result = 31 * result + (targetOnRight ? 1 : 0);
        return result;
    }
}
