/*
 * Chooses and builds the binding object for an inflated layout from the tag on the layout's root
 * view. getDataBinder reads that tag as text and matches it against one fixed tag per bound
 * layout. It then passes the same root to the matching binding's constructor, which finds the
 * layout's child views by id. The class keeps no state between calls, so every successful call
 * returns a new binding. The tag alone decides the class, and nothing here checks that the root's
 * children fit it.
 */
package android.databinding;

import android.view.View;

import com.app.bigspin.databinding.ActivityCheckQuizBinding;
import com.app.bigspin.databinding.ActivityExitBinding;
import com.app.bigspin.databinding.ActivityImpressionBinding;
import com.app.bigspin.databinding.ActivityLoginBinding;
import com.app.bigspin.databinding.ActivityMainBinding;
import com.app.bigspin.databinding.ActivityQuizBinding;
import com.app.bigspin.databinding.ActivityQuizResultBinding;
import com.app.bigspin.databinding.ActivitySplashBinding;
import com.app.bigspin.databinding.ActivityThankYouBinding;
import com.app.bigspin.databinding.FragmentEarnMoreBinding;
import com.app.bigspin.databinding.FragmentInviteBinding;
import com.app.bigspin.databinding.FragmentLeaderBoardBinding;
import com.app.bigspin.databinding.FragmentPreviousWinnerBinding;
import com.app.bigspin.databinding.FragmentProfileBinding;
import com.app.bigspin.databinding.FragmentQuizBinding;
import com.app.bigspin.databinding.FragmentRedeemHistoryBinding;
import com.app.bigspin.databinding.FragmentRedeemNowBinding;
import com.app.bigspin.databinding.FragmentSpinBinding;
import com.app.bigspin.databinding.FragmentTabsBinding;
import com.app.bigspin.databinding.FragmentTncBinding;
import com.app.bigspin.databinding.ImpressionBinding;
import com.app.bigspin.databinding.LeaderboardListItemBinding;
import com.app.bigspin.databinding.MenuLayoutBinding;
import com.app.bigspin.databinding.NotificationFragmentBinding;
import com.app.bigspin.databinding.NotificationListItemBinding;
import com.app.bigspin.databinding.OfferItemBinding;
import com.app.bigspin.databinding.QuizResultDialogBinding;
import com.app.bigspin.databinding.RedeemHistoryListItemBinding;
import com.app.bigspin.databinding.ReferralDialogBinding;
import com.app.bigspin.databinding.SpinGetDialogBinding;
import com.app.bigspin.databinding.SpinRewardDialogBinding;
import com.app.bigspin.databinding.WinnerListItemBinding;
import com.app.bigspin.databinding.WithdrawDialogBinding;

/**
 * The app's layout-to-binding mapper, the class the data-binding compiler would generate: the root
 * of each bound layout carries the tag "layout/<name>_0".
 */
class DataBinderMapper {

    /**
     * The root must not be null, because getTag is called on it before any case is tried. For an
     * unknown tag, the tag is read a second time only to build the error message.
     */
    static ViewDataBinding getDataBinder(View root) {
        // String.valueOf turns the tag object into text through its toString. A null tag becomes
        // the text "null", which matches no case and reaches the default instead of throwing here.
        // A String switch compares with equals, so a match must be exact and case-sensitive:
        // "layout/fragment_spin_0" selects FragmentSpinBinding, while "layout/fragment_spin"
        // without the _0 suffix, or "Layout/fragment_spin_0", falls through.
        switch (String.valueOf(root.getTag())) {
            case "layout/activity_check_quiz_0":
                return new ActivityCheckQuizBinding(root);
            case "layout/activity_exit_0":
                return new ActivityExitBinding(root);
            case "layout/activity_impression_0":
                return new ActivityImpressionBinding(root);
            // This tag leads to ImpressionBinding, a separate class from ActivityImpressionBinding
            // above, although both tags begin with layout/activity_impression; the two cases
            // differ only by the second "impression" in the text.
            case "layout/activity_impression_impression_0":
                return new ImpressionBinding(root);
            case "layout/activity_login_0":
                return new ActivityLoginBinding(root);
            case "layout/activity_main_0":
                return new ActivityMainBinding(root);
            case "layout/activity_quiz_0":
                return new ActivityQuizBinding(root);
            case "layout/activity_quiz_result_0":
                return new ActivityQuizResultBinding(root);
            case "layout/activity_splash_0":
                return new ActivitySplashBinding(root);
            case "layout/activity_thank_you_0":
                return new ActivityThankYouBinding(root);
            case "layout/fragment_earn_more_0":
                return new FragmentEarnMoreBinding(root);
            case "layout/fragment_invite_0":
                return new FragmentInviteBinding(root);
            case "layout/fragment_leader_board_0":
                return new FragmentLeaderBoardBinding(root);
            case "layout/fragment_previous_winner_0":
                return new FragmentPreviousWinnerBinding(root);
            case "layout/fragment_profile_0":
                return new FragmentProfileBinding(root);
            case "layout/fragment_quiz_0":
                return new FragmentQuizBinding(root);
            case "layout/fragment_redeem_history_0":
                return new FragmentRedeemHistoryBinding(root);
            case "layout/fragment_redeem_now_0":
                return new FragmentRedeemNowBinding(root);
            case "layout/fragment_spin_0":
                return new FragmentSpinBinding(root);
            case "layout/fragment_tabs_0":
                return new FragmentTabsBinding(root);
            case "layout/fragment_tnc_0":
                return new FragmentTncBinding(root);
            case "layout/leaderboard_list_item_0":
                return new LeaderboardListItemBinding(root);
            case "layout/menu_layout_0":
                return new MenuLayoutBinding(root);
            case "layout/notification_fragment_0":
                return new NotificationFragmentBinding(root);
            case "layout/notification_list_item_0":
                return new NotificationListItemBinding(root);
            case "layout/offer_item_0":
                return new OfferItemBinding(root);
            case "layout/quiz_result_dialog_0":
                return new QuizResultDialogBinding(root);
            case "layout/redeem_history_list_item_0":
                return new RedeemHistoryListItemBinding(root);
            case "layout/referral_dialog_0":
                return new ReferralDialogBinding(root);
            case "layout/spin_get_dialog_0":
                return new SpinGetDialogBinding(root);
            case "layout/spin_reward_dialog_0":
                return new SpinRewardDialogBinding(root);
            case "layout/winner_list_item_0":
                return new WinnerListItemBinding(root);
            case "layout/withdraw_dialog_0":
                return new WithdrawDialogBinding(root);
            // Every tag not listed, a null tag included, ends in IllegalArgumentException with the
            // tag appended to the message, so a newly bound layout needs its own case above before
            // it can pass through this method.
            default:
                throw new IllegalArgumentException("View is not a binding layout: " + root.getTag());
        }
    }
}
