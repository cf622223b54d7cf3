package com.galtato;

import android.os.Environment;
import android.os.StatFs;

import java.util.ArrayList;
import java.util.List;

/**
 * The external storage that recordings are written to.
 */
public class PlayerTool {

	public static List<String> getSdcardPath() {
		List<String> paths = new ArrayList<String>();
		// Only the primary external storage is listed.
		paths.add(Environment.getExternalStorageDirectory().getPath());
		return paths;
	}

	public static boolean sdcardIsExists() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * @return {total, free} of the storage holding path, in MB
	 */
	@SuppressWarnings("deprecation")
	public static long[] readSdCardSurplus(String path) {
		StatFs sf = new StatFs(path);
		// Rounded down to whole MB: 262144 blocks of 4096 bytes give 1024 MB.
		long mb = 1024 * 1024;
		long block = sf.getBlockSize();
		return new long[] { sf.getBlockCount() * block / mb, sf.getAvailableBlocks() * block / mb };
	}
}
