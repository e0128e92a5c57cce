/*
 * Persists objects in SharedPreferences by Java-serializing them, Base64-encoding the bytes and
 * storing that text under a key, and getObject reverses those steps for the same key. Stored
 * objects must be Serializable, and reading needs the same classes to be loadable.
 */
package net.taltaria.lottery.util;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class StoreUtils {

	/**
	 * 缓存产品使用
	 */
	public static boolean storeObject(SharedPreferences settings,String name, Object obj) {
		ObjectOutputStream out = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			out = new ObjectOutputStream(baos);
			// Throws NotSerializableException, an IOException, when obj or anything it references
			// is not Serializable, so the method then returns false.
			out.writeObject(obj);
			String productBase64 = new String(Base64.encodeBase64(baos
					.toByteArray()));
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(name, productBase64);
			editor.commit();  
			return true;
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
		return false;
	}

	/**
	 * 获得缓存产品使用
	 */
	public static Object getObject(SharedPreferences settings ,String name) {
		Object obj = null;
		ObjectInputStream input = null;
		try {
			// A missing key gives null here, so getBytes below throws; the catch turns that, like
			// any decoding or class-loading failure, into a null result.
			String productBase64 = settings.getString(name, null);
			byte[] base64Bytes = Base64.decodeBase64(productBase64.getBytes());
			ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
			input = new ObjectInputStream(bais);
			obj = input.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}

}
