/*
 * Checks and recomputes the RS fields for each module. preliquidaComponente sets up the output
 * fields for every module first. liquidaCalcolati recomputes row 080 column 005, then runs the row
 * 91 loss section and the operativity section at row 116. liquidaComponente chains the other RS
 * sections from row 102 to 201, with the RS104 and RS107 field checks between them. Field codes
 * are built as quadro, three-digit row, three-digit column and module suffix, as in
 * RS08000500000001.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoCapitale;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneConsorzi;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneErroriContabiliSC;
import it.zallavo.entrate.sco.modUNICOSC2016.SezionePerditeSncSas;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRSGenerale extends LiquidazioneGenerale {

	public QuadroRSGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RS", quadroDaLiquidare);
		this.usaWarning=usaWarning;
	}

	/**
	 * Raises code 5641 at INFO level when any one of the eleven listed first-module fields in rows
	 * 164 to 172 is nonzero, then calls d.azzeraRC(). Nothing happens when usaWarning is false.
	 */
	private void warningEccStartupDaRiportare() {
		if(usaWarning)
	 	 if(L("RS16400100000001")!=0 || L("RS16500200000001")!=0 || L("RS16500300000001")!=0|| L("RS16500400000001")!=0
	 		|| L("RS16700100000001")!=0 || L("RS16700200000001")!=0 || L("RS16700300000001")!=0
	 		|| L("RS17100200000001")!=0|| L("RS17200200000001")!=0 || L("RS17200300000001")!=0 || L("RS17200400000001")!=0	 )
	 		 {
	 	 	   DIA(false,d.getInf().INFO, "5641", "", "", "");
	 		   d.azzeraRC();
	 		 }
	}

	
	@Override
	public void postliquida(){
		
		// The cast requires d.getInf() to be an InfUnico, and the warning check runs only with
		// ASSISTENZA set.
		if(((InfUnico) d.getInf()).ASSISTENZA)
			warningEccStartupDaRiportare();
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}
	
	protected void liquidaCalcolati() {

		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			riga="080";
			codiceCampo = "RS" + riga + "005" + mod;
			
			// The cap defaults to 100000. When column 003 is present it is scaled by column 004
			// over column 003, so 004 = 50000 and 003 = 200000 give 100000 * 0.25 = 25000.
			double SOGLIA = 100000;
			if (this.checkPresente(D("RS" + riga +"003"+ mod)))
				SOGLIA = 100000 * (D("RS" + riga +"004"+ mod) / D("RS" + riga +"003"+ mod));
			
			// A year before 2014 in column 001 gets 55% of column 004 only when column 002 is
			// absent; every other case gets 65%, always capped at SOGLIA. For example, with 003
			// absent and 004 = 200000, 65% gives 130000, which is capped to 100000 and compared
			// with column 005 under code 7291.
			if(L("RS" + riga +"001"+ mod)<2014){
				if (checkAssente(L("RS" + riga +"002"+ mod))){
					calcolato = round(min(D("RS" + riga +"004"+ mod)*0.55,SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
				} else {
					calcolato = round(min(D("RS" + riga +"004"+ mod)*0.65,SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
				}	
			} else {
				calcolato = round(min(D("RS" + riga +"004"+ mod)*0.65,SOGLIA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		LiquidazioneGenerale sez = new SezionePerditeSncSas(d, doc, this.getQuadro(), this.getNumMaxMod(), 91);
		sez.liquida();
		
		// Operativity becomes mandatory only when section RF 3/62 exists and B65 is 1, 2, 3 or any
		// value from 30 to 43. Otherwise the row 116 section runs with the flag false.
		boolean obbligo_operativita = false;
		
		if(doc.esisteSezione("RF", 3, 62)&&(I("B65") == 1 || I("B65") == 2 || I("B65") == 3 ||
				I("B65") == 30 || I("B65") == 31 || I("B65") == 32 || I("B65") == 33  ||
				I("B65") == 34 || I("B65") == 35 || I("B65") == 36 || I("B65") == 37  ||
				I("B65") == 38 || I("B65") == 39 || I("B65") == 40 || I("B65") == 41  ||
				I("B65") == 42 || I("B65") == 43) )
		obbligo_operativita = true;	
		
		
		Sezione sezione = new SezioneOperativita(d, doc, quadro, 116, obbligo_operativita, false);
		sezione.liquida();
		
	}	
	

	@Override
	protected void liquidaComponente() {
		
		// Sections run in ascending row order: 102, 108, 111–112, 126, 130, 142, 150, 201. The
		// RS104 and RS107 checks run after the row 102 section.
		Sezione sez = new SezioneCreditoAbruzzo(d, doc, this.getQuadro(), this.getNumMaxMod(), 102);
		sez.liquida();
		
		if (I("B28") != 0)
			controllaCampoObbligatorio("RS10400100000001");
		
		controllaRicavi("RS10700200000001");

		sez = new SezioneConsorzi(d, doc, this.getNumMaxMod(), 108);
		sez.liquida();		
		
		sez = new SezioneCanoneRAI(d, doc, this.getNumMaxMod(), 111, 112, "B69");
		sez.liquida();			
		
		sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, this.quadro, this.getNumMaxMod(), 126);
		sez.liquida();
        
    	sez = new ProspettoCapitale(d, doc, this.quadro, 130);
    	sez.liquida();
		
    	sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, this.quadro, 142);
    	sez.liquida();
        
    	new SezioneSpeseEdificiZoneSismiche(d, doc, this.quadro, this.getNumMaxMod(), 150).liquida();

		sez = new SezioneErroriContabiliSC(d, doc, this.quadro, this.getNumMaxMod(), 201,d.getInf().getNomeModello());
 		sez.liquida();
	}
	
	/**
	 * For i from 1 to 4, compares column i of rows 044 and 045 with column i+4 of the same row, so
	 * i = 1 pairs 001 with 005. It reports 5432 when the first value is larger.
	 */
	private void controllaPerdite(){
		
		for(int i =1; i<=4; i++){
			String perdite_limitate 	  =	"RS044"+Util.formNum(3, i)+"00000001";
			String perdite_limitate_tot  =  "RS044"+Util.formNum(3, (i+4))+"00000001";
			String perdite_piene 	  =	"RS045"+Util.formNum(3, i)+"00000001";
			String perdite_piene_tot  =  "RS045"+Util.formNum(3, (i+4))+"00000001";
			
			if(L(perdite_limitate) > L(perdite_limitate_tot))
				DIA(((InfUnico) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));
			
			if(L(perdite_piene) > L(perdite_piene_tot))
				DIA(((InfUnico) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));
		}
	}
	
	/**
	 * In every module, each of rows 070 to 072 that exists must have a nonzero column 001, else
	 * 1016 is reported on that field. Absent rows are skipped.
	 */
	private void controllaAgevolazioniTerritoriali(){
		for(int m=1; m <= this.getNumMaxMod(); m++){
			String modulo = Util.formNum(8, m);
			for(int r=70; r <= 72; r++){
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)){
					String codice = this.quadro + riga +"001"+modulo;
					if(L(codice)==0){
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "");
					}
				}
			}
		}
		
	}
	
	/**
	 * The cap is RS079 column 001 floored at zero, so with RS079001 = -300 any positive value in
	 * codice raises 4501.
	 */
	private void controllaRideterminazioneAcconto(String codice){
		
		double calcolato =  D("RS07900100000001");
		
		if(calcolato<0)
			calcolato =  0;
		
		if(D(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4501", codice, S(codice), calcolato);
	}
	
	/**
	 * There are two separate cases. It reports 5622 when both codice and RS107 column 001 are
	 * zero, and 5623 on column 001 when codice is nonzero while column 001 equals 1.
	 */
	private void controllaRicavi(String codice){
		if(L(codice) == 0 && L("RS10700100000001") == 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5622", codice, "");
		
		if(L(codice) != 0 && L("RS10700100000001") == 1)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5623", "RS10700100000001", "");
	}
	
	private void controllaMaggioriCorrispettivi(String codice, String controllo){
		controllaCampoObbligatorioSePresente(codice, controllo);
	}
	
	private void controllaImpostaVersata(String codice, String controllo){
		controllaCampoObbligatorioSePresente(codice, controllo);
	}
	
	/**
	 * controllo only gates the check: codice is checked as required just when a field named
	 * controllo exists in the declaration. Both wrappers above delegate here.
	 */
	protected void controllaCampoObbligatorioSePresente(String codice, String controllo){
		if(doc.dich.esisteCampo(controllo))
			controllaCampoObbligatorio(codice);
	}
	
}
