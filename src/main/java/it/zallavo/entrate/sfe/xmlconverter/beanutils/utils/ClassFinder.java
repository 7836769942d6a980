/*
 * find turns the package name into a resource path and asks the context class loader for every
 * matching resource, using ClassFinder's own loader when the thread has none. Folder URLs are
 * listed as directories and jar URLs are read through their JarFile. add turns each plain .class
 * name into a loaded, uninitialized class and drops anything that fails to load.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Elenca le classi di una package (non le sottopackage) presenti nel classpath, in cartelle o jar.
 */
public class ClassFinder {

	private ClassFinder() {
	}

	public static List<Class<?>> find(String packageName) throws IOException {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		String path = packageName.replace('.', '/');
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = ClassFinder.class.getClassLoader();
		Enumeration<URL> resources = loader.getResources(path);
		while (resources.hasMoreElements()) {
			URL url = resources.nextElement();
			if ("file".equals(url.getProtocol())) {
				// URL paths are percent-encoded (a space is %20), so they are decoded first;
				// listFiles gives null when the path is not a readable directory.
				File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name())).listFiles();
				if (files != null)
					for (File f : files)
						add(classes, packageName, f.getName(), loader);
			} else if ("jar".equals(url.getProtocol())) {
				try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
					Enumeration<JarEntry> entries = jar.entries();
					while (entries.hasMoreElements()) {
						String name = entries.nextElement().getName();
						int slash = name.lastIndexOf('/');
						// Keeps only entries whose last slash ends the package path. For path
						// "a/b", "a/b/C.class" has its slash at 3 and passes, while
						// "a/b/c/D.class" (slash at 5) and "a/bc/E.class" (slash at 4) do not.
						if (slash == path.length() && name.startsWith(path))
							add(classes, packageName, name.substring(slash + 1), loader);
					}
				}
			}
		}
		return classes;
	}

	private static void add(List<Class<?>> classes, String packageName, String fileName, ClassLoader loader) {
		// Le classi interne e anonime ($) non sono converter.
		if (!fileName.endsWith(".class") || fileName.indexOf('$') >= 0)
			return;
		try {
			// Strips the six characters of ".class"; false keeps static initializers from running
			// here.
			classes.add(Class.forName(packageName + "." + fileName.substring(0, fileName.length() - 6), false, loader));
		} catch (ClassNotFoundException | LinkageError e) {
			// classe non caricabile: ignorata
		}
	}
}
