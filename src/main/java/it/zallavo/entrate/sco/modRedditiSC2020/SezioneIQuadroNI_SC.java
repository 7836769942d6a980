/*
 * Before the inherited NI checks run, requires field NI000001 of module 00000001 to be present
 * whenever any NI row from 1 to 18 exists.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori2025.SezioneIQuadroNI;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneIQuadroNI_SC extends SezioneIQuadroNI {

	protected void liquidaComponente()
	{
		String codiceCampo = "NI000001";
		
		if ( esisteUnCampoTraRighe(1, 18, "NI") )
			controllaCampoObbligatorio( codiceCampo + "00000001" );
		
		super.liquidaComponente();
	}
	
	/**
	 * Scans the rows from riga1 to riga2 in order and returns true at the first row code from
	 * getRiga found in the quadro. It returns false if none is found, or if riga1 is above riga2.
	 */
	protected boolean esisteUnCampoTraRighe(int riga1, int riga2, String quadro)
	{
		String col1 = "", quadroIndice = "";
		
		// Vero se nel quadro e' presente almeno una delle righe comprese tra riga1 e riga2
		for(int i = riga1; i <= riga2; i++){
			col1 = getRiga(i);
			quadroIndice = quadro + col1;
			if ( doc.dich.esisteQuadroRiga(quadroIndice) ) return true;
		}
		return false;
	}

	public SezioneIQuadroNI_SC(Trace d, ContenutoDocumento doc, long numMaxmod, String dataInizio, String dataFine){
		super(d, doc, numMaxmod, dataInizio, dataFine);
	}

}
