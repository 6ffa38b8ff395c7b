/*
 * Shows a two-column grid of classifies and, unless AdConfig.closeAd is set, points the shared
 * FullScreenAdManager at this activity and requests a full-screen video ad and a banner ad. A
 * classify tap stores selectedClassifyName and the add button clears it; both then call showAd.
 * onAdFinished reads that field to open either ClassifyListActivity with the name or
 * ModifyActivity in add state. Views are looked up through findCachedView, which remembers each
 * findViewById result by id.
 */
package com.lanralia.ezi.lmj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.Classify;

import common.app.util.AppUtils;

import app.core.ui.base.ad.AdConfig;
import app.core.ui.base.ad.AdDialogClosedEvent;
import app.core.ui.base.ad.BannerAdListener;
import app.core.ui.base.ad.BaseAdActivity;
import app.core.ui.base.ad.FullScreenAdManager;
import app.core.ui.base.ad.InterstitialAdListener;
import app.core.ui.base.adapter.ClassifyAdapter;
import app.core.ui.base.listener.ClassifyClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 首页
 */
public final class MainActivity extends BaseAdActivity {
    public HashMap viewCache;
    /**
     * Empty means no classify is pending; onAdFinished resets it after use, so a later ad started
     * by the add button leads to ModifyActivity.
     */
    public String selectedClassifyName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ClassifyAdapter adapter = new ClassifyAdapter();
        // The tap only records the name; navigation waits for onAdFinished.
        adapter.itemListener = new ClassifyClickListener() {
            @Override
            public void onItemClick(Object item) {
                Classify classify = (Classify) item;
                selectedClassifyName = classify.getClassifyName();
                showAd();
            }
        };
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_main);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // 加载全屏视频广告和横幅广告
        if (!AdConfig.closeAd) {
            FullScreenAdManager manager = FullScreenAdManager.getInstance();
            // The manager is a shared singleton, so its activity is reassigned before each load to
            // target this screen.
            manager.activity = this;
            manager.loadFullScreenAd(false);
            FrameLayout bannerView = (FrameLayout) findCachedView(R.id.bannerView);
            if (!AdConfig.closeAd && AdConfig.vacation != 0) {
                adShowing = true;
                FullScreenAdManager fullScreenManager = FullScreenAdManager.getInstance();
                fullScreenManager.activity = this;
                if (fullScreenManager.adNative != null && !AdConfig.closeAd) {
                    // AdConfig.showCount is a static counter shared across screens. A video is
                    // requested only when it is 0; other calls advance it until it reaches
                    // baiduCount + 1, where it wraps to 0. With baiduCount = 2, successive calls
                    // see 0 (load, now 1), 1 (skip, now 2), 2 (skip, now 3, reset to 0), then 0
                    // again, so one load per three calls.
                    int count = AdConfig.showCount;
                    if (count == 0) {
                        AdConfig.showCount = count + 1;
                        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.vivoId)
                                .setDownloadType(AdConfig.vacation == 0 ? 1 : 0)
                                .setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1)
                                .build();
                        fullScreenManager.adNative.loadFullScreenVideoAd(slot, new InterstitialAdListener(fullScreenManager));
                    } else {
                        // 按间隔计数，本次不展示全屏广告
                        if ((AdConfig.showCount = count + 1) == AdConfig.baiduCount + 1) {
                            AdConfig.showCount = 0;
                        }
                        // Posted whenever no video is requested here, so listeners of this event
                        // are notified on the skip paths too.
                        EventBus.getDefault().post(new AdDialogClosedEvent());
                    }
                } else {
                    EventBus.getDefault().post(new AdDialogClosedEvent());
                }
            }
            if (!AdConfig.closeAd) {
                FullScreenAdManager bannerManager = FullScreenAdManager.getInstance();
                bannerManager.activity = this;
                if (!AdConfig.closeAd) {
                    // Asks for three 600×90 express banners and hands bannerView to
                    // BannerAdListener.
                    AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.xiaomiId).setSupportDeepLink(true)
                            .setDownloadType(AdConfig.vacation == 0 ? 1 : 0).setAdCount(3)
                            .setExpressViewAcceptedSize(600.0F, 90.0F)
                            .build();
                    bannerManager.adNative.loadBannerExpressAd(slot, new BannerAdListener(bannerManager, bannerView));
                }
            }
        }
    }

    @Override
    public void onAdFinished() {
        // A non-empty name means the ad followed a classify tap: the name goes to
        // ClassifyListActivity under key "data" and is then cleared.
        if (selectedClassifyName.length() > 0) {
            // 把选中的分类名称传给 ClassifyListActivity
            Bundle bundle = new Bundle();
            bundle.putString("data", selectedClassifyName);
            startActivity(ClassifyListActivity.class, bundle);
            selectedClassifyName = "";
        } else {
            // 传递参数state，通知页面进入新增状态
            Bundle bundle = new Bundle();
            bundle.putString("state", "add");
            startActivity(ModifyActivity.class, bundle);
        }
    }

    /**
     * 单击事件
     */
    public final void onViewClicked(View view) {
        if (view == findCachedView(R.id.iv_main_add)) {
            // A classify tap whose ad prompt was cancelled is dropped, so the ad ends in
            // ModifyActivity.
            selectedClassifyName = "";
            showAd();
        } else if (view == findCachedView(R.id.iv_main_setting)) {
            startActivity(SettingActivity.class);
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are boxed ints; a null lookup is stored, but since get then returns null it is
        // looked up again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // The dialog is given DialogDismissListener.instance, whose onClick exits the whole app
        // through AppManager.
        AppUtils.buildConfirmDialog(this, R.string.exit_tip, DialogDismissListener.instance).show();
    }
}
