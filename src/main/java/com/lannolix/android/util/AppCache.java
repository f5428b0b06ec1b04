/*
 * Gives list rows their icons and keeps a short-lived cache of cloud folder listings. A local path
 * becomes a string key: the path itself for .apk files, "{MEDIA}" plus the path for images,
 * "{EXT}" plus the extension for other files, and fixed markers for folders and missing paths. A
 * cached icon is shown at once; otherwise the view gets an extension icon and, unless fast mode is
 * asked for, an IconExtractorTask fills in the real one off the UI thread. The view's placeholder
 * holds a weak reference to its task, so a recycled view can cancel stale work and a finished task
 * can check that the view is still its own. Both caches are static Guava caches shared by all
 * callers, and clean() empties them along with the external cache directory.
 */
package com.lannolix.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.model.CloudFileWrapper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class AppCache {

	private static final String TAG = AppCache.class.getName();

	/**
	 * The icon cache holds at most 200 entries and drops each one 5 minutes after it was written;
	 * cloud listings hold at most 100 paths and expire 20 minutes after their last access.
	 */
	private static final int CACHE_ICON_MAX_SIZE = 200;
	private static final int CACHE_ICON_INIT_SIZE = 100;
	private static final int CACHE_CLOUD_FS_MAX_SIZE = 100;
	private static final int CACHE_CLOUD_FS_INIT_SIZE = 100;
	private static final int CACHE_ICON_THREAD_COUNT = 10;
	/**
	 * Size in bytes of the scratch buffer used by extractMediaIcon, and also its subsampling
	 * threshold: images whose width*height*2 reaches this value are decoded at reduced size.
	 */
	private static final int IMG_BUFFER_LEN = 16 * 1024;

	private static final String EXT_APK = ".apk";
	/**
	 * Files that share an extension share one "{EXT}" entry, while media and video keys embed the
	 * full path so each file gets its own thumbnail.
	 */
	private static final String KEY_DIRECTORY = "{DIR}";
	private static final String KEY_UNKNOWN = "{UNK}";
	private static final String KEY_MEDIA = "{MEDIA}";
	private static final String KEY_VIDEO = "{VIDEO}";
	private static final String KEY_EXT = "{EXT}";

	/**
	 * Read once when the class loads, so the application context must already be set before
	 * AppCache is first used, or the static block fails when it loads resources.
	 */
	private static Context context = SosApplication.getContext();

	/**
	 * Map view of cacheFileIcon; its get never runs the loader, so getIconFromCache sees only
	 * icons already stored, while getUnchecked on the cache itself loads on a miss.
	 */
	private static ConcurrentMap<String, Drawable> viewFileIcon;

	private static LoadingCache<String, Drawable> cacheFileIcon = CacheBuilder
			.newBuilder().maximumSize(CACHE_ICON_MAX_SIZE)
			.initialCapacity(CACHE_ICON_INIT_SIZE)
			.concurrencyLevel(CACHE_ICON_THREAD_COUNT)
			.expireAfterWrite(5 * 60, TimeUnit.SECONDS)
			.build(new CacheLoader<String, Drawable>() {
				// Runs only on getUnchecked misses, which this class makes with "{EXT}" keys; it
				// has no video branch, so video thumbnails enter the cache only through
				// IconExtractorTask.
				public Drawable load(String key) {
					if (key.endsWith(EXT_APK))
						return extractApkIcon(key);
					else if (key.startsWith(KEY_EXT))
						return extractIconByExtension(key.substring(KEY_EXT
								.length()));
					else if (key.equals(KEY_DIRECTORY))
						return iconFolder;
					else if (key.startsWith(KEY_MEDIA))
						return extractMediaIcon(key.substring(KEY_MEDIA
								.length()));
					else
						return iconUnknown;
				}
			});

	private static LoadingCache<String, List<CloudFileWrapper>> cacheCloudFileSystem;
	/**
	 * Listings are written by putCloudFileSystem and read through this map view, whose get does
	 * not call the loader, so an uncached path simply yields null.
	 */
	private static ConcurrentMap<String, List<CloudFileWrapper>> viewCloudFileSystem;

	static {
		// Must come after cacheFileIcon is built, since static initializers run in textual order.
		viewFileIcon = cacheFileIcon.asMap();
		cacheCloudFileSystem = CacheBuilder.newBuilder()
				.maximumSize(CACHE_CLOUD_FS_MAX_SIZE)
				.initialCapacity(CACHE_CLOUD_FS_INIT_SIZE)
				.expireAfterAccess(20 * 60, TimeUnit.SECONDS)
				.build(new CacheLoader<String, List<CloudFileWrapper>>() {
					public List<CloudFileWrapper> load(String key)
							throws Exception {
						return null;
					}
				});

		viewCloudFileSystem = cacheCloudFileSystem.asMap();

		// The fixed icons are assigned here although their fields are declared further down; the
		// loader and the tasks read them only after this block has run.
		iconFolder = context.getResources().getDrawable(R.drawable.ic_folder);
		iconSystem = context.getResources().getDrawable(R.drawable.ic_system);
		iconShare = context.getResources().getDrawable(R.drawable.ic_share);
		iconDrive = context.getResources().getDrawable(R.drawable.ic_drive);
		iconApps = context.getResources().getDrawable(
				R.drawable.ic_android_apps);
		iconSdcard = context.getResources().getDrawable(
				R.drawable.ic_android_sdcard);
		iconUnknown = context.getResources().getDrawable(
				R.drawable.ic_file_unknown);
	}

	/**
	 * With fast set, the view gets the extension icon at once and any pending extraction is
	 * cancelled, because "" matches no task key; otherwise a background extraction starts with the
	 * extension icon as its placeholder. A cache hit still cancels a task for a different key, so
	 * a late result can't overwrite the icon.
	 */
	public static void loadLocalFileIcon(String filePath, ImageView imgView,
			boolean fast) {
		String key = getKeyByFilePath(filePath);
		Drawable d = getIconFromCache(key);

		if (d == null) {
			String ext = getExtension(filePath);
			if (fast) {
				cancelPotentialIconExtraction("", imgView);
				imgView.setImageDrawable(extractIconByExtension(ext));
			} else
				forceExtractIcon(key, imgView, extractIconByExtension(ext));
		} else {
			cancelPotentialIconExtraction(key, imgView);
			imgView.setImageDrawable(d);
		}
	}

	/**
	 * Same flow as loadLocalFileIcon, but the key is always "{VIDEO}" plus the path and the file
	 * is not checked on disk, so the task's video branch builds the thumbnail.
	 */
	public static void loadVideoMediaIcon(String filePath, ImageView imgView,
			boolean fast) {
		String vKey = KEY_VIDEO + filePath;
		Drawable d = getIconFromCache(vKey);

		if (d == null) {
			String ext = getExtension(filePath);
			if (fast) {
				cancelPotentialIconExtraction("", imgView);
				imgView.setImageDrawable(extractIconByExtension(ext));
			} else
				forceExtractIcon(vKey, imgView, extractIconByExtension(ext));
		} else {
			cancelPotentialIconExtraction(vKey, imgView);
			imgView.setImageDrawable(d);
		}
	}

	private static Drawable iconFolder;
	private static Drawable iconSystem;
	private static Drawable iconShare;
	private static Drawable iconDrive;
	private static Drawable iconApps;
	private static Drawable iconSdcard;
	private static Drawable iconUnknown;

	/**
	 * System entries and folders get fixed icons by name. The special app, sdcard and root names
	 * are tested first, because they also begin with two backslashes and would otherwise be taken
	 * as shares. Two-character names ending in a colon, such as "C:", count as drives. Files go
	 * through the icon cache by extension.
	 */
	public static void loadCloudFileIcon(CloudFileWrapper cloudFile,
			ImageView imgView, boolean fastMode) {
		if (cloudFile.isSystem())
			imgView.setImageDrawable(iconSystem);
		else if (cloudFile.isFolder()) {
			if (cloudFile.getName().equals(AppConstants.CLOUD_APP_PATH))
				imgView.setImageDrawable(iconApps);
			else if (cloudFile.getName().equals(AppConstants.CLOUD_SDCARD_PATH))
				imgView.setImageDrawable(iconSdcard);
			else if (cloudFile.getName().equals(AppConstants.CLOUD_ROOT_PATH))
				imgView.setImageDrawable(iconSdcard);
			else if (cloudFile.getName().startsWith("\\\\"))
				imgView.setImageDrawable(iconShare);
			else if (cloudFile.getName().length() == 2
					&& cloudFile.getName().endsWith(":"))
				imgView.setImageDrawable(iconDrive);
			else
				imgView.setImageDrawable(iconFolder);
		} else if (cloudFile.isFile()) {
			imgView.setImageDrawable(cacheFileIcon.getUnchecked(KEY_EXT
					+ getExtension(cloudFile.getName())));
		}
	}

	public static void loadCloudFileIcon(String filePath, ImageView imgView,
			boolean fastMode) {
		imgView.setImageDrawable(cacheFileIcon.getUnchecked(KEY_EXT
				+ getExtension(filePath)));
	}

	public static List<CloudFileWrapper> getCloudFileSystem(final String path) {
		return viewCloudFileSystem.get(path);
	}

	/**
	 * Drops every cached listing whose key begins with path, so the old entry and listings of
	 * nested folders go stale together, then stores the new list. The match is a plain string
	 * prefix, so putting "/a" also drops "/ab".
	 */
	public static void putCloudFileSystem(final String path,
			List<CloudFileWrapper> files) {
		Predicate<String> p = new Predicate<String>() {
			public boolean apply(String key) {
				return key.startsWith(path);
			}
		};

		Set<String> keys = Sets.filter(viewCloudFileSystem.keySet(), p);
		cacheCloudFileSystem.invalidateAll(keys);
		viewCloudFileSystem.put(path, files);
	}

	/**
	 * Empties both caches, then deletes the contents of the external cache directory while keeping
	 * the directory itself; an IOException is logged, not thrown.
	 */
	public static void clean() {
		cacheFileIcon.invalidateAll();
		cacheCloudFileSystem.invalidateAll();

		File cacheDir = AppSettings.getExternalCacheDir();

		if (cacheDir != null) {
			try {
				if (cacheDir.exists())
					FileUtils.cleanDirectory(cacheDir);
			} catch (IOException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}

	/**
	 * Does nothing when the view already waits on a task for the same key. Otherwise the view
	 * shows defIcon wrapped in a DownloadedDrawable that points back to the new task. That wrapper
	 * must be set before execute so that onPostExecute can recognize the view as still its own.
	 */
	private static void forceExtractIcon(String key, ImageView imgView,
			Drawable defIcon) {
		if (cancelPotentialIconExtraction(key, imgView)) {
			IconExtractorTask task = new IconExtractorTask(imgView);
			DownloadedDrawable downloadedDrawable = new DownloadedDrawable(
					defIcon, task);

			imgView.setImageDrawable(downloadedDrawable);
			task.execute(key);
		}
	}

	/**
	 * Returns true when the caller may go on to show or start something for key. A task whose key
	 * is still null has not begun doInBackground, so it is cancelled just like one for another
	 * key.
	 */
	private static boolean cancelPotentialIconExtraction(String key,
			ImageView imgView) {
		IconExtractorTask iconExtractorTask = getIconExtractorTask(imgView);

		if (iconExtractorTask != null) {
			String bitmapKey = iconExtractorTask.key;
			if ((bitmapKey == null) || (!bitmapKey.equals(key))) {
				iconExtractorTask.cancel(true);
			} else {
				// The same key is already being extracted.
				return false;
			}
		}
		return true;
	}

	private static IconExtractorTask getIconExtractorTask(ImageView imgView) {
		if (imgView != null) {
			Drawable drawable = imgView.getDrawable();
			if (drawable instanceof DownloadedDrawable) {
				DownloadedDrawable downloadedDrawable = (DownloadedDrawable) drawable;
				return downloadedDrawable.getIconExtractorTask();
			}
		}
		return null;
	}

	/**
	 * The folder and unknown markers resolve to fixed icons without touching the cache.
	 */
	private static Drawable getIconFromCache(String key) {
		if (key.equals(KEY_DIRECTORY))
			return iconFolder;
		else if (key.equals(KEY_UNKNOWN))
			return iconUnknown;
		else
			return viewFileIcon.get(key);
	}

	/**
	 * A ConcurrentMap rejects null values, so null icons are skipped.
	 */
	private static void addIconToCache(String key, Drawable icon) {
		if (icon != null)
			viewFileIcon.put(key, icon);
	}

	/**
	 * A path "/s/Pic.JPG" on disk gives "{MEDIA}/s/Pic.JPG", "/s/notes.TXT" gives "{EXT}txt", and
	 * "/s/x.apk" is returned unchanged without checking the disk. A missing path, or one that is
	 * neither a file nor a directory, gives "{UNK}". The .apk test is case-sensitive.
	 */
	private static String getKeyByFilePath(String filePath) {
		if (!filePath.endsWith(EXT_APK)) {
			File f = new File(filePath);

			if (f.exists()) {
				if (f.isDirectory())
					return KEY_DIRECTORY;
				else if (f.isFile())
					if (isMediaFile(filePath))
						return getKeyForMediaFile(filePath);
					else
						return getKeyForExtension(filePath);
			}

			return KEY_UNKNOWN;
		} else
			return filePath;
	}

	private static String getKeyForMediaFile(String filePath) {
		return KEY_MEDIA + filePath;
	}

	private static String getKeyForExtension(String filePath) {
		return KEY_EXT + getExtension(filePath);
	}

	private static String getExtension(String filePath) {
		return FilenameUtils.getExtension(filePath).toLowerCase();
	}

	/**
	 * Reads the package name from the archive and asks the package manager for the installed app's
	 * icon. An archive that can't be parsed is instead matched by source path, ignoring case,
	 * against installed apps. Any exception, including one for a package that is not installed,
	 * ends with the platform's default app icon.
	 */
	private static Drawable extractApkIcon(final String apkPath) {
		try {
			PackageManager pm = context.getPackageManager();

			PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
			if (info != null) {
				ApplicationInfo appInfo = pm.getApplicationInfo(
						info.packageName, 0);

				return appInfo.loadIcon(pm);
			} else {
				Predicate<ApplicationInfo> p = new Predicate<ApplicationInfo>() {
					public boolean apply(ApplicationInfo appInfo) {
						return apkPath.equalsIgnoreCase(appInfo.sourceDir);
					}
				};

				Iterable<ApplicationInfo> apps = pm.getInstalledApplications(0);
				Iterator<ApplicationInfo> iter = Iterables.filter(apps, p)
						.iterator();
				if (iter.hasNext())
					return iter.next().loadIcon(pm);
			}
		} catch (Exception e) {
			Log.e(TAG, "Couldn't extract icon for file: " + apkPath, e);
		}

		return context.getResources().getDrawable(
				android.R.drawable.sym_def_app_icon);
	}

	/**
	 * Looks up a drawable named "ic_file_" plus the extension, so "pdf" gives ic_file_pdf, and
	 * falls back to ic_file when no such resource exists.
	 */
	private static Drawable extractIconByExtension(String ext) {
		Resources r = context.getResources();

		int iconId = r.getIdentifier("ic_file_" + ext, "drawable",
				context.getPackageName());

		if (iconId == 0)
			iconId = R.drawable.ic_file;

		Drawable icon = r.getDrawable(iconId);

		if (icon == null) {
			icon = r.getDrawable(R.drawable.ic_file);
			if (icon == null)
				throw new Resources.NotFoundException();
		}

		return icon;
	}

	private static boolean isMediaFile(String filePath) {
		String lowerPath = filePath.toLowerCase();

		return lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg")
				|| lowerPath.endsWith(".bmp") || lowerPath.endsWith(".png")
				|| lowerPath.endsWith(".gif") || lowerPath.endsWith(".tif")
				|| lowerPath.endsWith(".tiff");
	}

	/**
	 * Take a 4000x3000 image and a thumbSize of 48. The width is farther from 48, and
	 * width*height*2 is over the buffer length. In integer division 4000/48 = 83, so inSampleSize
	 * is 2^floor(log2 83) = 64 and the decode comes out roughly 62x46. A failed decode or an
	 * OutOfMemoryError falls back to the extension icon.
	 */
	private static Drawable extractMediaIcon(String filePath) {
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, opt);

			int thumbSize = 0, useDim = 0;

			if ((opt.outWidth < 0) && (opt.outHeight < 0)
					&& (opt.outWidth * opt.outHeight == 0))
				return context.getResources().getDrawable(R.drawable.ic_file);
			else {
				// The dimension is already in pixels from getDimension.
				thumbSize = (int) context.getResources().getDimension(
						R.dimen.list_icon_size);

				// sample by the side that is farther from the thumbnail size
				useDim = (Math.abs(opt.outHeight - thumbSize) >= Math
						.abs(opt.outWidth - thumbSize)) ? 1 : 0;

				if (opt.outHeight * opt.outWidth * 2 >= IMG_BUFFER_LEN)
					opt.inSampleSize = (int) Math
							.pow(2,
									Math.floor(Math
											.log((useDim == 1 ? opt.outHeight
													: opt.outWidth)
													/ thumbSize)
											/ Math.log(2)));
			}

			opt.inJustDecodeBounds = false;
			// Scratch buffer handed to the decoder for this decode.
			opt.inTempStorage = new byte[IMG_BUFFER_LEN];
			Bitmap scaledBitmap = null;
			Bitmap bitmap = BitmapFactory.decodeFile(filePath, opt);
			if (bitmap == null)
				return extractIconByExtension(getExtension(filePath));
			else {
				// The left-hand ratio is 1, so a bitmap narrower than it is tall gets height
				// thumbSize and a proportional width. Any other bitmap gets width thumbSize: the
				// 62x46 case becomes 48 by 46*48/62 = 35. Both sides are clamped to at least 1
				// pixel.
				int scaledWidth, scaledHeight;

				// scale bitmap as per thumbnail size, keeping its aspect ratio
				if ((double) thumbSize / (double) thumbSize > (double) bitmap
						.getWidth() / (double) bitmap.getHeight()) {
					scaledWidth = bitmap.getWidth() * thumbSize
							/ bitmap.getHeight();
					scaledHeight = thumbSize;
				} else {
					scaledWidth = thumbSize;
					scaledHeight = bitmap.getHeight() * thumbSize
							/ bitmap.getWidth();
				}

				scaledBitmap = Bitmap.createScaledBitmap(bitmap,
						scaledWidth > 0 ? scaledWidth : 1,
						scaledHeight > 0 ? scaledHeight : 1,
						false);

				return new BitmapDrawable(context.getResources(), scaledBitmap);
			}
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "Couldn't extract icon for file: " + filePath, e);
			return extractIconByExtension(getExtension(filePath));
		}
	}

	/**
	 * Returns null when the platform builds no micro thumbnail; onPostExecute then caches the
	 * view's placeholder for that key.
	 */
	private static Drawable extractVideoMediaIcon(String filePath) {
		try {
			Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath,
					MediaStore.Video.Thumbnails.MICRO_KIND);

			return bitmap != null ? new BitmapDrawable(context.getResources(),
					bitmap) : null;
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "Couldn't extract icon for file: " + filePath, e);
			return extractIconByExtension(getExtension(filePath));
		}
	}

	/**
	 * Placeholder shown while a task runs; it draws the wrapped icon with no inset and holds the
	 * task only weakly, so it does not keep a finished or abandoned task alive.
	 */
	private static class DownloadedDrawable extends InsetDrawable {

		private final WeakReference<IconExtractorTask> iconExtractorTaskReference;

		private DownloadedDrawable(Drawable d,
				IconExtractorTask iconExtractorTask) {
			super(d, 0);
			iconExtractorTaskReference = new WeakReference<IconExtractorTask>(
					iconExtractorTask);
		}

		public IconExtractorTask getIconExtractorTask() {
			return iconExtractorTaskReference.get();
		}
	}

	/**
	 * Resolves one key off the UI thread with the cache loader's branches plus a video branch, and
	 * keeps its key for cancelPotentialIconExtraction to compare.
	 */
	private static class IconExtractorTask extends
			AsyncTask<String, Void, Drawable> {

		private String key;
		private final WeakReference<ImageView> imgViewReference;

		private IconExtractorTask(ImageView imgView) {
			imgViewReference = new WeakReference<ImageView>(imgView);
		}

		@Override
		protected Drawable doInBackground(String... params) {
			// The key is known only once background work starts; until then it is null.
			key = params[0];

			if (key.endsWith(EXT_APK))
				return extractApkIcon(key);
			else if (key.startsWith(KEY_EXT))
				return extractIconByExtension(key.substring(KEY_EXT.length()));
			else if (key.equals(KEY_DIRECTORY))
				return iconFolder;
			else if (key.startsWith(KEY_MEDIA))
				return extractMediaIcon(key.substring(KEY_MEDIA.length()));
			else if (key.startsWith(KEY_VIDEO))
				return extractVideoMediaIcon(key.substring(KEY_VIDEO.length()));
			else
				return iconUnknown;
		}

		@Override
		protected void onPostExecute(Drawable icon) {
			if (isCancelled())
				return;

			if (imgViewReference != null) {
				ImageView imgView = imgViewReference.get();
				IconExtractorTask iconExtractorTask = getIconExtractorTask(imgView);

				// The view may have been collected or reused for another row, and only when its
				// current placeholder still points to this task is the result applied. A null icon
				// caches the placeholder itself, so the key is not extracted again.
				if (this == iconExtractorTask) {
					if (icon != null) {
						addIconToCache(key, icon);
						imgView.setImageDrawable(icon);
					} else
						addIconToCache(key, imgView.getDrawable());
				}
			}
		}
	}
}
