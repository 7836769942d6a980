/*
 * Adapts the ModelloRedditi20 flow to the RSC model by overriding its hooks. liquidaRXPrepara
 * calls impostaCostanti before building the document and running the RX quadro, so the InfRedditi
 * flags, dates and rates are filled from record B first. impostaCostanti reads record B fields,
 * derives the reference and presentation years, and sets the model name and the static
 * Information.ANNO_CORRENTE. For RX, liquidaAssistenza sets fields 8 and 160, and azzeraTRecB
 * clears fields 160-162 before controllaFissaBAssistenza delegates.
 */
package it.zallavo.entrate.sco.modRSC;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi20;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2020.LiquidatoreRSC;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloRSC20 extends ModelloRedditi20 implements Assistenza {
	
	
	
	@Override
	public void liquidaAssistenza(String assistenza, String tipoModello) {
		
		// For RX, a value of 1 from the MZ lookup sets fields 8 and 160 to "1". Otherwise 160
		// becomes "0", and field 8 is set to "0" only when fields 161 and 162 are both 0. The
		// superclass runs in every case.
		if(assistenza.equals("RX")){
			if (L("MZ000000"+mod(1))==1){
				recordB.impostaValore("1",8);
				recordB.impostaValore("1",160);
			}else {
				recordB.impostaValore("0",160);
				if (BI(161)==0 && BI(162)==0)
					recordB.impostaValore("0",8);
			}
				
		}
		super.liquidaAssistenza(assistenza, tipoModello);
	}
	
	@Override
	public int controllaFissaBAssistenza() throws FileNotFoundException,
			IOException {
		
		// Record B is cleared before the superclass check.
		azzeraTRecB();
		return super.controllaFissaBAssistenza();
	}
	
	@Override
	public void resetSezioneIntermediario(RecordParser recB,
			String[] datiIntermediario) {
		// Reads indices 0 to 2, so the array needs at least three elements; index 0 is the
		// intermediary type.
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("0", 205);
		recB.impostaValore("", 206);
		// Only intermediary type "10" keeps fields 207-213; the others clear them on recB.
		if (!datiIntermediario[0].equals("10")){
			for (int i=207;i<=213;i++) 
				recB.impostaValore("", i);
			
		}
		
	}
	
	@Override
	public int liquidaRXPrepara(boolean settoriali) {
		
		// Constants are set with assistenza true before the document is built, and the method
		// returns 0 whatever RX.liquida does.
		impostaCostanti(true,settoriali);
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		Quadro RX=new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		return 0;
	}
	
	@Override
	protected void azzeraTRecB() throws FileNotFoundException, IOException {
		recordB.prendiValore(8);
		super.azzeraTRecB();
		// Clears fields 160-162 after the superclass reset; liquidaAssistenza writes and reads
		// these fields.
		for(int i=160;i<=162;i++)
			recordB.impostaValore("",i);
	}
	
	@Override
	public void impostaCostanti(boolean assistenza, boolean isa) {
		super.impostaCostanti(assistenza, isa);
		// Takes the last two characters of the class name, for example "ModelloRSC20" gives "20",
		// which feeds the model name "RSC20".
		String annoCorrente= this.getClass().getName();
		annoCorrente= annoCorrente.substring(annoCorrente.length()-2);
		
		
		
		if (BL(18)==1)
			((InfRedditi)d.getInf()).CONSOLIDATO=true;
		else
			((InfRedditi)d.getInf()).CONSOLIDATO=false;
		
		if (BL(19)==1)
			((InfRedditi)d.getInf()).TRASPARENZA=true;
		else
			((InfRedditi)d.getInf()).TRASPARENZA=false;
		
		if (BL(10)!=0)
			((InfRedditi)d.getInf()).ADDIZIONALE_IRES=true;
		else
			((InfRedditi)d.getInf()).ADDIZIONALE_IRES=false;
		
		// Only the values 1 and 2 assign the code; any other value leaves it unchanged.
		if (BL(10)==1)
			((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES=1;
		else if(BL(10)==2)
				((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES=2;
		((InfRedditi)d.getInf()).TRUST = BI(12);

		// Without field 62 the start date falls back to 1 January of the year before the model
		// year, for example ANNO_MODELLO 2020 gives "01012019".
		if (BL(62)==0)
			((InfRedditi)d.getInf()).DATA_INIZIO="0101"+(((InfRedditi)d.getInf()).ANNO_MODELLO-1);
		else
			((InfRedditi)d.getInf()).DATA_INIZIO=BS(62);
		
		if (BL(63)==0)
			((InfRedditi)d.getInf()).DATA_FINE="3112"+(((InfRedditi)d.getInf()).ANNO_MODELLO-1);
		else
			((InfRedditi)d.getInf()).DATA_FINE=BS(63);
		((InfRedditi)d.getInf()).isa = isa;
				
		// DATA_INIZIO must hold a numeric year at positions 4-8. For example, with "01072020" and
		// ANNO_MODELLO 2020 the reference year is max(2019, 2020) = 2020 and the presentation year
		// is 2021.
		d.getInf().setAnnoRiferimento(Math.max(((InfRedditi)d.getInf()).ANNO_MODELLO-1, Integer.parseInt(((InfRedditi)d.getInf()).DATA_INIZIO.substring(4,8))));
		d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento()+1);				
		d.getInf().setNomeModello("RSC"+annoCorrente);
		((InfRedditi)d.getInf()).QUADRO_CAMPIONE="RS";
		((InfRedditi)d.getInf()).RIGO_CAMPIONE=410;
		Information.ANNO_CORRENTE=annoCorrente;
		
		// Code 1 or an RQ row 062 selects the addizionale rates, and code 2 selects the second
		// set; otherwise the rates stay as they are.
		if (((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES==1 || dich.esisteQuadroRiga("RQ", "062"))
			((InfRedditi)d.getInf()).aliquote=((InfRedditi)d.getInf()).aliquote_addizionale;
		else if(((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES==2 )
			((InfRedditi)d.getInf()).aliquote=((InfRedditi)d.getInf()).aliquote_addizionale_2;
		
		
	}
	
	@Override
	protected String getVersione() {
		return "1.1.2";
	}
	
	@Override
	public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc,
			String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreRSC(d, doc,quadro, tipo_fornitore, cf_fornitore,prog_invio, num_invio);
	}



}
