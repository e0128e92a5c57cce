package cn.alrovan.sdk.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unpacks APK modules that are embedded as Base64 string arrays, checks their signing certificate
 * against a fresh copy, and keeps a record of module paths in LIBRARY_FILE. initDirectories must
 * run first, because rootDir and context stay null until then.
 */
public class ModuleFileHelper {
	
	public static final String VERSION_FILE = "version.xml";
	public static final String LIBRARY_FILE = "libsec.so";

	public static final String[][] EPK={{"1.apk","security.apk"},{"2.apk","dynmicload.apk"}};
	
	
	private static SharedPreferences preferences;
	private static String rd;
	protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
	private static File rootDir;
	
	private static File updateFolder;
	private static File currentFile;
	private static File epkVersionFile;
	
	private static File libraryFile;
	private static Context context;
	
	public static final String PREFS_NAME = "cn_alrovan_sdk_payment_update";
	public static final String BINARY_CLASS = "cn.alrovan.sdk.payment.BinaryData";
	
	public static final String ROOT_DIR = "alrovan";

	
	/**
	 * The record holds paths joined by ";" and the last one is current. With record "a;b", "b" is
	 * verified; if that fails, the record is cut back to "a". Returns 0 when there is no record,
	 * no ";" or no usable version, and callers treat 0 as "no module".
	 */
	public static float getModuleVersion(ClassLoader classLoader){
		float version=0;
		String path= readLibraryRecord();
		if(path==null||path.length()==0){
			return version;
		}
		int p= path.lastIndexOf(";");
		if(p>=0){
			path=path.substring(p+1);
		}else{
			return version;
		}
		File file=new File(path);
		try {
			verifyModule(file, classLoader);
			PackageInfo info=getPackageInfo(file);
			if(info!=null){
				return Float.valueOf(info.versionName);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String p2=readLibraryRecord().substring(0, p);
		writeLibraryRecord(p2);
		return version;
	}
	
	public static File extractModule(String module, ClassLoader loader) throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
		if(rd==null){
			// Computed once per process, so every module extracted in this run lands in the same
			// folder, named by the hex of the encrypted current time.
			rd = toHex(encryptDesEde(longToBytes(System.currentTimeMillis())));
		}
		File epkFolder=new File(rootDir,rd);
		epkFolder.mkdir();
		File file;
		// Any name other than the first entry's falls through to the second file name.
		if(module.equals(EPK[0][0])){
			file=new File(epkFolder,EPK[0][1]);
		}else{
			file =new File(epkFolder,EPK[1][1]);
		}
		FileOutputStream outputStream = new FileOutputStream(file);
		Class<?> data=loader.loadClass(BINARY_CLASS);
		// The field name comes from the file name, e.g. "security.apk" gives "security_epk". The
		// field must be static, since the Object passed to get is only ignored for static fields.
		Field field=data.getDeclaredField(file.getName().replace(".apk", "_epk"));
		field.setAccessible(true);
		String[] epk=(String[]) field.get(new Object());
		for(String bit:epk){
			outputStream.write(Base64.decode(bit, Base64.DEFAULT));
		}
		outputStream.close();
		return file;
	}
	
	public static void prepareFiles(){
		epkVersionFile=new File(rootDir, VERSION_FILE);
		libraryFile=new File(rootDir, LIBRARY_FILE);
		// If either file is missing, all files under rootDir are removed while the folders stay,
		// so modules are extracted again.
		if(!(libraryFile.exists()&&epkVersionFile.exists())){
			deleteRecursively(rootDir);
		}
	}
	
	public static void initDirectories(Context context){
		if(ModuleFileHelper.context==null){
			ModuleFileHelper.context=context.getApplicationContext();
			preferences = ModuleFileHelper.context.getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE);
		}
		// Recomputed on every call, unlike context and preferences, which are kept from the first
		// call only.
		rootDir=context.getDir(ROOT_DIR, Context.MODE_PRIVATE);
		rootDir.mkdirs();
		updateFolder = new File(rootDir, "update");
		updateFolder.mkdirs();
		
	}
	
	public static void setCurrentFile(File file){
		currentFile=file;
	}
	
	

	/**
	 * Replaces the whole record rather than appending to it.
	 */
	public static void writeLibraryRecord(String record){
		try {
			FileOutputStream outputStream = new FileOutputStream(libraryFile);
			outputStream.write(record.getBytes());
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean writeBinaryModule(File file,ClassLoader loader) throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchFieldException{
		FileOutputStream outputStream = new FileOutputStream(file);
		Class<?> data=loader.loadClass(BINARY_CLASS);
		Field field=data.getDeclaredField(file.getName().replace(".apk", "_epk"));
		field.setAccessible(true);
		String[] epk=(String[]) field.get(new Object());
		for(String bit:epk){
			outputStream.write(Base64.decode(bit, Base64.DEFAULT));
		}
		outputStream.close();
		return true;
	
	}
	
	// deletes the files below the folder; directories themselves are kept
	private static void deleteRecursively(File folder) {
		 if(folder.isDirectory()){  
	           for(File childFile:folder.listFiles())  
	                deleteRecursively(childFile);  
	        } else {
	        folder.delete();  
	        }
	}
	

	/**
	 * Little-endian order, e.g. 0x0102L gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
	 */
	public static byte[] longToBytes(long a) {
		return new byte[] { (byte) (a & 0xFF), (byte) ((a >> 8) & 0xFF),
				(byte) ((a >> 16) & 0xFF), (byte) ((a >> 24) & 0xFF),

				(byte) ((a >> 32) & 0xFF), (byte) ((a >> 40) & 0xFF),
				(byte) ((a >> 48) & 0xFF), (byte) ((a >> 56) & 0xFF), };
	}

	/**
	 * Uses the provider's default mode and padding for "DESede". Returns null if any step throws.
	 */
	static byte[] encryptDesEde(byte[] content) {
		byte[] results = null;
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					"REPLACE_WITH_KEY".getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			results = cipher.doFinal(content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	public static Certificate[] readEntryCertificates(JarFile jarFile,
			JarEntry entry, byte[] buffer) {
		InputStream inputStream = null;
		try {
			inputStream = jarFile.getInputStream(entry);
			// An entry has to be read to its end before getCertificates can report its signers.
			// The buffer is only a scratch area.
			while (inputStream.read(buffer, 0, buffer.length) != -1) {
			}
			inputStream.close();
			return entry != null ? entry.getCertificates() : null;
		} catch (IOException e) {
			System.err.println("Exception reading " + entry.getName() + " in "
					+ jarFile.getName() + ": " + e);
			return null;
		}
	}
	
	public static PackageInfo getPackageInfo(File apk){
		return context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),  
                1167);
	}
	
	public static String readLibraryRecord(){
		String data="";
		try {
			libraryFile=new File(rootDir, LIBRARY_FILE);
			FileInputStream fileInputStream = null;
			int available=0;
			if(libraryFile.exists()){
				fileInputStream=new FileInputStream(libraryFile);
				available = fileInputStream.available();
			}
			if(available!=0){
				byte[] content = new byte[available];
				fileInputStream.read(content);
				fileInputStream.close();  
				data=new String(content,"UTF-8");
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	
		return data;
	}
	
	public static String toHex(byte[] bytes) {
		// Two characters per byte, e.g. {0x0A, (byte)0xFF} gives "0AFF". The 0xFF mask keeps
		// negative bytes from indexing below zero.
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	

	/**
	 * Accepts the file only if its signer matches a freshly unpacked copy of the embedded module.
	 * The copy keeps the same file name, so that the field lookup in writeBinaryModule works. That
	 * means file must be named like one of the EPK entries, or the check fails with
	 * CertificateException.
	 */
	public static void verifyModule(File file,ClassLoader loader)
			throws CertificateException {
		String signature = getCertificateHash(file);
		if (signature == null || signature.length() == 0) {
			throw new CertificateException();
		}
		try {
			File tmpDir = new File(context.getDir(ROOT_DIR, Context.MODE_PRIVATE), "module_tmp");
			tmpDir.mkdir();
			File tmpFile = new File(tmpDir, file.getName());
			ModuleFileHelper.writeBinaryModule(tmpFile, loader);
			String newSignature = getCertificateHash(tmpFile);

			MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-256");
			localMessageDigest.update(signature.getBytes(), 0,
					signature.getBytes().length);
			String f1 = ModuleFileHelper.toHex(localMessageDigest.digest());
			localMessageDigest.reset();
			localMessageDigest.update(newSignature.getBytes(), 0,
					newSignature.getBytes().length);
			String f2 = ModuleFileHelper.toHex(localMessageDigest.digest());

			tmpFile.delete();

			if (!f1.equals(f2))
				throw new CertificateException();
		} catch (NoSuchAlgorithmException e2) {
			e2.printStackTrace();
			throw new CertificateException(e2);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new CertificateException(e);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			throw new CertificateException(e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new CertificateException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new CertificateException(e);
		}
	}

	public static File getCurrentFile() {
		return currentFile;
	}

	public static String getCertificateHash(File file) throws CertificateException {
		try {
			JarFile jarFile;
			jarFile = new JarFile(file);
			Certificate[] lastcerts=null;
			Enumeration<JarEntry> jarEntries = jarFile.entries();
			while (jarEntries.hasMoreElements()) {
				JarEntry entry = jarEntries.nextElement();
				// Files under META-INF/ hold the signature itself and are not signed, so they are
				// skipped.
				if (entry.isDirectory()||entry.getName().startsWith("META-INF/"))
					continue;
				byte[] readBuffer = new byte[8192];
				Certificate[] certs = readEntryCertificates(jarFile, entry,
						readBuffer);
				if (certs == null) {
					jarFile.close();
					// "" means an entry is unsigned or the signer sets differ. Callers treat this
					// the same as a mismatch.
					return "";
				}
				if (lastcerts == null) {
					lastcerts = certs;
				} else {
					for (int i = 0; i < lastcerts.length; i++) {
						boolean equal = false;
						for (int j = 0; j < certs.length; j++) {
							if (lastcerts[i] != null && lastcerts[i].equals(certs[j])) {
								equal = true;
								break;
							}
						}
						// Each entry must carry exactly the same signer set as the first signed
						// entry.
						if (!equal || lastcerts.length != certs.length) {
							jarFile.close();
							return "";
						}
					}
				}
			}
			jarFile.close();
			if(lastcerts!=null&&lastcerts.length>0){
				if(lastcerts.length>0){
					try {
						return toHex(lastcerts[0].getEncoded());
					} catch (CertificateEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Reached when there are no signed entries, the archive cannot be read, or the certificate
		// cannot be encoded.
		throw new CertificateException("no certificates");
	}
	
}
