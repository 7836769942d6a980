package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione delle informazioni aggiuntive per i SIIQ e/o SIINQ
 */
public class SezioneRedditoSIIQ extends Sezione {

	String utile, perdita;
	int primaRigaRFAum, ultimaRigaRFAum, primaRigaRFDim, ultimaRigaRFDim;
	
	@Override
	protected void liquidaComponente() {
		String codice = "";
		
		/**
		 * Utile e perdita non possono essere entrambi valorizzati
		 */
		codice = utile;
		// A zero and an absent amount are treated alike, so the check fires only when both are
		// non-zero.
		if(L(codice) != 0 && L(perdita) != 0) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5603", codice, S(codice));
		}
		
		String riga = "";
		String casellaRF = "";
		String importo = "";		
		String codice_convertito = "";
		long calcolato = 0;
		// The section uses the rows from primaRiga+3 to primaRiga+9. Rows +3 and +6 pair RF line
		// codes with amounts in columns 1-2, 3-4, 5-6 and 7-8, with the total in column 9.
		riga = Util.formNum(3, primaRiga+3);

		for(int i=0;i<=3;i++) {
			casellaRF = quadro+riga+Util.formNum(3, 2*i+1)+"00000001";
			importo = quadro+riga+Util.formNum(3, 2*i+2)+"00000001";
			codice = casellaRF;
			// "0" is accepted as an empty code; any other value must name an RF row within the
			// range of increases.
			if(!esisteColonnaRF(S(casellaRF), primaRigaRFAum, ultimaRigaRFAum)) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1012", codice, S(codice));
			}
			// A code without an amount, or an amount without a code, blocks the filing.
			if((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || !doc.esisteCampo(casellaRF) && doc.esisteCampo(importo))
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));
			codice_convertito = converticodice(S(casellaRF)); // trova il rispettivo campo del quadro da confrontare con l'importo
			// An amount greater than its RF counterpart only asks for confirmation; an empty code
			// maps to "" and reads as a missing field.
			if(L(importo) > L(codice_convertito)) {
				DIA(((InfRedditi)d.getInf()).CONFERMA, "5607", importo, S(importo), L(codice_convertito));}				
			calcolato = calcolato + L(importo);
		}
		codice = quadro+riga+"009"+"00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga+4);		
		calcolato = 0;
		// Row +4 has no range check and no comparison with the RF fields, only pairing and a sum.
		for(int i=0;i<=3;i++) {
			casellaRF = quadro+riga+Util.formNum(3, 2*i+1)+"00000001";
			importo = quadro+riga+Util.formNum(3, 2*i+2)+"00000001";
			codice = casellaRF;	
			if((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || !doc.esisteCampo(casellaRF) && doc.esisteCampo(importo))
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));
			calcolato = calcolato + L(importo);
		}
		codice = quadro+riga+"009"+"00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
			
		riga = Util.formNum(3, primaRiga+5);
		codice = quadro+riga+"001"+"00000001";
		// The total of increases, row +5, is the sum of the column 9 totals of rows +3 and +4, so
		// those totals must be inserted first.
		calcolato = L(quadro+Util.formNum(3, primaRiga+3)+"009"+"00000001") +
					L(quadro+Util.formNum(3, primaRiga+4)+"009"+"00000001");
		inserisciCampo(codice, calcolato);	
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga+6);
		calcolato = 0;
		for(int i=0;i<=3;i++) {
			casellaRF = quadro+riga+Util.formNum(3, 2*i+1)+"00000001";
			importo = quadro+riga+Util.formNum(3, 2*i+2)+"00000001";
			codice = casellaRF;
			if(!esisteColonnaRF(S(casellaRF), primaRigaRFDim, ultimaRigaRFDim))
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1012", codice, S(codice));
			if((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || !doc.esisteCampo(casellaRF) && doc.esisteCampo(importo))
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));
			codice_convertito = converticodice(S(casellaRF)); // trova il rispettivo campo del quadro da confrontare con l'importo
			if(L(importo) > L(codice_convertito)) {
				DIA(((InfRedditi)d.getInf()).CONFERMA, "5607", importo, S(importo), L(codice_convertito));}
			calcolato = calcolato + L(importo);
		}
		codice = quadro+riga+"009"+"00000001";
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga+7);
		calcolato = 0;
		for(int i=0;i<=3;i++) {
			casellaRF = quadro+riga+Util.formNum(3, 2*i+1)+"00000001";
			importo = quadro+riga+Util.formNum(3, 2*i+2)+"00000001";
			// In row +7, RF codes 29, 70 and 77 are rejected only when the section works on RF.
			if(quadro.equalsIgnoreCase("RF") &&(L(casellaRF) == 29 || L(casellaRF) == 70 || L(casellaRF) == 77)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", casellaRF, "");
			}
			codice = casellaRF;
			if((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || !doc.esisteCampo(casellaRF) && doc.esisteCampo(importo))
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));
			calcolato = calcolato + L(importo);
		}
		codice = quadro+riga+"009"+"00000001";
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga+8);
		codice = quadro+riga+"001"+"00000001";
		calcolato = L(quadro+Util.formNum(3, primaRiga+6)+"009"+"00000001") +
					L(quadro+Util.formNum(3, primaRiga+7)+"009"+"00000001");
		inserisciCampo(codice, calcolato);	
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga+9);
		codice = quadro+riga+"001"+"00000001";
		// The final result is utile - perdita + column 4 of row +2 + increases - decreases. For
		// example, 1000 - 0 + 0 + 200 - 50 gives 1150.
		calcolato = L(quadro+Util.formNum(3, primaRiga)+"001"+"00000001") -
				L(quadro+Util.formNum(3, primaRiga+1)+"001"+"00000001") +
				L(quadro+Util.formNum(3, primaRiga+2)+"004"+"00000001") +
				L(quadro+Util.formNum(3, primaRiga+5)+"001"+"00000001") - 
				L(quadro+Util.formNum(3, primaRiga+8)+"001"+"00000001"); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
	}
	
	/**
	 * Converte il codice da controllare.
	 * 
	 * @param codice  parametro richiesto
	 * @return stringa contenete il codice
	 */
	private String converticodice(String codice) {
		// The code is assumed to be a two-letter prefix followed by digits; otherwise there is no
		// reference.
		if(codice.equals("0") || codice.length() < 3){return "";}
		int indriga;
		try {
			indriga = Integer.parseInt(codice.substring(2));
		} catch (NumberFormatException e) {
			return "";
		}
		String colonna = "001";
		// Rows 42 and 43 also use column 3, and rows 34, 46, 47, 50, 52 and 53 use column 2, as in
		// the earlier branches.
		if(indriga == 12 || indriga == 21 || indriga == 23 || indriga == 25 || indriga == 30) {
			colonna = "003";
		} else if(indriga == 22){
			colonna = "004";
		} else if(indriga == 7 || indriga == 15 || indriga == 17 || indriga == 19 || indriga == 26 ){
			colonna = "002";				
		} else if(indriga == 42 || indriga == 43 ){
			colonna = "003";				
		} else if(indriga == 34 || indriga == 46 || indriga == 47 || indriga == 50 || indriga == 52 || indriga == 53){
			colonna = "002";				
		} 
		return quadro+Util.formNum(3, indriga)+colonna+"00000001";					
	}
	
	/**
	 * Verifica se esiste la colonna.
	 * 
	 * @param rigaSIIQ	: riga del siiq
	 * @param primaRigaRF	: prima riga del quadro RF 
	 * @param ultimaRigaRF	: ultima riga del quadro RF
	 * @return true se esiste la colonna, false altrimenti
	 */
	protected boolean esisteColonnaRF(String rigaSIIQ, int primaRigaRF, int ultimaRigaRF) {
		if(rigaSIIQ.equals("0")) {return true;}
		if(rigaSIIQ.length() < 3) {return false;}
		for(int indRigaRF=primaRigaRF;indRigaRF<=ultimaRigaRF;indRigaRF++) {
			
			// The comparison is on strings, so a zero-padded row such as "RF007" does not match 7.
			if(rigaSIIQ.substring(2).equals(String.valueOf(indRigaRF))) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Costruttore.
	 * 
	 * @param d  classe di contenimento di Trace
	 * @param doc  documento 
	 * @param primaRiga	: primaRiga
	 * @param primaRigaRFAum	: prima riga RF delle variazioni in aumento
	 * @param ultimaRigaRFAum	: ultima riga RF delle variazioni in aumento
	 * @param primaRigaRFDim	: prima riga RF delle variazioni in diminuzione
	 * @param ultimaRigaRFDim	: ultima riga RF delle variazioni in diminuzione
	 */
	public SezioneRedditoSIIQ(Trace d, ContenutoDocumento doc, int primaRiga, int primaRigaRFAum, int ultimaRigaRFAum, int primaRigaRFDim, int ultimaRigaRFDim) {
		super(d, doc, "RF", primaRiga);
		// utile and perdita are column 1 of the first two rows of the section.
		utile = quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
		perdita = quadro+Util.formNum(3, primaRiga+1)+"001"+"00000001";
		this.primaRigaRFAum = primaRigaRFAum;
		this.ultimaRigaRFAum = ultimaRigaRFAum;
		this.primaRigaRFDim = primaRigaRFDim;
		this.ultimaRigaRFDim = ultimaRigaRFDim;
	}
}
