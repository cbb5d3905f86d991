// Stand-in for SwipeToReply (com.capybaralabs:swipetoreply), which the registry does not serve; see
// SwipeController.
package com.capybaralabs.swipetoreply;

public interface ISwipeControllerActions {
    void showReplyUI(int position);
}
