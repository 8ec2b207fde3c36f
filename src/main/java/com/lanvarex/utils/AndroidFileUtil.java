/*
 * Reports whether a file or directory exists at a path; null gives false.
 */
package com.lanvarex.utils;

import java.io.File;

/**
 * 文件工具
 */
public class AndroidFileUtil {

	public static boolean isFileExit(String path) {
		return path != null && new File(path).exists();
	}
}
