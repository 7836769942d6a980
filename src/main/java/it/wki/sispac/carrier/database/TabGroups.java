package it.wki.sispac.carrier.database;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mappatura tra gruppi e directory.
 */
public final class TabGroups {
	/**
	 * Root di tab.
	 */
	private String rootPath;
	/**
	 * Percorso relativo di configurazione.
	 */
	private final String configPath;
	/**
	 * Base path.
	 */
	private final String basePath;
	/**
	 * I gruppi in configurazione, la chiave è il nome del gruppo e il valore
	 * un array di path di directory.
	 */
	private Map<String, String[]> groups;
	
	/**
	 * Costruttore.
	 * @param pRootPath Root di tab.
	 * @throws CommandFailure In caso di errore.
	 */
	public TabGroups(final String pRootPath) throws CommandFailure {
		super();
		// The config file is resolved against the Xdbc path, not against the tab root checked
		// below.
		configPath = "etc" + File.separator + "tab-grp.conf";
		groups = new HashMap<String, String[]>();
		final File rootFile = new File(pRootPath);
		// The root must exist before the config is read; otherwise construction fails with code
		// 500 and nothing is loaded.
		if (!rootFile.exists()) {
			throw new CommandFailure(500L, "VortexTab - rootPath inesistente!");
		}
		rootPath = pRootPath;
		basePath = XdbcConnection.getXdbcPath();
		try (final BufferedReader buffReader = new BufferedReader(
				new FileReader(basePath + configPath))) {
			for (String line = buffReader.readLine(); line != null; line = buffReader
					.readLine()) {
				final String trimmed = line.trim();
				// Blank lines and lines starting with "#" are skipped; every other line must hold
				// a tab.
				if (trimmed.isEmpty() || trimmed.startsWith("#")) {
					continue;
				}
				// A line without a tab has no parts[1] and throws ArrayIndexOutOfBoundsException,
				// which is not turned into a CommandFailure.
				final String[] parts = trimmed.split("\t");
				// Directories are separated by single spaces, so "g1\ta b" maps g1 to {"a", "b"};
				// a duplicate group name keeps only the last line.
				final String[] value = parts[1].split(" ");
				groups.put(parts[0], value);
			}
		} catch (FileNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (IOException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}

	/**
	 * Restituisce un elenco di directory e subdirectory appartenenti ad un
	 * gruppo.
	 * @param group Gruppo come definito in etc/tab-grp.conf
	 * @return Elenco di directory.
	 */
	public List<String> listDirectories(final String group) {
		final List<String> directories = new ArrayList<String>();
		// An unknown group gives null here, and the loop below then throws NullPointerException.
		final String[] rawDirectories = groups.get(group);
		for (String rawDirectory : rawDirectories) {
			final String candidate = rootPath + File.separator + rawDirectory;
			final File rootDir = new File(candidate);
			// Missing directories are skipped silently; only one level of subdirectories is added,
			// as absolute paths after the candidate itself.
			if (rootDir.exists()) {
				directories.add(candidate);
				// listFiles returns null on an I/O error, which would fail the inner loop.
				final File[] list = rootDir.listFiles();
				for (final File godChild : list) {
					if (godChild.isDirectory()) {
						directories.add(godChild.getAbsolutePath());
					}
				}
			}
		}
		return directories;
	}
}
