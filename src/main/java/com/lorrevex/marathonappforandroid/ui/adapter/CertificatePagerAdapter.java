/*
 * Backs a ViewPager with one CertificateDetailFragment per certificate, built from the adapter's
 * own copy of the list; setCertificates replaces that copy and refreshes the pager.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.ui.fragment.CertificateDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a certificate, each its own detail fragment.
 */
public class CertificatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<CertificateModel> certificates = new ArrayList<>();

    public CertificatePagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen has its fragment resumed; neighbouring pages
        // stay created but not resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setCertificates(List<CertificateModel> certificates) {
        this.certificates.clear();
        // Copies the entries, so later changes to the caller's list don't change the pages until
        // setCertificates is called again.
        this.certificates.addAll(certificates);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CertificateDetailFragment.newInstance(certificates.get(position));
    }

    @Override
    public int getCount() {
        return certificates.size();
    }
}
