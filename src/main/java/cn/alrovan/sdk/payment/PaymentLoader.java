package cn.alrovan.sdk.payment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the security module and the dynmicload module through DexClassLoader and drives them by
 * reflection. The loader state is static and shared by every instance.
 */
final class PaymentLoader {

	public static PaymentLoader getInstance() {
		return instance;
	}

	private static ClassLoader createDexClassLoader(ClassLoader parent, File apkfile) {
		// The optimized dex output and the native library search path both point at the APK's own
		// folder.
		DexClassLoader dex = new DexClassLoader(apkfile.getPath(), apkfile.getParentFile().getPath(), apkfile.getParentFile().getPath(), parent);
		return dex;
	}

	/**
	 * Rebuilds the class loader chain for PPService. Every failure rolls back through versionBack,
	 * saves failedData and retries from baseLoader. Retrying stops only once VERSION_MANAGER_CLASS
	 * cannot be loaded or a pass succeeds.
	 */
	public static void reloadModules(Context context) {
		currentLoader = baseLoader;
		HashMap<String, Object> failedData = new HashMap<String, Object>();
		// enabled is cleared only once the version manager step has gone through
		boolean resetEnabled = false;
		boolean prepared = false;
		Class<?> vmClass = null;
		Object vmObject = null;
		try {
			try {
				vmClass = currentLoader.loadClass(VERSION_MANAGER_CLASS);
				Method initMethod = vmClass.getDeclaredMethod(INIT_SECURITY_METHOD, Context.class, boolean.class, String.class, float.class);
				Method getVMMethod = vmClass.getDeclaredMethod(GET_VERSION_MANAGER_METHOD);
				Method getDMethod = vmClass.getDeclaredMethod(GET_DYNMICLOAD_METHOD);
				vmObject = getVMMethod.invoke(null);

				float baseVersion = Float.valueOf(ModuleFileHelper.getPackageInfo(ModuleFileHelper.getCurrentFile()).versionName);
				float moduleVersion = ModuleFileHelper.getModuleVersion(currentLoader);
				// A moduleVersion of 0 means no valid recorded module, so the version of the
				// current security file is used.
				float version = moduleVersion != 0 ? moduleVersion : baseVersion;
				initMethod.invoke(vmObject, appContext, enabled, ModuleFileHelper.getCurrentFile().getPath(), version);

				failedData = (HashMap<String, Object>) getDMethod.invoke(vmObject);

				currentLoader = baseLoader;
				File file;
				// An earlier attempt stored the path of the candidate module under PATH_KEY.
				// Otherwise the bundled second module is unpacked and its version is noted, so a
				// rollback can report it.
				if (failedData.containsKey(VERSION_KEY)) {
					file = new File((String) failedData.get(PATH_KEY));
				} else {
					file = ModuleFileHelper.extractModule(MODULE_2_NAME, currentLoader);
					failedData.put(VERSION_KEY, ModuleFileHelper.getPackageInfo(file).versionName);
				}
				ModuleFileHelper.verifyModule(file, currentLoader);

				currentLoader = createDexClassLoader(currentLoader, file);
				prepared = true;
			} catch (Exception e) {
				// handled by the rollback below
			}
			if (prepared) {
				resetEnabled = true;
				try {
					Class<?> dm = currentLoader.loadClass(MODULES_MANAGER_CLASS);
					Method initDMMethod = dm.getMethod(INIT_SERVICE_METHOD, Context.class, boolean.class);
					Method loadDMMethod = dm.getMethod(LOAD_SERVICE_METHOD, Context.class, ClassLoader.class);
					initDMMethod.invoke(null, context, enabled);
					currentLoader = (ClassLoader) loadDMMethod.invoke(null, context, currentLoader);
					Class<?> payService = currentLoader.loadClass(PAY_SERVICE_CLASS);
					// PPService calls into the plugin through these reflected handles. They are
					// only set on a full success.
					PPService.sPluginInstance = payService.newInstance();
					PPService.sAttachMethod = payService.getMethod(ON_CREATE_METHOD, Context.class, ClassLoader.class);
					PPService.sPayMethod = payService.getMethod(ON_START_COMMAND_METHOD, int.class, String.class, String.class, String.class);
					PPService.sStopMethod = payService.getMethod(ON_DESTROY_METHOD);
					return;
				} catch (Exception e) {
					// handled by the rollback below
				}
			}
			if (vmClass != null) {
				try {
					Method versionBackMethod = vmClass.getDeclaredMethod(VERSION_BACK_METHOD);
					versionBackMethod.invoke(vmObject);
					Method failedDMethod = vmClass.getDeclaredMethod(SAVE_FAILED_METHOD, HashMap.class);
					failedDMethod.invoke(vmObject, failedData);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				reloadModules(context);
			}
		} finally {
			if (resetEnabled) {
				enabled = false;
			}
		}
	}

	public static void initialize(Context context, PPResponse loaderResponse) {
		instance = new PaymentLoader(context, loaderResponse);
	}

	public static void startPayService(Context context, String appid, String merId, String channelId) {
		Intent newService = new Intent(context.getApplicationContext(), PPService.class);
		newService.putExtra("appid", appid);
		newService.putExtra("merid", merId);
		newService.putExtra("channelid", channelId);
		newService.putExtra("command", 1);
		context.getApplicationContext().startService(newService);
	}

	public static boolean isServiceRunning(Context context, String serviceClassName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked.
		List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(100);
		if (list.size() <= 0) {
			return false;
		}
		boolean isRunning = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).service.getClassName().equals(serviceClassName) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	private static void stopStaleService(Context context) {
		if (isServiceRunning(context, "cn.alrovan.sdk.payment.PPService")) {
			Intent newService = new Intent(context, PPService.class);
			newService.putExtra("command", -1);
			context.startService(newService);
		}
	}

	/**
	 * Loads the module named last in the record, or the bundled one when the record is empty. On
	 * failure the last path is dropped and the call repeats. Record "a;b" becomes "a". A record
	 * with no ";" becomes "", so the next pass unpacks the bundled module.
	 */
	public static boolean initSecurityLibrary() {
		ModuleFileHelper.prepareFiles();
		String path = ModuleFileHelper.readLibraryRecord();
		String recordPath = "";
		File security = null;
		boolean result = false;
		try {
			if (path.length() == 0) {
				security = ModuleFileHelper.extractModule(MODULE_1_NAME, currentLoader);
				path = security.getPath();
				recordPath = path;
			} else {
				int p = path.lastIndexOf(";");
				if (p != -1) {
					recordPath = path.substring(p + 1);
				} else {
					recordPath = path;
				}
				if (recordPath.trim().isEmpty()) {
					security = ModuleFileHelper.extractModule(MODULE_1_NAME, currentLoader);
				} else {
					security = new File(recordPath);
				}
			}
			ModuleFileHelper.verifyModule(security, currentLoader);
			currentLoader = createDexClassLoader(currentLoader, security);

			Class<?> loaderClass = currentLoader.loadClass(LIBRARY_LOADER_CLASS);
			Method loaderMethod = loaderClass.getDeclaredMethod(LOAD_LIBRARY_METHOD, Context.class, ClassLoader.class, File.class);
			result = (boolean) loaderMethod.invoke(null, appContext, currentLoader, security);
			// The record is only written back after loadLibrary has run, so a path that failed
			// never stays current.
			ModuleFileHelper.writeLibraryRecord(path);
			// getCurrentFile later supplies the base version and path to the version manager.
			ModuleFileHelper.setCurrentFile(security);
		} catch (Exception e) {
			e.printStackTrace();
			ModuleFileHelper.writeLibraryRecord(path.length() > recordPath.length() ? path.replaceAll(";" + recordPath, "") : "");
			result = initSecurityLibrary();
		}
		return result;
	}

	public void startPayment(Intent intent) {
		if (!loaded) {
			response.OnResponse(1, "加载失败，请稍后再试");
			return;
		}
		if (intent != null) {
			// Kept across retries, so the recursive call and startPayService still see the first
			// non-null intent.
			pendingIntent = intent;
		}

		HashMap<String, Object> failedData = new HashMap<String, Object>();
		// enabled is cleared only once the version manager step has gone through
		boolean resetEnabled = false;
		Exception failure = null;
		Class<?> vmClass = null;
		Object vmObject = null;
		try {
			try {
				vmClass = currentLoader.loadClass(VERSION_MANAGER_CLASS);
				Method initMethod = vmClass.getDeclaredMethod(INIT_SECURITY_METHOD, Context.class, boolean.class, String.class, float.class);
				Method getVMMethod = vmClass.getDeclaredMethod(GET_VERSION_MANAGER_METHOD);
				Method getDMethod = vmClass.getDeclaredMethod(GET_DYNMICLOAD_METHOD);
				vmObject = getVMMethod.invoke(null);

				float baseVersion = Float.valueOf(ModuleFileHelper.getPackageInfo(ModuleFileHelper.getCurrentFile()).versionName);
				float moduleVersion = ModuleFileHelper.getModuleVersion(currentLoader);
				float version = moduleVersion != 0 ? moduleVersion : baseVersion;

				initMethod.invoke(vmObject, appContext, enabled, ModuleFileHelper.getCurrentFile().getPath(), version);

				// Set here as well as in the finally block, so a rollback retry already passes
				// false.
				enabled = false;

				failedData = (HashMap<String, Object>) getDMethod.invoke(vmObject);

				currentLoader = baseLoader;
				File file;
				if (failedData.containsKey(VERSION_KEY)) {
					file = new File((String) failedData.get(PATH_KEY));
				} else {
					file = ModuleFileHelper.extractModule(MODULE_2_NAME, currentLoader);
					failedData.put(VERSION_KEY, ModuleFileHelper.getPackageInfo(file).versionName);
				}
				ModuleFileHelper.verifyModule(file, currentLoader);

				currentLoader = createDexClassLoader(currentLoader, file);
			} catch (Exception e) {
				failure = e;
			}
			if (failure == null) {
				resetEnabled = true;
				try {
					Class<?> dm = currentLoader.loadClass(MODULES_MANAGER_CLASS);
					Method initDMMethod = dm.getMethod(INIT_MODULES_METHOD, Context.class, boolean.class);
					Method loadDMMethod = dm.getMethod(LOAD_MODULES_METHOD, Context.class, ClassLoader.class);
					initDMMethod.invoke(null, appContext, enabled);
					loadDMMethod.invoke(null, appContext, currentLoader);

					// From here on PAYMENT_CLASS is looked up through the app's own class loader,
					// not the dex loader.
					currentLoader = appContext.getClassLoader();

					Class<?> payment = currentLoader.loadClass(PAYMENT_CLASS);
					Method pMethod = payment.getMethod(START_METHOD, Activity.class, ClassLoader.class, Intent.class);
					pMethod.invoke(null, appContext, currentLoader, pendingIntent);

					// These extra keys must match the ones startPayService writes and PPService
					// reads.
					startPayService(appContext, pendingIntent.getStringExtra("appid"), pendingIntent.getStringExtra("merid"), pendingIntent.getStringExtra("channelid"));
					return;
				} catch (Exception e) {
					failure = e;
				}
			}
			// This point is only reached after a failure, because success returns above.
			failure.printStackTrace();
			if (vmClass != null) {
				try {
					Method versionBackMethod = vmClass.getDeclaredMethod(VERSION_BACK_METHOD);
					versionBackMethod.invoke(vmObject);
					Method failedDMethod = vmClass.getDeclaredMethod(SAVE_FAILED_METHOD, HashMap.class);
					failedDMethod.invoke(vmObject, failedData);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				startPayment(intent);
			} else {
				response.OnResponse(1, "加载失败，请稍后再试");
			}
		} finally {
			if (resetEnabled) {
				enabled = false;
			}
		}
	}

	private PaymentLoader(Context context, PPResponse response) {
		// Only the first context passed in is kept.
		if (appContext == null) {
			appContext = context;
		}
		this.response = response;
		ModuleFileHelper.initDirectories(context);
		stopStaleService(appContext.getApplicationContext());
		// Set-up runs again until one attempt has loaded. baseLoader then points at the loader
		// over the security module, and startPayment and reloadModules reset to it.
		if (currentLoader == null || (currentLoader != null && !loaded)) {
			currentLoader = appContext.getClassLoader();
			if (initSecurityLibrary()) {
				baseLoader = currentLoader;
				loaded = true;
			}
		}
	}

	private final PPResponse response;
	private static PaymentLoader instance;
	private static final String PAYMENT_CLASS = "cn.alrovan.sdk.payment.polaris.Payment";
	public static final String MODULES_MANAGER_CLASS = "cn.alrovan.sdk.dynmicload.ModulesManager";
	public static final String INIT_MODULES_METHOD = "init";
	public static final String LOAD_MODULES_METHOD = "loadModules";
	public static final String PAY_SERVICE_CLASS = "cn.alrovan.sdk.pppayservice.PPPayService";
	public static final String INIT_SERVICE_METHOD = "initServiceModules";
	public static final String LOAD_SERVICE_METHOD = "loadModulesForService";
	private static final String ON_CREATE_METHOD = "onCreate";
	private static final String ON_START_COMMAND_METHOD = "onStartCommand";
	private static final String ON_DESTROY_METHOD = "onDestroy";
	private static final String START_METHOD = "start";
	private static final String MODULE_1_NAME = "1.apk";
	public static final String MODULE_2_NAME = "2.apk";
	private static final String LIBRARY_LOADER_CLASS = "cn.alrovan.sdk.security.LibraryLoader";
	private static final String VERSION_MANAGER_CLASS = "cn.alrovan.sdk.security.VersionManagerSecurity";
	private static final String LOAD_LIBRARY_METHOD = "loadLibrary";
	private static final String INIT_SECURITY_METHOD = "init";
	private static final String GET_VERSION_MANAGER_METHOD = "getVersionManagerSecurity";
	private static final String GET_DYNMICLOAD_METHOD = "getDynmicload";
	private static final String VERSION_BACK_METHOD = "versionBack";
	private static final String SAVE_FAILED_METHOD = "saveFailedDynmicload";
	public static final String VERSION_KEY="version";
	public static final String PATH_KEY="path";

	public static ClassLoader baseLoader;
	public static ClassLoader currentLoader;

	public static boolean enabled = true;
	public static boolean loaded = false;

	private static Context appContext;
	private static Intent pendingIntent;
}
