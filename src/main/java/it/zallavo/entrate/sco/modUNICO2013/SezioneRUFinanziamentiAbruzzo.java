/*
 * Validates and derives the amounts of a credit section in columns 1 and 2, with row codes built
 * by concatenating quadro, two Util.formNum(3, ...) pieces and the suffix "00000001".
 * liquidaComponente first passes the summed row 0x20 to the inherited liquidaCIRicevuto. It then
 * checks row 0x24 against per-column limits and the transferred total from the RU section. Last,
 * it recomputes row 0x25 from the rows above it.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUFinanziamentiAbruzzo  extends SezioneRUConCodiceCredito{

	public SezioneRUFinanziamentiAbruzzo(Hashtable<String, String> codiciRic,
			Hashtable<String, String> codiciSezioniPresenti, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String tipoMod,String codiceCredito) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod,
				primaRiga, ultimaRiga, tipoMod,codiceCredito);
	}

	@Override
	protected void liquidaComponente() {
		long valore_campo;		
		String col1, col2;
		col1=quadro+Util.formNum(3, 0x20) + Util.formNum(3,0x01) + "00000001";
		col2=quadro+Util.formNum(3, 0x20) + Util.formNum(3,0x02) + "00000001";
		// The two columns of row 0x20 are added together and the sum is handed on, with col1 as
		// the field to report and diagnostic code 4873.
		valore_campo=L(col1)+L(col2);
		liquidaCIRicevuto(valore_campo,col1,"4873");
		liquidaCITrasferito();		
		liquidaCIResiduo();
		
		return;		
	}
	
	/**
	 * For each column, row 0x24 is checked against the sum of rows 0x1f, 0x20, 0x21 and 0x23 minus
	 * row 0x22. For example, values 100, 50, 0 and 30 with 20 in row 0x22 give a limit of 160. The
	 * limit is not clamped at zero here.
	 */
	private void liquidaCITrasferito(){
		int rigaPrincipale=0x24;
		int colonna=1;
		long controllo=
				somma(new int[] {0x1f,0x20,0x21, 0x23 },colonna,quadro,"00000001") - 
				getValore(0x22, colonna);
		String col1=quadro+Util.formNum(3, rigaPrincipale) + Util.formNum(3,colonna) + "00000001";
		long valore_campo=L(col1);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col1);
		//Colonna 2
		colonna=2;
		controllo=
				somma(new int[] {0x1f,0x20,0x21, 0x23 },colonna,quadro,"00000001") - 
				getValore(0x22, colonna);
		String col2=quadro+Util.formNum(3, rigaPrincipale) + Util.formNum(3,colonna) + "00000001";
		valore_campo=L(col2);

		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col2);
		
		//Confronto con RU
		long importo_trasferito=liquidaRUCreditiTrasferiti(CODICE_CREDITO);
		long totale=(L(col1)+L(col2));
		valoreUgualeRispettoAlControllo(totale, importo_trasferito, col1, codiceErroreTrasferiti);

	}
	
	/**
	 * Row 0x25 in each column is rows 0x1f, 0x20, 0x21 and 0x23 minus rows 0x22 and 0x24. For
	 * example, 100+50+0+30-(20+60) gives 100.
	 */
	private void liquidaCIResiduo(){		
		int rigaPrincipale=0x25;
		
		int[] listaColonne= { 1,2 };
		for (int i=0; i<listaColonne.length; i++){
			int colonna=listaColonne[i];
			
			int[] daSommare={0x1f,0x20,0x21, 0x23 };						
			int[] daSottrarre={0x22, 0x24 };
			
			
			
			long calcolato=somma(daSommare, colonna, quadro, "00000001") - 
						   somma(daSottrarre, colonna, quadro, "00000001") ;
			
			String codice=quadro+Util.formNum(3, rigaPrincipale) + Util.formNum(3,colonna) + "00000001";
			
			// A negative result such as -10 is stored as 0, so the value written and compared is
			// never below zero.
			calcolato=Math.max(0, calcolato);
			// The computed value is inserted first and then checked for equality, so the declared
			// field is compared against the recomputation.
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
			
			long valore_campo=L(codice);
			
			// The field is read back after insertion and compared once more under diagnostic code
			// 4836.
			valoreUgualeRispettoAlControllo(valore_campo, calcolato, codice, "4836");
			
		}
		
	}
}
