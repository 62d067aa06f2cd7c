package com.daldemex.hskj.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;

/**
 * Inflates the view binding that the subclass declares as a public field, assigns it and shows its
 * root. controller is the window's insets controller.
 */
public class BaseActivity extends AppCompatActivity {
    protected WindowInsetsControllerCompat controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateBinding(this, getLayoutInflater(), null).getRoot());
        controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
    }

    /**
     * Finds owner's public field of a ViewBinding type, inflates that binding and assigns it.
     */
    static ViewBinding inflateBinding(Object owner, LayoutInflater inflater, ViewGroup parent) {
        for (Field field : owner.getClass().getFields()) {
            if (!ViewBinding.class.isAssignableFrom(field.getType())) continue;
            try {
                ViewBinding binding = (ViewBinding) field.getType()
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                field.set(owner, binding);
                return binding;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot inflate " + field.getType().getName(), e);
            }
        }
        throw new IllegalStateException(owner.getClass().getName() + " declares no view binding");
    }
}
