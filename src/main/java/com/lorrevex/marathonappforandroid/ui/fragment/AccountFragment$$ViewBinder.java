/*
 * Wires the account screen's layout into an AccountFragment instance for ButterKnife. bind looks
 * up thirty views by resource id, casts each one to the type of its matching field and stores it.
 * It also attaches a debouncing click listener to fourteen of those views, and every listener
 * forwards to the fragment's single onClick. unbind sets the same thirty fields back to null. Both
 * methods let the base fragment's binder run first. The fragment's @Bind and @OnClick annotations
 * must stay in step with the ids used here.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment$$ViewBinder;

/**
 * T is bounded by AccountFragment so every field and onClick referenced below resolves at compile
 * time, and the base binder is given the same T so its bindings stay in the chain.
 */
public class AccountFragment$$ViewBinder<T extends AccountFragment> extends MarathonBaseFragment$$ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind(this, rootView), and finder resolves ids
   * against it. target is final so the anonymous listeners below can capture it, which keeps the
   * fragment reachable from each clicked view while the listener stays set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first, so a failure in the base bindings stops binding before any of this class's
    // fields are assigned.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, using the third argument in its
    // message. A layout change that drops one of these ids therefore fails here at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    // castView casts to the declared type of the field, here a TextView. A view of another type
    // makes it throw with the same description, so the XML element type and the field type must
    // agree.
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.total_mileage, "field 'total_mileage'");
    target.total_mileage = finder.castView(view, R.id.total_mileage, "field 'total_mileage'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'my_name'");
    target.my_name = finder.castView(view, R.id.my_name, "field 'my_name'");
    // level_index is both a field and a click target, so its description names both, and the same
    // view reference is reused for the listener right after the cast.
    view = finder.findRequiredView(source, R.id.level_index, "field 'level_index' and method 'onClick'");
    target.level_index = finder.castView(view, R.id.level_index, "field 'level_index'");
    // DebouncingOnClickListener shares one enable flag across all its instances. After a click it
    // ignores further clicks on any debounced view until a re-enable posted to the view's queue
    // runs, so two quick taps on different rows open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // Every listener calls the same onClick, which picks its action by the clicked view's id.
        // A new clickable id needs both a listener here and a case in that switch.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.training_index_score, "field 'trainingScore'");
    target.trainingScore = finder.castView(view, R.id.training_index_score, "field 'trainingScore'");
    view = finder.findRequiredView(source, R.id.current_training_percent, "field 'currentTrainingPercent'");
    target.currentTrainingPercent = finder.castView(view, R.id.current_training_percent, "field 'currentTrainingPercent'");
    view = finder.findRequiredView(source, R.id.training_plus, "field 'trainingPlusTV'");
    target.trainingPlusTV = finder.castView(view, R.id.training_plus, "field 'trainingPlusTV'");
    view = finder.findRequiredView(source, R.id.bg_account_fragment_top, "field 'accountFragmentTopRL'");
    target.accountFragmentTopRL = finder.castView(view, R.id.bg_account_fragment_top, "field 'accountFragmentTopRL'");
    view = finder.findRequiredView(source, R.id.event_plus, "field 'eventPlusTV'");
    target.eventPlusTV = finder.castView(view, R.id.event_plus, "field 'eventPlusTV'");
    view = finder.findRequiredView(source, R.id.my_training_index_proress, "field 'trainingPB'");
    target.trainingPB = finder.castView(view, R.id.my_training_index_proress, "field 'trainingPB'");
    view = finder.findRequiredView(source, R.id.event_index_score, "field 'eventScore'");
    target.eventScore = finder.castView(view, R.id.event_index_score, "field 'eventScore'");
    view = finder.findRequiredView(source, R.id.current_event_percent, "field 'currentEventPercent'");
    target.currentEventPercent = finder.castView(view, R.id.current_event_percent, "field 'currentEventPercent'");
    view = finder.findRequiredView(source, R.id.my_event_index_proress, "field 'eventPB'");
    target.eventPB = finder.castView(view, R.id.my_event_index_proress, "field 'eventPB'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onClick'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar_bg, "field 'mImgAvatarBg'");
    target.mImgAvatarBg = finder.castView(view, R.id.img_avatar_bg, "field 'mImgAvatarBg'");
    view = finder.findRequiredView(source, R.id.two_view_total_distance, "field 'mTwoViewTotalDistance' and method 'onClick'");
    target.mTwoViewTotalDistance = finder.castView(view, R.id.two_view_total_distance, "field 'mTwoViewTotalDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.two_view_distance, "field 'mTwoViewDistance' and method 'onClick'");
    target.mTwoViewDistance = finder.castView(view, R.id.two_view_distance, "field 'mTwoViewDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.two_view_pb, "field 'mTwoViewPb' and method 'onClick'");
    target.mTwoViewPb = finder.castView(view, R.id.two_view_pb, "field 'mTwoViewPb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_record, "field 'mListRecord' and method 'onClick'");
    target.mListRecord = finder.castView(view, R.id.list_record, "field 'mListRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_score, "field 'mListScore' and method 'onClick'");
    target.mListScore = finder.castView(view, R.id.list_score, "field 'mListScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_tools, "field 'mListTools' and method 'onClick'");
    target.mListTools = finder.castView(view, R.id.list_tools, "field 'mListTools'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_sign_in, "field 'mListSignIn' and method 'onClick'");
    target.mListSignIn = finder.castView(view, R.id.list_sign_in, "field 'mListSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_achieve, "field 'mListAchieve' and method 'onClick'");
    target.mListAchieve = finder.castView(view, R.id.list_achieve, "field 'mListAchieve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_settings, "field 'mListSettings' and method 'onClick'");
    target.mListSettings = finder.castView(view, R.id.list_settings, "field 'mListSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_call, "field 'mListCall' and method 'onClick'");
    target.mListCall = finder.castView(view, R.id.list_call, "field 'mListCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_about, "field 'mListAbout' and method 'onClick'");
    target.mListAbout = finder.castView(view, R.id.list_about, "field 'mListAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The email icon and its dot get no click listener here; the fragment only toggles the dot's
    // visibility from its message and push handling.
    view = finder.findRequiredView(source, R.id.iv_my_email_logo, "field 'mEmailLogo'");
    target.mEmailLogo = finder.castView(view, R.id.iv_my_email_logo, "field 'mEmailLogo'");
    view = finder.findRequiredView(source, R.id.iv_my_email_logo_dot, "field 'mEmailLogoDot'");
    target.mEmailLogoDot = finder.castView(view, R.id.iv_my_email_logo_dot, "field 'mEmailLogoDot'");
    view = finder.findRequiredView(source, R.id.line_email, "field 'lineEmail' and method 'onClick'");
    target.lineEmail = finder.castView(view, R.id.line_email, "field 'lineEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The last field bound is the second dot, which the fragment's push receiver shows in place of
    // mEmailLogoDot.
    view = finder.findRequiredView(source, R.id.iv_my_email_logo_dot_one, "field 'iv_my_email_logo_dot_one'");
    target.iv_my_email_logo_dot_one = finder.castView(view, R.id.iv_my_email_logo_dot_one, "field 'iv_my_email_logo_dot_one'");
  }

  /**
   * Clearing the fields drops the fragment's references to the view tree, so the tree can be
   * collected while the fragment instance itself lives on.
   */
  @Override public void unbind(T target) {
    // The base binder's fields are cleared first, in the same order bind used.
    super.unbind(target);

    // Exactly the thirty fields assigned in bind are nulled. The click listeners stay attached to
    // the views themselves, and any code reading these fields afterwards sees null.
    target.level = null;
    target.total_mileage = null;
    target.my_name = null;
    target.level_index = null;
    target.trainingScore = null;
    target.currentTrainingPercent = null;
    target.trainingPlusTV = null;
    target.accountFragmentTopRL = null;
    target.eventPlusTV = null;
    target.trainingPB = null;
    target.eventScore = null;
    target.currentEventPercent = null;
    target.eventPB = null;
    target.mImgAvatar = null;
    target.mImgAvatarBg = null;
    target.mTwoViewTotalDistance = null;
    target.mTwoViewDistance = null;
    target.mTwoViewPb = null;
    target.mListRecord = null;
    target.mListScore = null;
    target.mListTools = null;
    target.mListSignIn = null;
    target.mListAchieve = null;
    target.mListSettings = null;
    target.mListCall = null;
    target.mListAbout = null;
    target.mEmailLogo = null;
    target.mEmailLogoDot = null;
    target.lineEmail = null;
    target.iv_my_email_logo_dot_one = null;
  }
}
