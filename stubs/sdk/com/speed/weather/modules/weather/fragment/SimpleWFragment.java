// Stand-in for the weather SDK: the one-line weather summary. With no weather service behind it, it
// shows a plain "Weather" placeholder; a tap goes to the host's listener and each refresh (there is
// nothing to fetch) completes at once.
package com.speed.weather.modules.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SimpleWFragment extends Fragment {
    private View.OnClickListener clickListener;
    private Function0<Unit> refreshCompleteListener;

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setRefreshCompleteListener(Function0<Unit> listener) {
        this.refreshCompleteListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("Weather");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshCompleteListener != null) {
            refreshCompleteListener.invoke();
        }
    }
}
