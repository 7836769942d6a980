/*
 * Loads group names and their member application codes from etc/appli-grp.conf under the xdbc
 * directory, and renders one group as a comma-separated list of single-quoted codes.
 */
package it.wki.sispac.carrier.database;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ApplicationGroups {
	private final String groupsConfFile = "etc" + File.separator + "appli-grp.conf";

	private final String baseDir;

	private Map<String, String[]> groupMap = new HashMap<String, String[]>();

	public ApplicationGroups() throws CommandFailure {
		baseDir = XdbcConnection.getXdbcPath();

		try (BufferedReader br = new BufferedReader(
				new FileReader(baseDir + groupsConfFile))) {
			String line = br.readLine();
			while (line != null) {
				String lineTrimmed =  line.trim();
				// Blank lines and lines starting with # are skipped; every other line needs a tab
				// after the name, and a repeated name replaces the earlier entry.
				if (!lineTrimmed.isEmpty() && !lineTrimmed.startsWith("#")) {
					// prima compare il nome, poi dopo un tab le appli correlate separate da spazi
					String [] cols = lineTrimmed.split("\t");
					String[] appli = cols[1].split(" ");
					groupMap.put(cols[0], appli);
				}
				line = br.readLine();
			}
		} catch (FileNotFoundException e1) {
			throw new CommandFailure(500, e1.getMessage());
		} catch (IOException e1) {
			throw new CommandFailure(500, e1.getMessage());
		}

	}

	public final String[] getGroupNames() {
		return groupMap.keySet().toArray(new String[0]);
	}

	public final String formatGroup(String groupName) {
		String [] grp = groupMap.get(groupName);
		String retString = "";

		// Example: members A and B give 'A','B'; groupName must be a key loaded from the file.
		for (int i = 0;i < grp.length; ++i) {
			if (!retString.isEmpty())
				retString += ",";
			retString += "'" + grp[i] + "'";
		}

		return retString;
	}


}
