package it.zallavo.entrate.sco.modRedditi2021.RU;

import it.zallavo.entrate.sco.modRedditi2020.RU.SezioneRU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * Classe che gestisce la Sezione Ricerca e Sviluppo dei quadri RU.
 *
 */
public class SezioneRicercaESviluppo extends SezioneRU {
  /**
   * Costruttore
   * 
   * @param codiciRic           - hashtable da utilizzare negli eventuali controlli
   *                              RECTDR
   * @param confermaRC          - indica se sono presenti eventuali controlli
   *                              relativi alla Rettifica Con Aumento, Restituzione
   *                              Con Variazione o Restituzione Senza Variazione
   * @param d                   - elemento da utilizzare per il tracciamento dei
   *                              diagnostici
   * @param doc                 - struttura contenente tutti i campi del modello
   *                              da controllare
   * @param quadro              - codice del quadro al quale appartiene la
   *                              componente contabile da liquidare
   * @param numMaxMod           - numero massimo di moduli nel quadro di riferimento
   * @param primaRiga           - indice della prima riga della componente contabile
   *                              da liquidare
   * @param ultimaRiga          - indice dell'ultima riga della componente contabile
   *                              da liquidare
   */
  public SezioneRicercaESviluppo(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti,
      int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
      String tipoMod) {
	  
	super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
  }

  protected String getCodiceCredito(String quadro, int riga, int colonna, String modulo) {
    return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
  }

  /**
   * Esegue il calcolo delle componenti contabili.
   */
  @Override
  protected void liquidaComponente() {
	String campo = null;
	long valore5col3 = 0L;
	boolean condizioneCodL1 = false;
	String campo5col3 = null;
	long	valore5col1_ConCodL1 = 0;
	long	valore5col2_ConCodL1 = 0;
	long	valore5col3_ConCodL1 = 0;

	long	valore5col3_ConCodH4 = 0;
	long	valore5col3_ConCod2H = 0;
	long	valore5col3_ConCod3H = 0;
	long	valore5col3_ConCod2L = 0;
	long	valore5col3_ConCod3L = 0;
	long	valore5col3_ConCodL3 = 0;	
	
	boolean esisteCodiceF7 = false;
	boolean esisteCodiceH7 = false;
	// Scans every module of the quadro; for each code only the last module with a positive row 5
	// column 3 is kept, so a later module overwrites an earlier one with the same code.
	for (int m = 1; m <= getNumMaxMod(); m++) {
	      String mod = Util.formNum(8, m);
	      campo5col3 = getCodice(quadro, 5, 3, mod);
	      valore5col3 = L(getCodice(quadro, 5, 3, mod));  
	      
	      campo = getCodice(quadro, 1, 1, mod);
	      // Only an L1 module with a positive row 5 column 3 sets condizioneCodL1 and supplies the
	      // lower bounds for columns 5 and 6 of the first row; otherwise those bounds stay 0.
	      if ((S(campo).equalsIgnoreCase("L1")) && (L(campo5col3) > 0)) { // Se esiste il codice L1 con colonna 3 del rigo 5 valorizzata...
	    	 condizioneCodL1 = true;
	    	 valore5col1_ConCodL1 = L(getCodice(quadro, 5, 1, mod));	    	 
	         valore5col2_ConCodL1 = L(getCodice(quadro, 5, 2, mod));
	    	 valore5col3_ConCodL1 = valore5col3;
	      }	
	      if ((S(campo).equalsIgnoreCase("H4")) && (L(campo5col3) > 0)) {	
	    	  valore5col3_ConCodH4 = valore5col3;
	      }
	      if ((S(campo).equalsIgnoreCase("2H")) && (L(campo5col3) > 0)) {	
	    	  valore5col3_ConCod2H = valore5col3;
	      }
	      if ((S(campo).equalsIgnoreCase("3H")) && (L(campo5col3) > 0)) {	
	    	  valore5col3_ConCod3H = valore5col3;
	      }
	      
	      if ((S(campo).equalsIgnoreCase("2L")) && (L(campo5col3) > 0)) {	
	    	  valore5col3_ConCod2L = valore5col3;
	      }
	      if ((S(campo).equalsIgnoreCase("3L")) && (L(campo5col3) > 0)) {	
	    	  valore5col3_ConCod3L = valore5col3;
	      }
	      if ((S(campo).equalsIgnoreCase("L3")) && (L(campo5col3) > 0)) {	
	    	  valore5col3_ConCodL3 = valore5col3;
	      }
	      
	      // F7 and H7 are recorded whenever they appear, with no condition on row 5 column 3.
	      if (S(campo).equalsIgnoreCase("F7")) {	
	    	  esisteCodiceF7 = true;
	      }
	      if (S(campo).equalsIgnoreCase("h7")) {	
	    	  esisteCodiceH7 = true;
	      }
	}
	getCodice(quadro,1,1,"00000001");
	
	long calcolato = 0;
	String codCampo = null;	

	// With an L1 code at least one of the listed fields of the first three rows must be filled, or
	// error 3889 is raised; without it, any filled field in those rows raises error 3890.
	if (condizioneCodL1) {
		// Verifico la presenza di controlli che definiscono una zona compilata di quadro e dunque fanno scattare l'obbligatorietà dei quadri RU
		if  ( (doc.esisteCampo(getCodice(quadro, primaRiga, 1, "00000001")) 
				|| doc.esisteCampo(getCodice(quadro, primaRiga + 1, 1, "00000001")) 
				|| doc.esisteCampo(getCodice(quadro, primaRiga + 1, 5, "00000001")) 
				|| doc.esisteCampo(getCodice(quadro, primaRiga + 1, 6, "00000001")) 
				|| doc.esisteCampo(getCodice(quadro, primaRiga + 2, 1, "00000001")))) {			
		} else {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3889", getCodice(quadro, primaRiga, 1, "00000001"), "");
		}
	} else {
		// Verifico la presenza di controlli che definiscono una zona compilata di quadro e dunque fanno scattare l'obbligatorietà dei quadri RU
		if ((doc.esisteQuadroRiga(quadro,  Util.formNum(3, primaRiga))) 
				|| (doc.esisteQuadroRiga(quadro,  Util.formNum(3, primaRiga+1))) 
				|| (doc.esisteQuadroRiga(quadro,  Util.formNum(3, primaRiga+2)))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3890",
					getCodice(quadro, primaRiga, 1, "00000001"), "");
		}
	}
	// Column 1 must be at least columns 2 plus 3, e.g. 400 and 250 require at least 650; absent
	// fields count as 0.
	calcolato = L(getCodice(quadro, primaRiga, 2, "00000001")) + L(getCodice(quadro, primaRiga, 3, "00000001"));
	codCampo = getCodice(quadro, primaRiga, 1, "00000001");
	controllaMaggioreUguale(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

	codCampo = getCodice(quadro, primaRiga, 4, "00000001");
	
	// Column 4 is allowed only when column 1 is filled.
	if (!(doc.esisteCampo(getCodice(quadro, primaRiga, 1, "00000001")))) {
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
	}
	
	// When column 1 is filled, columns 5 and 6 must each lie between the matching L1 row 5 value
	// and column 1, e.g. L1 column 1 = 100 and column 1 = 500 keep column 5 within 100..500.
	if ((doc.esisteCampo(getCodice(quadro, primaRiga, 1, "00000001")))) {
		codCampo = getCodice(quadro, primaRiga, 5, "00000001");
		calcolato = L(getCodice(quadro, primaRiga, 1, "00000001"));	
		controllaMinoreUguale(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		controllaMaggioreUguale(codCampo, valore5col1_ConCodL1, d.getInf().BLOCCANTE_NO_BP);
		
		codCampo = getCodice(quadro, primaRiga, 6, "00000001");
		calcolato = L(getCodice(quadro, primaRiga, 1, "00000001"));
		controllaMinoreUguale(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		controllaMaggioreUguale(codCampo, valore5col2_ConCodL1, d.getInf().BLOCCANTE_NO_BP);
	}	
	
	calcolato = L(getCodice(quadro, primaRiga+1, 2, "00000001")) + L(getCodice(quadro, primaRiga+1, 3, "00000001"));
	codCampo = getCodice(quadro, primaRiga+1, 1, "00000001");
	controllaMaggioreUguale(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	
	codCampo = getCodice(quadro, primaRiga+1, 4, "00000001");	
	if (!(doc.esisteCampo(getCodice(quadro, primaRiga+1, 1, "00000001")))) {
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
	}

	// On the second row, columns 7 plus 8 may not exceed columns 5 plus 6, e.g. 300 + 300 against
	// 200 + 350 raises error 3891.
	long calcolato78 = L(getCodice(quadro, primaRiga+1, 7, "00000001")) + L(getCodice(quadro, primaRiga+1, 8, "00000001"));
	long calcolato56 = L(getCodice(quadro, primaRiga+1, 5, "00000001")) + L(getCodice(quadro, primaRiga+1, 6, "00000001"));
	if (calcolato78 > calcolato56) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "3891", getCodice(quadro, primaRiga+1, 7, "00000001"), "");
	}
	// Column 9 of the second row is allowed only when column 5 or 6 is filled.
	codCampo = getCodice(quadro, primaRiga+1, 9, "00000001");
	if (!((doc.esisteCampo(getCodice(quadro, primaRiga+1, 5, "00000001")) 
		|| doc.esisteCampo(getCodice(quadro, primaRiga+1, 6, "00000001"))))) {
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
	}

	calcolato = L(getCodice(quadro, primaRiga+2, 2, "00000001")) + L(getCodice(quadro, primaRiga+2, 3, "00000001"));
	codCampo = getCodice(quadro, primaRiga+2, 1, "00000001");
	controllaMaggioreUguale(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);	

	codCampo = getCodice(quadro, primaRiga+2, 4, "00000001");
	if (!(doc.esisteCampo(getCodice(quadro, primaRiga+2, 1, "00000001")))) {
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
	}
	
	// Row primaRiga+20 compares its columns 1-3 with the row 5 values of codes H4, 2H and 3H.
	codCampo = getCodice(quadro, primaRiga+20, 1, "00000001");	
	controllaValoreRispettoSez1(codCampo, valore5col3_ConCodH4);
	
	codCampo = getCodice(quadro, primaRiga+20, 2, "00000001");	
	controllaValoreRispettoSez1(codCampo, valore5col3_ConCod2H);
	
	codCampo = getCodice(quadro, primaRiga+20, 3, "00000001");	
	controllaValoreRispettoSez1(codCampo, valore5col3_ConCod3H);	
	
	// With a positive L3 amount, columns 1-3 of row primaRiga+30 must add up to at least that
	// amount, and error 3892 reports both totals; otherwise all three columns must be absent.
	if (valore5col3_ConCodL3 > 0) {
		calcolato = L(getCodice(quadro, primaRiga+30, 1, "00000001")) 
				+ L(getCodice(quadro, primaRiga+30, 2, "00000001")) 
				+ L(getCodice(quadro, primaRiga+30, 3, "00000001"));
		if (calcolato < valore5col3_ConCodL3) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3892", getCodice(quadro, primaRiga+30, 1, "00000001"), String.valueOf(calcolato), String.valueOf(valore5col3_ConCodL3));
		}		
	} else {
		
		controllaAssenza(getCodice(quadro, primaRiga+30, 1, "00000001"), d.getInf().BLOCCANTE_NO_BP);
		controllaAssenza(getCodice(quadro, primaRiga+30, 2, "00000001"), d.getInf().BLOCCANTE_NO_BP);
		controllaAssenza(getCodice(quadro, primaRiga+30, 3, "00000001"), d.getInf().BLOCCANTE_NO_BP);
	}
	
	// Column 4 of row primaRiga+30 is allowed only when at least one of its columns 1-3 is filled.
	codCampo = getCodice(quadro, primaRiga+30, 4, "00000001");
	if (!((doc.esisteCampo(getCodice(quadro, primaRiga+30, 1, "00000001"))) 
			|| (doc.esisteCampo(getCodice(quadro, primaRiga+30, 2, "00000001"))) 
			|| (doc.esisteCampo(getCodice(quadro, primaRiga+30, 3, "00000001"))))) {
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
	}
	
	// Columns 5 and 6 of row primaRiga+30 are compared with the row 5 values of codes 2L and 3L.
	codCampo = getCodice(quadro, primaRiga+30, 5, "00000001");	
	controllaValoreRispettoSez1(codCampo, valore5col3_ConCod2L);
	
	codCampo = getCodice(quadro, primaRiga+30, 6, "00000001");	
	controllaValoreRispettoSez1(codCampo, valore5col3_ConCod3L);
	
	// Per i modelli USC ed ENC si verifica la presenza del codice F7 o del codice H7
	if (isModelloUSC() || isModelloENC()) {
		// The code is built by hand in the same quadro + three-digit row + three-digit column +
		// module layout used by getCodiceCredito.
		codCampo = quadro + Util.formNum(3, primaRiga +10) + Util.formNum(3, 1) + "00000001";
		if (!esisteCodiceF7 && !esisteCodiceH7) {
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
		}

		codCampo = quadro + Util.formNum(3, primaRiga +10) + Util.formNum(3, 2) + "00000001";
		if (!esisteCodiceF7 && !esisteCodiceH7) {
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	// Per i modelli UPF e USP si verifica la sola presenza del codice F7
	if (isModelloUPF() || isModelloUSP()) {
		codCampo = quadro + Util.formNum(3, primaRiga +10) + Util.formNum(3, 1) + "00000001";
		if (!esisteCodiceF7) {
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
		}

		codCampo = quadro + Util.formNum(3, primaRiga +10) + Util.formNum(3, 2) + "00000001";
		if (!esisteCodiceF7) {
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
		}
	}	
	
	
  }
  
  /**
   * Se il valore della sezione I e' positivo il campo deve essere maggiore o
   * uguale ad esso, altrimenti il campo deve essere assente.
   */
  private void controllaValoreRispettoSez1(String codCampo, long valoreSezione1) {
	if (valoreSezione1 > 0) {
		controllaMaggioreUguale(codCampo, valoreSezione1, d.getInf().BLOCCANTE_NO_BP);
	} else {
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
	}
  }

}
