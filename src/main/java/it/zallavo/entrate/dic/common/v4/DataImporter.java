/*
 * Callbacks an importer implements to mark a file invalid, record diagnostic token lines per
 * sheet, and write log lines.
 */
package it.zallavo.entrate.dic.common.v4;

public interface DataImporter
{
	void markAsInvalid(String filename);

	void recordDiaLine(String foglio, String[] tokens, String actualFile);

	void recordDiaLine(String foglio, String[] tokens);

	void writeLogLine(String linea);

	public void writeLogLine(String linea, String messaggio);

}
