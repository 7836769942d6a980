/*
 * Checks a single-module RU section for one credit code, always on module "00000001". Received
 * credit from row 32, columns 1 and 2, is settled first; transferred amounts in row 36 are then
 * bounded and matched against the transfer list, and the row 37 residual is recomputed last.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUFinanziamentiAbruzzo extends SezioneRUConCodiceCredito {


	public SezioneRUFinanziamentiAbruzzo(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
	}

	@Override
	protected void liquidaComponente() {

		// Column 2 of row 32 in quadro RU is "RU" + "032" + "002" + "00000001"; both columns are
		// summed and passed with code 3809.
		String col1 = this.quadro + Util.formNum(3, 32) + Util.formNum(3, 1) + "00000001";
		String col2 = this.quadro + Util.formNum(3, 32) + Util.formNum(3, 2) + "00000001";

		long valore_campo = L(col1) + L(col2);
		liquidaCIRicevuto(valore_campo, col1, "3809");

		liquidaCITrasferito();

		liquidaCIResiduo();

	}

	
	/** Campo 36
	 * Deve essere minore o uguale a:
	 * [ 31 + 32 + 33 + 35 - 34 ]
	 * 
	 */
	private void liquidaCITrasferito() {
		
		int rigaPrincipale = 36;
		
		int colonna = 1;
		// The bound is rows 31 + 32 + 33 + 35 - 34, not clamped at zero; with 100, 50, 0, 0 and 30
		// it is 120, so row 36 may hold up to 120 before code 1831.
		long controllo = somma(new int[] {31, 32, 33, 35}, colonna, quadro, "00000001") - getValore( 34, colonna);
		
		String col1 = this.quadro + Util.formNum(3, rigaPrincipale) + Util.formNum(3, colonna) + "00000001";
		long valore_campo = L(col1);
		this.valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col1, "1831", new String[] { "RU031001 + RU032001 + RU033001 + RU035001 - RU034001" } );
		
		colonna = 2;
		controllo = somma(new int[] {31, 32, 33, 35}, colonna, quadro, "00000001") - getValore( 34, colonna);
		String col2 = this.quadro + Util.formNum(3, rigaPrincipale) + Util.formNum(3, colonna) + "00000001";
		valore_campo = L(col2);
		this.valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col2, "1831", new String[] { "RU031002 + RU032002 + RU033002 + RU035002 - RU034002" } );
		
		
		// Both columns of row 36 together must equal the transfer-list total for CODICE_CREDITO; a
		// mismatch is reported on column 1 with codiceErroreTrasferiti.
		long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO);
		long totale = L(col1) + L(col2);
		
		//Devono corrisponedere
		valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, totale, importo_trasferito, col1, codiceErroreTrasferiti);
	}

	
	
	/**
	 * Each column of row 37 becomes 31 + 32 + 33 + 35 - 34 - 36, floored at zero, goes to
	 * inserisciCampo, then is checked by controllaUguaglianza and with code 3810; 100, 50, 0, 0,
	 * 30 and 20 give 100, while a transfer of 150 gives 0.
	 */
	private void liquidaCIResiduo() {
		int rigaPrincipale = 37;
		int[] listaColonne = { 1, 2 };
		for(int i = 0; i < listaColonne.length; i++) {
			int colonna = listaColonne[i];
			int[] daSommare = { 31, 32, 33, 35};
			int[] daSottrarre = { 34, 36 };

			long calcolato = somma(daSommare, colonna, quadro, "00000001") - somma(daSottrarre, colonna, quadro, "00000001");

			String codice = this.quadro + Util.formNum(3, rigaPrincipale) + Util.formNum(3, colonna) + "00000001";
			
			calcolato = Math.max(0, calcolato);
			
			this.inserisciCampo(codice, calcolato);
			
			this.controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			long valore_campo = L(codice);
			valoreUgualeRispettoAlControllo(valore_campo, calcolato, codice, "3810");
		}
	}

}
