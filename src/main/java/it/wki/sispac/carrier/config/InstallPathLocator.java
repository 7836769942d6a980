/*
 * Locates the etc directory three levels above the directory holding this class's code source, and
 * separately stores a path string set by callers.
 */
package it.wki.sispac.carrier.config;

import java.io.File;

public class InstallPathLocator {
	private final String upPrefix = "..".concat(File.separator).concat("..")
			.concat(File.separator).concat("..");

	private final String etcRelativePath = upPrefix.concat(File.separator)
			.concat("etc");

	private static InstallPathLocator instance = null;

	private String path = null;

	private InstallPathLocator() {
	}

	public static InstallPathLocator getInstance() {
		if (instance == null)
			instance = new InstallPathLocator();
		return instance;
	}

	public final String getEtcPath() {

		File file = new File(InstallPathLocator.class.getProtectionDomain()
				.getCodeSource().getLocation().getPath());

		String absPath = file.getAbsolutePath();
		// Example: a code location ending in lib/app.jar leaves the lib directory with its
		// trailing separator, and ../../../etc is appended without normalising.
		String executableDir = absPath.replace(file.getName(), "");

		StringBuilder sb = new StringBuilder(executableDir);
		sb.append(etcRelativePath);

		return sb.toString();

	}

	public final String getPath2() {
		return this.path;
	}

	public final void setPath(String path) {
		this.path = path;
	}
}
