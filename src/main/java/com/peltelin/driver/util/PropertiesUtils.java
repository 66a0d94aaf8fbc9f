/*
 * Reads and writes Java properties files as text in a given charset, and the shorter overloads
 * default to UTF-8. Reads go through loadProperties, which returns an empty Properties when the
 * parent directory or the file is absent. It also returns what was loaded so far if loading fails,
 * so readValue then yields null and loadMap a smaller or empty map. Writes go through
 * storeProperty, which reloads the whole file through loadExisting, sets one key and rewrites the
 * file, so the other keys already there are kept.
 */
package com.peltelin.driver.util;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 *		java操作配置文件的工具类
 */
@SuppressLint("NewApi")
public final class PropertiesUtils {

	/** 保存值 */
	public static void saveValue(String filePath, String key, String value) {
		// Uses UTF-8, the readers' default, so a value written here reads back with
		// readValue(filePath, key).
		storeProperty(filePath, "utf-8", key, value);
	}

	/** 获取指定配置文件的键值对集合 */
	public static HashMap<String, String> loadMap(String filePath, String charsetName) {
		HashMap<String, String> map = new HashMap<String, String>();
		Properties properties = loadProperties(filePath, charsetName);
		Enumeration<?> enumeration = properties.propertyNames();
		while (enumeration.hasMoreElements()) {
			// The cast holds because load stores only String keys.
			String key = (String) enumeration.nextElement();
			map.put(key, properties.getProperty(key));
		}
		return map;
	}

	/** 获取指定配置文件的键值对集合 */
	public static HashMap<String, String> loadMap(String filePath) {
		return loadMap(filePath, "utf-8");
	}

	/** 获取指定配置文件的属性 */
	public static Properties loadProperties(String filePath) {
		return loadProperties(filePath, "utf-8");
	}

	/** 存储属性值，修改或新增 */
	public static void storeProperty(String filePath, String charasetName, String key, String value) {
		Properties properties;
		try {
			// Uses the throwing loader so that a file which exists but can't be read aborts the
			// write; with the lenient loader the file could be rewritten without its other keys.
			properties = loadExisting(filePath, charasetName);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		properties.setProperty(key, value);
		Writer out = null;
		try {
			// Truncates and rewrites the whole file. The parent directory must already exist, or
			// FileOutputStream throws, the exception is only printed and the change is lost.
			out = new OutputStreamWriter(new FileOutputStream(filePath), charasetName);
			properties.store(out, "");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 获取指定key的值 */
	public static String readValue(String filePath, String key) {
		return readValue(filePath, "utf-8", key);
	}

	/** 获取配置文件中的指定key的值 */
	public static String readValue(String filePath, String charsetName, String key) {
		Properties properties = loadProperties(filePath, charsetName);
		return properties.getProperty(key);
	}

	/** 加载指定路径和字符编码集的文件 */
	public static Properties loadProperties(String filePath, String charsetName) {
		Properties properties = new Properties();
		Reader in = null;
		try {
		    File file = new File(filePath);
		    // The parent is taken from the absolute path, so a bare file name resolves too.
		    boolean parentExist = file.getAbsoluteFile().getParentFile().exists();
		    if (!parentExist) { // 目录不存在
		        return properties;
		    }
		    if (!file.exists()) { // 文件不存在
		        return properties;
		    }
			in = new InputStreamReader(new FileInputStream(file), charsetName);
			properties.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return properties;
	}

	/** 加载已有文件，读取失败时抛出异常 */
	private static Properties loadExisting(String filePath, String charsetName) throws IOException {
		Properties properties = new Properties();
		File file = new File(filePath);
		// A missing file is not an error here: storeProperty then creates it holding just the one
		// key.
		if (!file.exists()) {
			return properties;
		}
		Reader in = new InputStreamReader(new FileInputStream(file), charsetName);
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties;
	}
}
