/*
 * Account tab: shows the user's name and avatar from the login provider, a coin banner, a
 * daily-sign panel and task groups, all fed by an AccountPresenter. onViewCreated wires the click
 * handlers and registers the presenter. onStart, and each tab resume with a non-null tag, ask the
 * presenter to load the account, and results come back through the AccountView callbacks.
 * onAccountData binds the data and renders tasks, and when the sign status is 1 it requests a
 * sign, whose result reloads the account and shows DaySignDialog.
 */
package com.rallebex.lib.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rallebex.app.crazyvideo.core.components.SchemeFilterActivity;
import com.rallebex.app.crazyvideo.core.mvp.AbsMvpDialogFragment;
import com.rallebex.app.crazyvideo.core.mvp.AbsMvpFragment;
import com.rallebex.app.crazyvideo.core.providers.ILoginProvider;
import com.rallebex.app.crazyvideo.core.tab.TabChildFragment;
import com.rallebex.lib.account.settings.SettingsActivity;
import com.rallebex.lib.account.widget.DaySignView;
import com.rallebex.lib.account.widget.MyCoinBannerView;
import com.rallebex.lib.account.widget.TaskGroup;
import com.rallebex.lib.account.withdraw.WithdrawActivity;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.rallebex.lib.imageloader.PicView;

import dl.AccountContract;
import dl.AccountPresenter;
import dl.AppClient;
import dl.ClickTracker;
import dl.CoinRewardDialog;
import dl.CollectionUtils;
import dl.DensityUtils;
import dl.Function1;
import dl.Intrinsics;
import dl.LambdaBase;
import dl.Logger;
import dl.Navigator;
import dl.ProviderManager;
import dl.Unit;
import dl.UserInfo;

import java.util.HashMap;
import java.util.List;

public final class TabAccountFragment
        extends TabChildFragment
        implements AccountContract.AccountView
{
    @Override
    public void onCoinReward(long score, String title) {
        Intrinsics.f(title, "title");
        // A reward that arrives while the fragment has no context is dropped without showing
        // anything.
        Context context = this.getContext();
        if (context != null) {
            Context con = context;
            Intrinsics.b(con, "it");
            // The title gets the Chinese suffix for coins earned, and the amount reads as a plus
            // sign, the score and the word for coins; a score of 50 gives "+50金币".
            CoinRewardDialog dialog = new CoinRewardDialog(con, title + "获得金币", "+" + score + "金币");
            dialog.show();
        }

    }

    @Override
    public void onSignResult(AccountContract.SignResult ret) {
        Intrinsics.f(ret, "ret");
        ((AccountPresenter)AbsMvpFragment.presenterOf(this, AccountPresenter.class)).loadAccount();
        AbsMvpDialogFragment fragment = (AbsMvpDialogFragment)(new DaySignDialog(ret));
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.b(manager, "childFragmentManager");
        fragment.show(manager);
    }

    @Override
    public void onTabResumed(String tag) {
        super.onTabResumed(tag);
        // A null tag skips the reload. onStart also loads, so a resume can lead to a second load
        // request.
        if (tag != null) {
            ((AccountPresenter)AbsMvpFragment.presenterOf(this, AccountPresenter.class)).loadAccount();
        }

    }

    /**
     * Both load callbacks are empty, so this tab shows no progress indicator.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onAccountData(AccountContract.AccountData ret) {
        Intrinsics.f(ret, "ret");
        Logger.e("minglu", "");
        ConstraintLayout group = (ConstraintLayout)this.findCachedView(R.id.group);
        Intrinsics.b(group, "group");
        // The content group is made visible each time data arrives and is never hidden again in
        // this class.
        group.setVisibility(View.VISIBLE);
        ((MyCoinBannerView)this.findCachedView(R.id.mycoin_view)).setData(ret.getCoinInfo());
        ((DaySignView)this.findCachedView(R.id.day_task)).setData(ret.getDaySign());
        // Type 1 opens the task's jump link, type 2 is handled by the presenter.
        final class TaskClickHandler extends LambdaBase implements Function1 {
            public final void handle(AccountContract.TaskItem it) {
                Intrinsics.f(it, "it");
                int type = it.getType();
                if (type != 1) {
                    if (type == 2) {
                        ((AccountPresenter)AbsMvpFragment.presenterOf(TabAccountFragment.this, AccountPresenter.class)).handleTask(it);
                    }
                } else {
                    // An empty jump link is ignored. A non-empty one is parsed into a Uri and
                    // opened by SchemeFilterActivity's router, but only while the fragment has a
                    // context. Task types other than 1 and 2 do nothing.
                    if (it.getJump().length() > 0) {
                        Context context;
                        if ((context = TabAccountFragment.this.getContext()) != null) {
                            Context con = context;
                            SchemeFilterActivity.SchemeRouter router = SchemeFilterActivity.Companion;
                            Intrinsics.b(con, "con");
                            Uri uri = Uri.parse(it.getJump());
                            Intrinsics.b(uri, "Uri.parse(it.jump)");
                            router.openUri(con, uri);
                        }

                    }
                }
            }

            /**
             * Bridge from the untyped Function1 call: it casts the argument to TaskItem, so
             * renderTasks must only pass task items.
             */
            @Override
            public Object invoke(Object o) {
                handle((AccountContract.TaskItem) o);
                return Unit.a;
            }

            public TaskClickHandler() {
                super(1);
            }
        }
        this.renderTasks(ret.getTaskGroups(), new TaskClickHandler());
        // Status 1 makes the fragment send a sign request as soon as the data arrives, with no
        // user tap.
        if (ret.getDaySign().getStatus() == 1) {
            ((AccountPresenter)AbsMvpFragment.presenterOf(this, AccountPresenter.class)).sign();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AccountPresenter)AbsMvpFragment.presenterOf(this, AccountPresenter.class)).loadAccount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ImageView)this.findCachedView(R.id.settings)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ClickTracker.trackClick(clicked);
                // Opens SettingsActivity with the fragment's current context.
                TabAccountFragment.this.startActivity(new Intent(TabAccountFragment.this.getContext(), SettingsActivity.class));
            }
        }));
        TextView nameView = (TextView)this.findCachedView(R.id.name);
        Intrinsics.b(nameView, "name");
        String name;
        ILoginProvider provider = ProviderManager.getLoginProvider();
        // Labeled block: a null provider, user info or name falls through to the empty string, so
        // the TextView never receives null.
        nameLookup: {
            if (provider != null) {
                UserInfo userInfo;
                if ((userInfo = provider.getUserInfo()) != null) {
                    String userName;
                    if ((userName = userInfo.getName()) != null) {
                        name = userName;
                        break nameLookup;
                    }
                }
            }

            name = "";
        }

        nameView.setText((CharSequence)name);
        PicView picView = (PicView)this.findCachedView(R.id.pic_view);
        String avatar;
        ILoginProvider avatarProvider = ProviderManager.getLoginProvider();
        // Same fallback for the avatar: with no provider, no user info or no avatar URL, load gets
        // an empty string.
        avatarLookup: {
            if (avatarProvider != null) {
                UserInfo avatarInfo;
                if ((avatarInfo = avatarProvider.getUserInfo()) != null) {
                    String avatarUrl;
                    if ((avatarUrl = avatarInfo.getAvatar()) != null) {
                        avatar = avatarUrl;
                        break avatarLookup;
                    }
                }
            }

            avatar = "";
        }

        picView.load(avatar);
        // Registered in onViewCreated, which runs before onStart, where loadAccount reaches the
        // presenter through presenterOf.
        this.registerPresenters(new AccountPresenter[]{(AccountPresenter)(new AccountPresenter())});
        ((MyCoinBannerView)this.findCachedView(R.id.mycoin_view)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ClickTracker.trackClick(clicked);
                Navigator navigator = Navigator.INSTANCE;
                Fragment fragment = TabAccountFragment.this;
                fragment.startActivity(new Intent(fragment.getContext(), WithdrawActivity.class));
            }
        }));
    }

    /**
     * Reuses the TaskGroup children of task_group: it adds views until there are as many as there
     * are groups and never removes any. Each child at an index is then bound to the task group at
     * that index, and the rest are hidden. For example, 3 groups and 5 children give a negative
     * len, so nothing is added and children 3 and 4 are hidden; 4 groups and 2 children add two
     * views.
     */
    public final void renderTasks(List<AccountContract.TaskGroupData> tasks, Function1<? super AccountContract.TaskItem, Unit> onTaskClick) {
        Context context;
        // When detached there is no context to build views with, so nothing is rendered.
        if ((context = this.getContext()) != null) {
            int size = tasks.size();
            LinearLayout taskGroup = (LinearLayout)this.findCachedView(R.id.task_group);
            Intrinsics.b(taskGroup, "task_group");
            int len = size - taskGroup.getChildCount();

            // Add the missing group views so there is one per task group.
            for (int i = 0; i < len; ++i) {
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(-1, -2);
                Context it = (Context)context;
                Intrinsics.b(it, "it");
                TaskGroup group = new TaskGroup(it);
                group.setRadius(this.taskRadius);
                // setElevation exists only from API 21, so older devices get the radius and
                // margins alone.
                if (Build.VERSION.SDK_INT >= 21) {
                    group.setElevation(this.taskElevation);
                }

                LinearLayout.LayoutParams params = para;
                // Margins go on the left, right and bottom but not the top, so one taskMargin
                // separates stacked groups.
                params.leftMargin = this.taskMargin;
                params.rightMargin = this.taskMargin;
                params.bottomMargin = this.taskMargin;
                ((LinearLayout)this.findCachedView(R.id.task_group)).addView((View)group, (ViewGroup.LayoutParams)para);
            }

            taskGroup = (LinearLayout)this.findCachedView(R.id.task_group);
            Intrinsics.b(taskGroup, "task_group");
            int childCount = taskGroup.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                AccountContract.TaskGroupData task = (AccountContract.TaskGroupData)CollectionUtils.getOrNull(tasks, index);
                View itemView = ((LinearLayout)this.findCachedView(R.id.task_group)).getChildAt(index);
                TaskGroup taskView;
                // When no task comes back for this index, or the child is not a TaskGroup, the
                // child is hidden in the else branch.
                if (task != null && itemView instanceof TaskGroup) {
                    taskView = (TaskGroup)itemView;
                    if (!taskView.bindGroup(task, onTaskClick)) {
                        taskView.setVisibility(View.VISIBLE);
                    } else {
                        taskView.setVisibility(View.GONE);
                    }
                } else {
                    Intrinsics.b(itemView, "itemView");
                    itemView.setVisibility(View.GONE);
                }
            }

        }
    }

    // Finds a view by id, caching the lookup.
    public View findCachedView(int i) {
        // Built on first lookup; clearViewCache skips the clear while it is still null.
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache9.get(i)) == null) {
            View root;
            // Returns null while the fragment has no view, so callers that chain a call onto the
            // result need the view to exist.
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(i);
            this.viewCache9.put(i, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache;
        if ((cache = this.viewCache9) != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * The dp values, 7 for margin, 10 for radius and 4 for elevation, are converted once here
     * through the application context from AppProxy, because no fragment context exists yet during
     * construction.
     */
    public TabAccountFragment() {
        super(R.layout.account_fragment_account);
        AppClient client = AppProxy.getClient();
        Intrinsics.b(client, "AppProxy.getClient()");
        this.taskMargin = DensityUtils.dp2px((Context)client.getApplicationContext(), 7.0F);
        client = AppProxy.getClient();
        Intrinsics.b(client, "AppProxy.getClient()");
        this.taskRadius = DensityUtils.dp2px((Context)client.getApplicationContext(), 10.0F);
        client = AppProxy.getClient();
        Intrinsics.b(client, "AppProxy.getClient()");
        this.taskElevation = DensityUtils.dp2px((Context)client.getApplicationContext(), 4.0F);
    }

    public HashMap viewCache9;

    /**
     * Pixel sizes shared by every TaskGroup that renderTasks creates.
     */
    public final float taskElevation;

    public final float taskRadius;

    public final int taskMargin;
}
