package it.zallavo.entrate.sfe.modUNICO2016.compilazione;

/**
 * Classe che dichiara le costanti relative ai tipi di record previsti dal
 * modello U2016, utilizzate dai Software Studi di Settore negli scambi di files
 */

public class CostantiSdS {

	public final static int ALL_STUDI_SETT = 0;
	public final static int ALL_PARAMETRI = 1;

	/**
	 * Order sets the indexes returned by getIndecesForTipoRecord, and FileTelematicoUnico
	 * allocates one buffer per entry of RECORD_ALLEGATI.
	 */
	public final static char[] TIPI_RECORD_ALLEGATI = {'S','T','U','X'};
	public final static char[] RECORD_ALLEGATI = {'S','T','U','X'};
	
	/**
	 * The int parameter takes a char code; any type other than S, T, U or X returns -1.
	 */
	public static int getIndecesForTipoRecord(int tipoRecord) {
		switch (tipoRecord) {
			case 'S' : return 0;
			case 'T' : return 1;
			case 'U' : return 2;
			case 'X' : return 3;
			default : return -1;
		}
	}
}
