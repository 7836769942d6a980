/*
 * Checks and completes the RF section by running a fixed sequence of section objects on the shared
 * trace `d`, document `doc` and current `quadro`. The sequence is activity codes, ISA assistance,
 * one interest prospect per module, the SIIQ income section, ordinary-business income
 * determination, amateur sports companies, and profit/loss exemption. Between the income
 * determination and the sports section it checks fields RF066 and RF067 of module 1 only, with
 * rules that switch on whether `TRUST` in `InfRedditi` equals 3. `usaWarning` set by the
 * constructor flows into the ISA level and the income determination.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.sco.modRedditiSC2020.SocietaSportiveDilettantistiche;

import it.zallavo.entrate.sco.modRedditiSC2020.DeterminazioneReddito_ImpresaOrdinaria_SC;
import it.zallavo.entrate.sco.modRedditiSC2020.ProspettoInteressi;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneRedditoSIIQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2019.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends LiquidazioneGenerale {
	/**
	 * Defaults to 4, and only the five-argument constructor replaces it.
	 */
	int tipoErrore = 4;
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RF", quadroDaLiquidare);
	}

	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoErrore, boolean usaWarning) {
		super(d, doc, "RF", quadroDaLiquidare);
		this.tipoErrore = tipoErrore;
	    this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		// Prepares output fields for this quadro over up to `getNumMaxMod()` modules.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		Sezione sez;
		sez = new SezCodAtt(d, doc, quadro);
		sez.liquida();
		// ISA assistance gets the result of comparing B72 with 1 and an error level chosen from
		// `usaWarning`.
		sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B180", I("B72") == 1,
				getLivelloErroreIsa(usaWarning));
		sez.liquida();
		
		String modulo="";
		int m;
		// Runs the interest prospect once per module, from 1 up to the document's highest module
		// for this quadro.
		for (m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modulo = Util.formNum(8, m);
			
			sez = new ProspettoInteressi(d, doc, quadro, 118, modulo);
			sez.liquida();
		}
		
		sez = new SezioneRedditoSIIQ(d, doc, 96, 7, 31, 34, 54);
		sez.liquida();
		
		sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(
				d,
				doc, 
				"RS126001",
				"RS126002",
				"RS127001",
				"RS127002",
				"RS128001",
				"RS129001",
				"RJ015001",
				true, usaWarning, L("B72") == 1,
				"008", "003", "003"
		);
		sez.liquida();
		
		// From here on every field code carries the module-1 suffix, e.g. "RF066003" + "00000001".
		modulo = "00000001";
    String codice = "RF066003"+modulo;
    if (((InfRedditi) d.getInf()).TRUST == 3) {
    	inserisciCampo(
			codice,
			L("RF063001"+modulo)
		);
    	
      if (L(codice) != L("RF063001"+modulo))
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5497", codice, S("RF063001"+modulo), L("RF063001"+modulo)); 
    }
    
    if (((InfRedditi) d.getInf()).TRUST == 3) {
      // Expected RF066003 is RF066001 plus RF066002, e.g. 100 + 50 = 150. A mismatch is reported
      // against RF066002.
      calcolato = L("RF066001"+modulo) + L("RF066002"+modulo);
      if (L(codice) != calcolato)
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5639", "RF066002"+modulo, String.valueOf(calcolato), S("RF063001"+modulo)); 
    } else {
      if (L(codice) > 0L)
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice), ""); 
    } 

    // If `TRUST` is anything other than 3, RF067001 and RF067002 must not be positive.
    if (((InfRedditi) d.getInf()).TRUST != 3) {
      codice = "RF067001"+modulo;
      if (L(codice) > 0L)
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice), ""); 
      codice = "RF067002"+modulo;
      if (L(codice) > 0L)
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice), ""); 
    } 
    
    codice = "RF067003"+modulo;
    // The sum is computed before the branch but used only when `TRUST` is 3, where it is inserted
    // into RF067003 and then checked for equality.
    calcolato = L("RF067001"+modulo) + L("RF067002"+modulo);
    if (((InfRedditi) d.getInf()).TRUST != 3) {
      if (L(codice) > 0L)
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice), ""); 
    } else {
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(
    		  codice, 
    		  calcolato, 
    		  ((InfRedditi) d.getInf()).CONFERMA
		  );
    } 
    
    // The sports section receives the module-1 value of RF060001 together with the suffix.
    sez = new SocietaSportiveDilettantistiche(
			d, 
			doc, 
			quadro, 
			70, 
			L("RF060001"+modulo), 
			modulo
		);
    sez.liquida();

   // Unlike the checks above, this section gets unsuffixed field codes plus `getNumMaxMod()`, so
   // module handling is left to it.
   SezioneEsenzioneUtiliPerditeSO
   esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(
		   			d,
		   			doc,
		   			getQuadro(),
		   			130,
		   			"RF13000A",
		   			"RF13000B",
		   			"FC001011",
		   			"RF063001",
		   			getNumMaxMod());
   esenzioneUtili.liquida();
	}
}
