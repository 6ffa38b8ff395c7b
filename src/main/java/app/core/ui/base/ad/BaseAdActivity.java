package app.core.ui.base.ad;

import android.app.AlertDialog;
import android.os.Bundle;

import java.util.List;
import java.util.logging.Level;

import m.a.a.m_2;
import m.a.a.o;
import m.a.a.p;
import m.a.a.q;

import org.greenrobot.eventbus.ThreadMode;

import app.core.ui.base.activity.BaseActivity;

/**
 * Base for screens that put an action behind a full-screen ad; subclasses override onAdFinished to
 * continue once the ad flow ends.
 */
public abstract class BaseAdActivity extends BaseActivity {

    /**
     * Static because AdClosedEvent reaches every registered ad activity, and this name picks which
     * one resumes.
     */
    public static String currentActivityName;

    public boolean adShowing = false;


    /**
     * When ad-free, onAdFinished runs at once; otherwise it runs when an AdClosedEvent reaches
     * this activity.
     */
    public void showAd() {
        if (AdConfig.adFree) {
            onAdFinished();
        } else {
            currentActivityName = getClass().getName();

            // A non-zero mode shows the ad without asking; mode 0 asks first through a dialog.
            if (AdConfig.adMode != 0) {
                FullScreenAdManager adManager = FullScreenAdManager.getInstance();
                adManager.activity = this;
                if (adManager.adNative != null && !AdConfig.adFree) {
                    // only every (interval + 1)-th call shows an ad
                    int count = AdConfig.adCount;
                    if (count == 0) {
                        count++;
                        AdConfig.adCount = count;
                        adManager.showFullScreenAd();
                        return;
                    }
                    count++;
                    AdConfig.adCount = count;
                    // With adInterval 2: call 1 shows (count 0 to 1), call 2 gives 2, call 3 gives
                    // 3 and resets to 0, call 4 shows again, so one ad per three calls.
                    if (count == AdConfig.adInterval + 1) {
                        AdConfig.adCount = 0;
                    }
                }
                // Reached when no ad is due or there is no ad client; the event still finishes the
                // flow.
                adManager.notifyAdClosed();
            } else {
                FullScreenAdManager adManager = FullScreenAdManager.getInstance();
                adManager.activity = this;
                if (adManager.adNative != null && !AdConfig.adFree) {
                    int count = AdConfig.adCount;
                    if (count == 0) {
                        // ask the user before showing the ad; the counter advances on confirmation
                        new AlertDialog.Builder(adManager.activity).setTitle("提示")
                                .setMessage("观看广告可以解锁所有功能哦！")
                                .setIcon(2131492865).setCancelable(false)
                                .setPositiveButton("观看广告", new WatchAdClickListener(adManager))
                                .setNegativeButton("取消", new CancelClickListener(adManager)).create().show();
                        return;
                    }
                    count++;
                    AdConfig.adCount = count;
                    if (count == AdConfig.adInterval + 1) {
                        AdConfig.adCount = 0;
                    }
                }
                adManager.notifyAdClosed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register this activity with the event bus
        m.a.a.c eventBus = m.a.a.c.b();
        Class<?> subscriberClass = getClass();
        p methodFinder = eventBus.i;
        // Results are cached per class in p.a, so the lookup below runs only on the first create
        // of each subclass.
        List<o> subscriberMethods = p.a.get(subscriberClass);
        if (subscriberMethods == null) {
            p.a findState = methodFinder.c();
            findState.e = subscriberClass;
            findState.f = false;
            findState.g = null;
            // Repeats until findState.e is null; the error text below shows super classes are
            // searched too.
            while (findState.e != null) {
                m.a.a.r.a info = findState.g;
                m.a.a.r.a superInfo;
                if (info != null && info.c() != null) {
                    superInfo = findState.g.c();
                    // Precomputed info is used only when it belongs to the class now being
                    // examined.
                    if (findState.e != superInfo.b()) {
                        superInfo = null;
                    }
                } else {
                    superInfo = null;
                }
                findState.g = superInfo;
                if (superInfo != null) {
                    for (o method : superInfo.a()) {
                        if (findState.a(method.a, method.c)) {
                            findState.a.add(method);
                        }
                    }
                } else {
                    methodFinder.a(findState);
                }
                findState.c();
            }
            subscriberMethods = methodFinder.b(findState);
            // Cannot trigger for subclasses while adClose and adDialogClose stay annotated here.
            if (subscriberMethods.isEmpty()) {
                throw new m.a.a.e_2("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            p.a.put(subscriberClass, subscriberMethods);
        }
        // Done under the bus lock so it cannot interleave with the removal in onDestroy.
        synchronized (eventBus) {
            for (o method : subscriberMethods) {
                eventBus.j(this, method);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister this activity from the event bus
        m.a.a.c eventBus = m.a.a.c.b();
        synchronized (eventBus) {
            List eventTypes = eventBus.b.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = eventBus.a_4.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // i and size step back after a removal, so the element shifted into slot i
                        // is still checked.
                        for (int i = 0; i < size; i++) {
                            q subscription = (q) subscriptions.get(i);
                            if (subscription.a == this) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.b.remove(this);
            } else {
                // Destroying an activity that was never registered only logs a warning.
                eventBus.p.a(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void adClose(AdClosedEvent event) {
        // Every registered activity gets this event; only the class that last called showAd
        // resumes, and clearing the name makes a repeated event do nothing.
        if (getClass().getName().equals(currentActivityName)) {
            currentActivityName = null;
            onAdFinished();
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogClosedEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onAdFinished() {

    }
}
