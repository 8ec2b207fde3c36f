package com.lorrevex.marathonappforandroid.ui.fragment;

import com.lorrevex.marathonappforandroid.model.GradeModel;

import rx.Subscriber;

/**
 * Shows the user's grade on the account tab; without one (not logged in, or no answer) the grade
 * reads zero.
 */
class GradeSubscriber extends Subscriber<GradeModel> {

    private final AccountFragment fragment;

    GradeSubscriber(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(GradeModel grade) {
        if (grade == null || !fragment.isAdded()) {
            return;
        }
        fragment.gradeModel = grade;
        fragment.applyGrade();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.isAdded()) {
            fragment.showEmptyGrades();
        }
    }
}
