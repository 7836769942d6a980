/*
 * Adjusts the 2011 Unico model for the RX section and for the intermediary section of record B
 * before delegating to the parent model. liquidaAssistenza and azzeraTRecB write or clear record B
 * fields 8 and 160 to 162. impostaCostanti copies record B values into static fields of Inf and
 * Costanti. liquidaRXPrepara calls it before building and running QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSC;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico11;
import it.zallavo.entrate.sco.modUNICOSC2011.Inf;
import it.zallavo.entrate.sco.modUNICOSC2011.LiquidatoreU60;
import it.zallavo.entrate.sco.modUNICOSC2011.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloU6011 extends it.zallavo.entrate.sco.modUNICO.ModelloUnico11 implements Assistenza {

	public void liquidaAssistenza(String quadro, String modulo) {
		if (quadro.equals("RX")){
			// If either module-1 flag is 1, fields 8 and 160 become "1". Otherwise 160 becomes
			// "0", and field 8 is zeroed only when fields 161 and 162 are both zero.
			if (L("MZ000000"+mod(1))==1 ||
				L("MS000000"+mod(1))==1){
				recordB.impostaValore("1", 8);
				recordB.impostaValore("1", 160);
			}else{
				recordB.impostaValore("0", 160);
				if(BI(161)==0 && BI(162)==0)
					recordB.impostaValore("0", 8);
			}
				
		}
		// The parent runs after these writes, so it sees the updated fields 8 and 160.
		super.liquidaAssistenza(quadro, modulo);	
	}
	
	/* azzero i campi del record B prima del controllo */
	public int controllaFissaBAssistenza() {
		azzeraTRecB();
		return super.controllaFissaBAssistenza();	
	}
	
	
	/**
	 * Reset della sezione riservata all'intermediario; se il primo dato non vale "10"
	 * vengono svuotati anche i campi da 207 a 213
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("0", 205);
		recB.impostaValore("", 206);
		// The loop clears fields 207 to 213 of recB, like the fields above.
		if(!datiIntermediario[0].equals("10"))
			for(int i = 207; i <=213;i++)recB.impostaValore("", i);

	}
	
	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri){
		
		// The static constants must be set first, because the RX quadro is built and liquidated
		// right after; the assistance flag is always true here.
		impostaCostanti(true, flagSett, flagParametri);
		ContenutoDocumento doc = new ContenutoDocumento (recordB, dich);
		Quadro RX = new QuadroRXPrepara(doc, "RX");
		RX.liquida();	
		// The result is always 0, whatever the liquidation did.
		return 0;
	}
	
	protected void azzeraTRecB(){
		super.azzeraTRecB();
		recordB.impostaValore("", 8);
		// quadro RX
		for(int i=160; i<=162; i++){
			recordB.impostaValore("", i);	
		}
	}
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		
		// Costanti di Modello Unico
		Inf.ANNO_MODELLO = 2011;
		
		if (BL(18)==1) Inf.CONSOLIDATO = true;
    	else Inf.CONSOLIDATO = false;
    	
		if (BL(19)==1) Inf.TRASPARENZA = true;
    	else Inf.TRASPARENZA = false;
    	
    	if (BL(10)==1) Inf.ADDIZIONALE_IRES = true;
    	else Inf.ADDIZIONALE_IRES = false;
    	
    	Inf.TRUST = BI(12);
    	
		// With ANNO_MODELLO 2011, the defaults are "01012010" for the start and "31122010" for the
		// end.
		if (BL(62)==0) Inf.DATA_INIZIO = "0101"+(Inf.ANNO_MODELLO-1);
		else Inf.DATA_INIZIO = BS(62);
		
		if (BL(63)==0) Inf.DATA_FINE = "3112"+(Inf.ANNO_MODELLO-1);
		else Inf.DATA_FINE = BS(63);
		
		Inf.studi = studi;
		Inf.parametri = parametri;

		
		// Costanti del liquidatore
		Costanti.ANNO_RIFERIMENTO = Math.max(2010, Integer.parseInt(Inf.DATA_INIZIO.substring(4, 8)));
		Costanti.ANNO_PRESENTAZIONE = Costanti.ANNO_RIFERIMENTO + 1;
		
		// When the flag is off, aliquote is left as it was, not restored.
		if(Inf.ADDIZIONALE_IRES) Inf.aliquote = Inf.aliquote_addizionale;
	}
		
	protected String getVersione(){
		return "1.0.5" ;
	}
	
	protected Liquidatore createModelloUnico(ContenutoDocumento doc, String quadro,
			int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreU60(doc, quadro, tipo_fornitore,cf_fornitore, prog_invio, num_invio);
	}
	
}
