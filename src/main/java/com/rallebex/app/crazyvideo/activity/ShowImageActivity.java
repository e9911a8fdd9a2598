/*
 * Image viewer that shows the drawable resource id passed as the "res" extra and finishes the
 * activity when the image is tapped.
 */
package com.rallebex.app.crazyvideo.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.base.BaseActivity;

public class ShowImageActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    public ImageView ivHead;

    @Override
    public void initView() {
        ivHead.setOnClickListener(v -> {
            finish();
        });
        // When the extra is missing, 0 is passed straight on to setImageResource.
        int res = getIntent().getIntExtra("res", 0);
        ivHead.setImageResource(res);
    }

    @Override
    public int getLayoutId() {
        return 2131427387;
    }
}
