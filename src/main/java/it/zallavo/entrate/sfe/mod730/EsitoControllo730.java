/*
 * Extends the base tally of check results with a parallel set of counters for joint declarations,
 * and renders both as an Italian summary. aggiornaEsito always forwards the return code to the
 * base class. When the document is joint, it also raises the joint total and one bucket chosen by
 * the code. restituisciRiepilogo reads the base esito array and esitoCongiunte with the same index
 * meaning.
 */
package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class EsitoControllo730 extends EsitoControllo {

	/**
	 * Indexes follow the summary labels: 0 total, 1 without remarks, 2 blocking errors, 3
	 * non-conformity, 4 confirmed errors, 5 anomaly notes, 6 excluded from assistance.
	 */
	private int esitoCongiunte[] = new int[7];

	public String restituisciRiepilogo() {
		String stringaDich 			= "";
		String stringaScartate 		= "";
		String stringaScartateNoRisp = "";
		String stringaNoAssistenza   = "";
		String stringaConfermate 	= "";
		String stringaSegnalate 		= "";
		String stringaCorrette 		= "";
		// Each joint suffix is appended only when its count is non-zero, so runs with no joint
		// declarations print plain lines.
		if(esitoCongiunte[0]!=0)
			stringaDich = " (" + esitoCongiunte[0] + " dichiarazioni congiunte) ";
		if(esitoCongiunte[2]!=0)
			stringaScartate = " (" + esitoCongiunte[2] + " dichiarazioni congiunte)";
		if(esitoCongiunte[3]!=0)
			stringaScartateNoRisp = " (" + esitoCongiunte[3] + " dichiarazioni congiunte)";
		if(esitoCongiunte[6]!=0)
			stringaNoAssistenza = " (" + esitoCongiunte[6] + " dichiarazioni congiunte)";
		if(esitoCongiunte[4]!=0)
			stringaConfermate = " (" + esitoCongiunte[4] + " dichiarazioni congiunte)";
		if(esitoCongiunte[5]!=0)
			stringaSegnalate = " (" + esitoCongiunte[5] + " dichiarazioni congiunte)";
		if(esitoCongiunte[1]!=0)
			stringaCorrette = " (" + esitoCongiunte[1] + " dichiarazioni congiunte)";

		return "Sono stati elaborati " + esito[0] + " documenti " + stringaDich
				+ "di cui:"
				+ "\n  scartati per errori bloccanti: " + esito[2] + stringaScartate 
				+ "\n  scartati per non rispondenza : " + esito[3] + stringaScartateNoRisp 
				+ "\n  esclusi dall'assistenza      : " + esito[6] + stringaNoAssistenza 
				+ "\n  con errori confermati        : " + esito[4] + stringaConfermate
				+ "\n  con segnalazioni di anomalia : " + esito[5] + stringaSegnalate
				+ "\n  senza segnalazioni           : " + esito[1] + stringaCorrette 				
				+ "\n" ;
	}

	/**
	 * Example: rc 14 with updateCongiunte true raises slots 0 and 3. A code such as 10, outside 0,
	 * 4, 8, 12, 14 and 16 or above, raises only slot 0.
	 */
	public void aggiornaEsito(int rc, boolean updateCongiunte) {
		super.aggiornaEsito(rc);
		if(updateCongiunte) {
			esitoCongiunte[0]++;
			if(rc==0)
				esitoCongiunte[1]++;
			else if(rc==4)
				esitoCongiunte[5]++;
			else if(rc==8)
				esitoCongiunte[4]++;
			else if(rc==12)
				esitoCongiunte[6]++;
			else if(rc==14)
				esitoCongiunte[3]++;
			else if(rc>=16)
				esitoCongiunte[2]++;
		}
	}
	
	/**
	 * @return the esitoCongiunte
	 */
	public int[] getEsitoCongiunte() {
		// Returns the field itself, so changes made by a caller show up in later summaries.
		return esitoCongiunte;
	}

}
