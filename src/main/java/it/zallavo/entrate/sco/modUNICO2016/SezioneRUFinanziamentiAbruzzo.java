/*
 * Checks and recomputes a credit section laid out in fixed rows 31 to 37, columns 1 and 2, of
 * module 1 only; the row numbers are literals and are not taken from primaRiga. First the received
 * amount is checked, then the transferred amount in row 36, then the residual in row 37. The
 * residual is written back into the document, and it subtracts row 36.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUFinanziamentiAbruzzo extends SezioneRUConCodiceCredito {

	public SezioneRUFinanziamentiAbruzzo(Hashtable<String,String> codiciRic,Hashtable<String,String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito) {
		super(codiciRic,codiciSezioniPresenti,confermaRC,d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
	}

	protected void liquidaComponente() {
		// The received amount is row 32 column 1 plus row 32 column 2; any message about it is
		// tied to column 1.
		String col1 = quadro+Util.formNum(3, 32)+Util.formNum(3, 1)+"00000001";
		String col2 = quadro+Util.formNum(3, 32)+Util.formNum(3, 2)+"00000001";

		long valore_campo = L(col1) + L(col2) ;
		liquidaCIRicevuto(valore_campo,col1, "4873");
		liquidaCITrasferito ();
		liquidaCIResiduo();
	}

	private void liquidaCITrasferito () {
		int rigaPrincipale = 36;
		String codice="";
		int colonna = 1; // x confronto messaggi
		// In each column, row 36 must not exceed rows 31+32+33+35 minus row 34. For example,
		// 100+50+0+20−30 gives 140, so a transfer of 150 raises "1831".
		long controllo = somma(new int[]{31,32,33,35}, colonna, quadro, "00000001")
				- getValore(34, colonna);
		codice = quadro+Util.formNum(3, rigaPrincipale)+Util.formNum(3, colonna)+"00000001";
		long valore_campo = L(codice);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, codice, "1831", new String[]{"RU031001 + RU032001 + RU033001 + RU035001 - RU034001"});
		colonna = 2; // x confronto messaggi
		controllo = somma(new int[]{31,32,33,35}, colonna, quadro, "00000001")
				- getValore(34, colonna);
		codice = quadro+Util.formNum(3, rigaPrincipale)+Util.formNum(3, colonna)+"00000001";
		valore_campo = L(codice);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, codice, "1831", new String[]{"RU031002 + RU032002 + RU033002 + RU035002 - RU034002"});


		//controllo del credito trasferito
		long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO);
		codice = quadro+Util.formNum(3, 36)+Util.formNum(3, 1)+"00000001";
		long totale = L(codice);
		totale = totale + L(quadro+Util.formNum(3, 36)+Util.formNum(3, 2)+"00000001");
		valoreUgualeRispettoAlControllo(totale, importo_trasferito, codice, codiceErroreTrasferiti);
	}

	private void liquidaCIResiduo() {
		String codice="";

		int rigaPrincipale = 37;
		int [] listaColonne = new int[]{1,2};
		// per le colonne...
		for (int i=0;i<listaColonne.length;i++) {
			int colonna = listaColonne[i];

			int[] daSommare = new int[]{31,32,33,35};
			int[] daSottrarre = new int[]{34,36};

			// Residual is rows 31+32+33+35 minus rows 34 and 36, floored at zero. For example, 140
			// − 200 becomes 0. The computed value is inserted first, then checked with
			// controllaUguaglianza, and read back and compared again with message "4836".
			long calcolato = somma(daSommare, colonna, quadro, "00000001")
					- somma(daSottrarre, colonna, quadro, "00000001");

			codice = quadro+Util.formNum(3, rigaPrincipale)+Util.formNum(3, colonna)+"00000001";
			calcolato =  Math.max(0L, calcolato);	
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			long valore_campo = L(codice);
			valoreUgualeRispettoAlControllo(valore_campo,  calcolato, codice, "4836");
		}
	}

}
