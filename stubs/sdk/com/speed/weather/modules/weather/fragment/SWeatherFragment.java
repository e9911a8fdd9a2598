// Stand-in for the weather SDK: the full weather page. With no weather service behind it, it shows
// a plain "Weather" placeholder and a settings entry.
package com.speed.weather.modules.weather.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SWeatherFragment extends Fragment {
    private View.OnClickListener settingsListener;
    private boolean showFeeds = true;

    public void setShowFeeds(boolean showFeeds) {
        this.showFeeds = showFeeds;
    }

    public void setOnSettingsClickListener(View.OnClickListener listener) {
        this.settingsListener = listener;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView settings = new TextView(inflater.getContext());
        settings.setText("Settings");
        settings.setGravity(Gravity.END);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsListener != null) {
                    settingsListener.onClick(v);
                }
            }
        });
        TextView weather = new TextView(inflater.getContext());
        weather.setText("Weather");
        weather.setGravity(Gravity.CENTER);
        root.addView(settings);
        root.addView(weather);
        return root;
    }
}
