package com.daldemex.hskj.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Inflates the view binding that the subclass declares as a public field, assigns it and returns
 * its root. controller is the window's insets controller.
 */
public class BaseFragment extends Fragment {
    protected WindowInsetsControllerCompat controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = requireActivity().getWindow();
        controller = WindowCompat.getInsetsController(window, window.getDecorView());
        return BaseActivity.inflateBinding(this, inflater, container).getRoot();
    }
}
