/*
 * Callback contract for marking an input file invalid, recording diagnostic lines by identifier,
 * and writing log lines.
 */
package it.zallavo.entrate.dic.common.v5;

public interface DataImporter {
  void markAsInvalid(String file) ;
  void recordDiaLine(String IDER,String[] recDia) ;
  void writeLogLine(String bodLine) ;
  void writeLogLine(String header, String bodLine) ;
  void recordDiaLine(String IDER,String[] recDia, String linediag) ;
}
