/*
 * Static, writable settings (period dates, studi and parametri flags) read by builders in this
 * package.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

public class Inf {
  public static String DATA_INIZIO;
  public static String DATA_FINE;
  public static boolean studi;
  public static boolean parametri;
}
