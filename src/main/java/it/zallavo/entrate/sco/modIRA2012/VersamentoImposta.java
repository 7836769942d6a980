package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 *  <b>Descrizione:</b>
 *    Classe che rappresenta la sezione versamento d'imposta
 */
public class VersamentoImposta extends it.zallavo.entrate.sco.liquidatori2012.Sezione {


  public VersamentoImposta(it.zallavo.entrate.sco.generale2012.Trace th, it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento doc, String quadro) {
    super(th, doc, quadro);
  }

  /**
  * Effettua il calcolo dei campi della sezione
  */
  protected void liquidaComponente() {
	super.liquidaComponente();
	int i, j;
	// Module numbers run from 1 to maxModulo inclusive, so when maxModulo is 0 no module is summed
	// and the total stays 0.
	int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
	
	long totaleImpostaCalcolato = 0;
	
	for(j = 1; j < maxModulo+1; j++) {
		String modulo = Util.formNum(8, j);
		// Rows 1 to 21, column 008, of every module are added into one total. The key is quadro,
		// then a 3-digit row, then a 3-digit column, then an 8-digit module, as in quadro +
		// "005008" + "00000002".
		for(i = 1; i < 22; i++) {
			totaleImpostaCalcolato += L(quadro + Util.formNum(3, i) + "008" + modulo);
		}
	}
	
	String codice = quadro + "022001" + "00000001";
	
	// A negative sum is clamped to 0 before it is written, so the computed total is never
	// negative.
	if(totaleImpostaCalcolato < 0) {
		totaleImpostaCalcolato = 0;
	}
	
	inserisciCampo(codice, totaleImpostaCalcolato);
	
	// The value is read back after insertion, and a mismatch with the computed value raises the
	// confirmation diagnostic 1018.
	long totaleImposta = L(codice);
	
	if(totaleImposta != totaleImpostaCalcolato)
		DIA(this.d.getInf().CONFERMA, "1018", codice, S(codice), totaleImpostaCalcolato);
	
	// per ogni modulo versato
	int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
	// se non esiste il campo IK00000300000001 la dichiarazione e' considerata monomodulo
	boolean monomodulo = !doc.esisteCampo("IK00000300000001");
	
	// Each module has its own suspended advances (025001) and its paid advances (025002), and they
	// are checked against each other.
	for(i = 1; i < maxModuli + 1; i++) {
		String mod = Util.formNum(8, i);
		String codiceAccontiSospesi = quadro + "025001" + mod;
		long accontiVersati = L(quadro + "025002" + mod);
		// gli acconti sospesi non possono essere superiori agli acconti versati
		if(L(codiceAccontiSospesi) > accontiVersati)
			DIA(this.d.getInf().CONFERMA, "4715", codiceAccontiSospesi, S(codiceAccontiSospesi), accontiVersati);
		
		// gli eventuali moduli excedenti devono contenere tutti i campi a 0,
		// altrimenti viene segnalato il diagnostico bloccante 
		if(monomodulo && i > 1) {
			// In a single-module declaration, any module after the first must be all zero,
			// otherwise a blocking diagnostic 1052 is raised.
			if(L(codiceAccontiSospesi) != 0)
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "1052", codiceAccontiSospesi, "");
			if(accontiVersati != 0)
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "1052", quadro + "026002" + mod, "");
		}
	}
	// calcolo differenza
	long importo = totaleImposta -
				   L(quadro + "023001" + "00000001") +
				   L(quadro + "024001" + "00000001") -
				   L(quadro + "025002" + "00000001");
	// Only the first module enters the difference. A positive result goes to row 026 as debt,
	// otherwise its negation goes to row 027 as credit. For example, -150 gives 0 in row 026 and
	// 150 in row 027.
	boolean isDebito = importo > 0;
	codice = quadro + "026001" + "00000001";
	long calcolato = isDebito ? importo : 0;
	inserisciCampo(codice, calcolato);
	if(L(codice) != calcolato)
		DIA(this.d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
	// Codice now points at row 027, and the check below reads it back through L(codice).
	codice = quadro + "027001" + "00000001";
	calcolato = isDebito ? 0 : -importo;
	inserisciCampo(codice, calcolato);
	if(L(codice) != calcolato)
		DIA(this.d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
	
	// il credito (righi 27 e 28) deve corrispondere alla somma dei righi 29, 30 e 31,
	// altrimenti viene emesso il blocco
	if((L(codice) + L(quadro + "028001" + "00000001")) != (L(quadro + "029001" + "00000001") + L(quadro + "030001" + "00000001") + L(quadro + "031001" + "00000001")))
		DIA(this.d.getInf().BLOCCANTE_NO_BP, "4681", quadro, "");	
  }
}
