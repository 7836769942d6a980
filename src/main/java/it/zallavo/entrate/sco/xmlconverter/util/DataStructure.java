/*
 * Fixed tables for record A, each a two-int array that by its name holds a position followed by a
 * length, such as {16,5}.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

public class DataStructure {
	
	public static final int[] RecordA_CodiceFornitura_Position_Lenght = {16,5};
	public static final int[] RecordA_TipoFornitore_Position_Lenght = {21,2};
	public static final int[] RecordA_CodiceFiscaleFornitore_Position_Lenght = {23,16};
	public static final int[] RecordA_SpazioUtente_Position_Lenght = {530,100};
	public static final int[] RecordA_SpazioServizioTelematico_Position_Lenght = {1698,200};
	
	
}
