/*
 * Splash screen that first fetches ad settings from a remote config endpoint into AdConfig's
 * static fields, then schedules LaunchTask one second later. Config is requested by app-name key
 * once an app name and huawei id are known from an earlier fetch in the same process, and by
 * package key otherwise. A failed request is retried until retryCount passes 2. loadSplashAd asks
 * the ad SDK for a full-screen splash sized to the display; every error, skip, time-over or
 * timeout ends in openLogin. Both requests are bound to ON_DESTROY so their callbacks stop once
 * the screen is destroyed.
 */
package com.lanralia.ezi.lmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.LifecycleScope;
import com.rxjava.rxlife.ObservableLife;
import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.AdConfigModel;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import lib.ads.manager.AdManagerHolder;

import app.core.ui.base.activity.BaseActivity;
import app.core.ui.base.ad.AdConfig;
import app.core.ui.base.callback.LaunchTask;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {
	/**
	 * Shared by both loaders and never reset. Errors seen with values 1, 2 and 3 give retry,
	 * retry, then proceed, so three attempts in all.
	 */
	public int retryCount = 1;

	/**
	 * Set in initView; it stays null when the screen finishes at once because it was only brought
	 * to the front.
	 */
	public FrameLayout splashContainer;

	/**
	 * Without an ad code id, ads are marked closed before LaunchTask runs, one second later.
	 */
	public static void proceed(LauncherActivity activity) {
		if (TextUtils.isEmpty(AdConfig.huaweiId)) {
			AdConfig.closeAd = true;
		}
		new Handler().postDelayed(new LaunchTask(activity), 1000L);
	}

	/**
	 * Reached from every terminal splash callback: error, skip, time over and load timeout. Once
	 * the screen is finishing (left with back, or login already opened) it does nothing.
	 */
	public static void openLogin(LauncherActivity activity) {
		if (activity.isFinishing()) {
			return;
		}
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_launcher;
	}

	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested
		// before content is set, hence this runs ahead of super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Passing 0, 0 removes the exit animation, so leaving the splash shows no transition.
	 */
	public void finish() {
		super.finish();
		this.overridePendingTransition(0, 0);
	}

	@Override
	public void initView() {
		// If this launch only brought an existing task forward, the splash closes at once and
		// loads nothing.
		if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			this.finish();
		} else {
			this.splashContainer = this.findViewById(R.id.fl_splash);
			AdConfig.splashStyle = 0;
			AdConfig.adStyle = 0;
			// Only loadConfigByPackage fills appName and huaweiId, so a first launch in a process
			// always takes the package path.
			if (!"1".equals(AdConfig.appName) && !TextUtils.isEmpty(AdConfig.huaweiId)) {
				this.loadConfigByAppName();
			} else {
				this.loadConfigByPackage();
			}

		}
	}

	/**
	 * Sizes come from the screen. Example at density 3 with 1080×2160 px and a 72 px status bar:
	 * width 1080/3+0.5=360.5 dp, height (2160+72)/3+0.5=744.5, truncated to 744. The image size is
	 * 1080×2232 px.
	 */
	public final void loadSplashAd() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		float density = this.getResources().getDisplayMetrics().density;
		// Guards the division below against a zero or negative density.
		if (density <= 0.0F) {
			density = 1.0F;
		}

		float expressViewWidth = this.getResources().getDisplayMetrics().widthPixels / density + 0.5F;
		int widthPixels = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		float screenHeight = this.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
		// If the status-bar dimension is not found, the id is 0 and nothing is added to the
		// height.
		int statusBarId = this.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
		int heightPixels = (int) (screenHeight
				+ (statusBarId > 0 ? this.getApplicationContext().getResources().getDimensionPixelSize(statusBarId) : 0.0F));
		float heightDensity = this.getResources().getDisplayMetrics().density;
		if (heightDensity <= 0.0F) {
			heightDensity = 1.0F;
		}
		int expressViewHeight = (int) (heightPixels / heightDensity + 0.5F);
		// The code id comes from AdConfig.huaweiId. The download type is 1 only when vacation is
		// 0.
		AdSlot adSlot = (new AdSlot.Builder())
				.setCodeId(AdConfig.huaweiId)
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
				.setImageAcceptedSize(widthPixels, heightPixels)
				.setDownloadType(AdConfig.vacation == 0 ? 1 : 0)
				.build();
		TTAdNative ttAdNative = AdManagerHolder.getAdManager().createAdNative(this);
		ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
			public void onError(int code, String message) {
				Log.d("\u5e7f\u544aTAG", String.valueOf(message));
				LauncherActivity.openLogin(LauncherActivity.this);
			}

			public void onSplashAdLoad(TTSplashAd ad) {
				Log.d("\u5e7f\u544aTAG", "\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f");
				// A null ad returns without navigating, so the screen waits; there is no other
				// exit from this callback.
				if (ad == null) {
					return;
				}

				View view = ad.getSplashView();
				// With no view or container go straight to login; while finishing, openLogin does
				// nothing.
				if (view == null || LauncherActivity.this.splashContainer == null || LauncherActivity.this.isFinishing()) {
					LauncherActivity.openLogin(LauncherActivity.this);
				} else {
					LauncherActivity.this.splashContainer.removeAllViews();
					LauncherActivity.this.splashContainer.addView(view);
					LauncherActivity.this.splashContainer.setVisibility(View.VISIBLE);
					// With closeAd set, the ad is still shown but neither it nor its container
					// accepts clicks.
					if (AdConfig.closeAd) {
						LauncherActivity.this.splashContainer.setClickable(false);
						LauncherActivity.this.splashContainer.setEnabled(false);
						view.setClickable(false);
						view.setEnabled(false);
					}
				}

				// Only skip and time-over leave the splash; click and show are just logged.
				ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
					public void onAdClicked(View view, int type) {
						Log.d("\u5e7f\u544aTAG", "onAdClicked");
					}

					public void onAdShow(View view, int type) {
						Log.d("\u5e7f\u544aTAG", "onAdShow");
					}

					public void onAdSkip() {
						Log.d("\u5e7f\u544aTAG", "onAdSkip");
						LauncherActivity.openLogin(LauncherActivity.this);
					}

					public void onAdTimeOver() {
						Log.d("\u5e7f\u544aTAG", "onAdTimeOver");
						LauncherActivity.openLogin(LauncherActivity.this);
					}
				});
				// An interaction type of 4 gets a download listener whose only action is to set
				// its own flag on the first progress report.
				if (ad.getInteractionType() == 4) {
					ad.setDownloadListener(new TTAppDownloadListener() {
						public boolean downloadStarted = false;

						public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
							if (!this.downloadStarted) {
								this.downloadStarted = true;
							}

						}

						public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
						}

						public void onDownloadFinished(long totalBytes, String fileName, String appName) {
						}

						public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
						}

						public void onIdle() {
						}

						public void onInstalled(String fileName, String appName) {
						}
					});
				}

			}

			// The load timeout passed below is 3000.
			public void onTimeout() {
				LauncherActivity.openLogin(LauncherActivity.this);
			}
		}, 3000);
	}

	/**
	 * Sends the stored appName as "key". Each onNext ends in proceed whatever the response holds.
	 */
	public final void loadConfigByAppName() {
		RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
		request.add("key", AdConfig.appName);
		Observable observable = request.asClass(AdConfigModel.class);
		LifecycleScope scope = new LifecycleScope(this.getLifecycle(), Lifecycle.Event.ON_DESTROY);
		new ObservableLife(observable, scope, true).subscribe(new DisposableObserver<Object>() {
							public void onNext(Object result) {
								AdConfigModel adConfigModel = (AdConfigModel) result;
								// closeAd order: status "0" plus a channel value of "1.1" gives
								// true; otherwise a server closeAd other than -1 decides on huawei
								// or vivo; otherwise the channel value must equal "1.1". Example:
								// channel oppo, status "1", oppo "1.1" gives true.
								if (adConfigModel.getCode() == 200) {
									Map<String, String> map = adConfigModel.getObj();
									if (map != null) {
										String status = map.get("status");
										if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)))) {
											AdConfig.closeAd = true;
										} else {
											String ch = LauncherActivity.this.getString(R.string.channel);
											if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(ch) || "vivo".equals(ch))) {
												AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
											} else {
												AdConfig.closeAd = "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)));
											}
										}

										// Status "0" forces vacation to 0. Vacation 0, 1 and 2 map
										// to counts 10/8, 3/3 and 1/1; any other value leaves the
										// earlier counts.
										AdConfig.vacation = adConfigModel.getVacation();
										if ("0".equals(status)) {
											AdConfig.vacation = 0;
											AdConfig.meizuCount = 10;
											AdConfig.baiduCount = 8;
										} else {
											switch (AdConfig.vacation) {
												case 0:
													AdConfig.meizuCount = 10;
													AdConfig.baiduCount = 8;
													break;
												case 1:
													AdConfig.meizuCount = 3;
													AdConfig.baiduCount = 3;
													break;
												case 2:
													AdConfig.meizuCount = 1;
													AdConfig.baiduCount = 1;
											}
										}

										// Explicit "meizu" and "baidu" entries override the counts
										// above. A non-numeric entry is logged and the earlier
										// value stays.
										String meizu = map.get("meizu");
										if (!TextUtils.isEmpty(meizu)) {
											try {
												AdConfig.meizuCount = Integer.parseInt(meizu);
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
										}

										String baidu = map.get("baidu");
										if (!TextUtils.isEmpty(baidu)) {
											try {
												AdConfig.baiduCount = Integer.parseInt(baidu);
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
										}
									} else {
										// With no map, or a non-200 code, only closeAd changes;
										// the ids and counts keep their earlier values.
										AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
									}
								} else {
									AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
								}

								LauncherActivity.proceed(LauncherActivity.this);
							}

							public void onComplete() {
							}

							// Retries recurse with a new request; after the last attempt the
							// launch goes on with whatever AdConfig already holds.
							public void onError(Throwable throwable) {
								if (LauncherActivity.this.retryCount > 2) {
									LauncherActivity.proceed(LauncherActivity.this);
								} else {
									++LauncherActivity.this.retryCount;
									LauncherActivity.this.loadConfigByAppName();
								}

							}
						});
	}

	/**
	 * Same flow keyed by package name, but it also stores appName and every channel id, which may
	 * be null if missing. Status "0" does not force closeAd here, and vacation 1 gives meizuCount
	 * 4 rather than 3.
	 */
	public final void loadConfigByPackage() {
		RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
		request.add("key", "com.lanralia.ezi.lmj");
		Observable observable = request.asClass(AdConfigModel.class);
		LifecycleScope scope = new LifecycleScope(this.getLifecycle(), Lifecycle.Event.ON_DESTROY);
		new ObservableLife(observable, scope, true).subscribe(new DisposableObserver<Object>() {
							public void onNext(Object result) {
								AdConfigModel adConfigModel = (AdConfigModel) result;
								if (adConfigModel.getCode() == 200) {
									Map<String, String> map = adConfigModel.getObj();
									if (map != null) {
										AdConfig.appName = map.get("appName");
										AdConfig.huaweiId = map.get("huawei");
										AdConfig.vivoId = map.get("vivo");
										AdConfig.xiaomiId = map.get("xiaomi");
										AdConfig.oppoId = map.get("oppo");
										String ch = LauncherActivity.this.getString(R.string.channel);
										if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(ch) || "vivo".equals(ch))) {
											AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
										} else {
											AdConfig.closeAd = "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)));
										}

										AdConfig.vacation = adConfigModel.getVacation();
										String status = map.get("status");
										if ("0".equals(status)) {
											AdConfig.vacation = 0;
											AdConfig.meizuCount = 10;
											AdConfig.baiduCount = 8;
										} else {
											switch (AdConfig.vacation) {
												case 0:
													AdConfig.meizuCount = 10;
													AdConfig.baiduCount = 8;
													break;
												case 1:
													AdConfig.meizuCount = 4;
													AdConfig.baiduCount = 3;
													break;
												case 2:
													AdConfig.meizuCount = 1;
													AdConfig.baiduCount = 1;
											}
										}

										String meizu = map.get("meizu");
										if (!TextUtils.isEmpty(meizu)) {
											try {
												AdConfig.meizuCount = Integer.parseInt(meizu);
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
										}

										String baidu = map.get("baidu");
										if (!TextUtils.isEmpty(baidu)) {
											try {
												AdConfig.baiduCount = Integer.parseInt(baidu);
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
										}
									} else {
										AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
									}
								} else {
									AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
								}

								LauncherActivity.proceed(LauncherActivity.this);
							}

							public void onComplete() {
							}

							public void onError(Throwable throwable) {
								if (LauncherActivity.this.retryCount > 2) {
									LauncherActivity.proceed(LauncherActivity.this);
								} else {
									++LauncherActivity.this.retryCount;
									LauncherActivity.this.loadConfigByPackage();
								}

							}
						});
	}


	/**
	 * The ad view is removed from the container before the activity is torn down.
	 */
	public void onDestroy() {
		if (this.splashContainer != null) {
			this.splashContainer.removeAllViews();
		}

		super.onDestroy();
	}
}
