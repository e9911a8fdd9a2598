/*
 * A tab fragment that hosts a novel fragment in its own layout slot. It passes its own pause and
 * resume on to that fragment as visibility hints. Back presses go to that fragment while it can go
 * back. The hosted fragment arrives through attachNovelFragment. When the view is created, a
 * PluginModule presenter is registered and started. Until a fragment is attached, the null checks
 * make pause, resume and back fall through to default behavior.
 */
package com.rallebex.app.crazyvideo.tab.novel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallebex.app.crazyvideo.R;
import com.lanrenor.lib_coin.tab.TabChildFragment;

import dl.NovelFragmentHost;
import dl.PluginModule;
import kotlin.jvm.internal.Intrinsics;

import iwangzha.com.novel.NovelAllFragment;

import java.util.HashMap;

/**
 * 小说tab，作为小说Fragment的容器，管理其生命周期
 */
public final class NovelProxy extends TabChildFragment implements NovelFragmentHost {
    public HashMap viewCache4;
    public NovelAllFragment novelFragment;

    public NovelProxy() {
        super(R.layout.fragment_novel_proxy);
    }


    @Override
    public void attachNovelFragment(NovelAllFragment fragment) {
        // Throws at once on a null fragment, before any transaction is begun.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // replace removes whatever already sits in the holder, so repeated attaches leave only the
        // latest fragment. commitAllowingStateLoss lets this run even after state is saved, and
        // the change may then be lost on restore.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentHolder, fragment)
                .commitAllowingStateLoss();
        // Commits run asynchronously, so this field can be set before the child is actually added.
        this.novelFragment = fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Null until attachNovelFragment runs; the hint mirrors this tab's own lifecycle.
        if (novelFragment != null) {
            novelFragment.setUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (novelFragment != null) {
            novelFragment.setUserVisibleHint(true);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Registration must come before getPresenter, which looks the presenter up by class.
        this.registerPresenters(new PluginModule[]{new PluginModule()});
        this.getPresenter(PluginModule.class).start();
    }

    /**
     * Returns true when the novel page consumed the press by going back inside itself.
     */
    @Override
    public boolean onBackPress() {
        // 小说页面内可后退时先在页面内后退
        if (this.novelFragment != null && this.novelFragment.canGoBack()) {
            NovelAllFragment fragment = this.novelFragment;
            if (fragment != null) {
                fragment.goBack();
            }

            return true;
        } else {
            return super.onBackPress();
        }
    }

    /**
     * Empties the map only if one exists; onDestroyView calls this after the view is torn down.
     */
    public void clearViewCache() {
        if (this.viewCache4 != null) {
            this.viewCache4.clear();
        }
    }

    @Override
    public boolean lightStatusBarTheme() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

}
