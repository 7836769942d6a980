/*
 * Receives imported lines with an xml string, log lines, and invalid file names.
 */
package it.zallavo.entrate.sco.generale2013;

public interface DataImporter {
	public void recordDiaLine(String xml, String[] line);
	public void writeLogLine(String line);
	public void markAsInvalid(String fileName);
}
