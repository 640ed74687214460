/*
 * Base RecyclerView adapter whose defaults create no holders, bind nothing and report zero items,
 * so a subclass such as NewDetailAdapter must override all three to show anything.
 */
package com.aldano.star.old.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目工程：Star
 * 类的功能 RecycleBaseAdapter
 */
public class RootBaseAdapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
