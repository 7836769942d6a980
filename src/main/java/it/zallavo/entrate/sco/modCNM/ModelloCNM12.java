/*
 * Drives liquidation of a CNM declaration. liquida installs a fresh InfCNM, derives the assistance
 * and return-code-only modes from BaseTelem.currentSystem, rejects oversized declarations and
 * hands the document to ModelloCNM. liquidaAssistenza runs a pass for one quadro, and the record-A
 * and record-B helpers check or clear fixed fields.
 */
package it.zallavo.entrate.sco.modCNM;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modCNM2012.InfCNM;
import it.zallavo.entrate.sco.modCNM2012.ModelloCNM;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloCNM12 extends ModelloLiquidazione implements Assistenza{
	
	boolean assistenza = false;
	
	boolean soloRc = false;
		
	public int liquidaTRecA() {
		int rc=0;
		int CODGRAV24 = 24;
		String cfRecA = (BaseTelem.currentSystem == 2)? AS(5): "AAAAAAAAAAAAAAAA";
		// If either field 11 or field 12 is nonzero, the whole supply is marked incorrect and
		// error 1047 is recorded with gravity 24; otherwise rc stays 0.
		if( AI(11)!=0 || AI(12)!=0 ) {
			MainGen.fornituraCorretta = false;
			rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
		}
		return rc;
	}
	
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}
	
	public int liquida() {	
		d.newIstance(new InfCNM());
		
		// Systems 0 and 3 count as assistance and system 6 as return-code only. Either mode makes
		// the model run with module 1 and the declarant's fiscal code.
		assistenza = (BaseTelem.currentSystem == 0 || 
				BaseTelem.currentSystem == 3);
		
		soloRc = (BaseTelem.currentSystem == 6);
		
		// se non compilato nemmeno un modulo non occorre fare altro
		if( dich.size()==0 )
			return 0;

		int numMaxModDic = dich.maxModuli();
		// A declaration with 1000 modules passes; one with 1001 yields error 1034 with gravity 16,
		// and that result is returned.
		if( numMaxModDic>1000 )
			return d.DIA(0, 16, BS(2), "1034", "XXC", numMaxModDic, "");
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		String codFiscFornitore ="";	
		
		ModelloCNM newmodello;
		if( soloRc==false && (assistenza==false) )
		{	
			newmodello = new ModelloCNM(d, doc, AI(4), AS(5));
		}
		else {
			codFiscFornitore = codFiscDichiarante;
			newmodello = new ModelloCNM(d, doc, 1, codFiscDichiarante);
		}
		
		newmodello.liquida();	
		return d.restituisciRC();
	}
	
	
	/**
	 * Index 0 of datiIntermediario is not read, so the array needs at least three entries.
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
		
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		
		//impostato a 0 il valore del campo dedicato al numero dei moduli compilati
		recB.impostaValore("0", 203);
		
		//impostato a vuoto il valore del campo dedicato al numero del singolo modulo
		recB.impostaValore("", 204);
		//impostato a 0 il valore del campo dedicato al numero dei frontespizi compilati
		recB.impostaValore("0", 205);
		
		recB.impostaValore("", 206);
	}

	public int liquidaTRecBAssistenza() {
		return 0;
	}

	public void liquidaAssistenza(String quadro, String modulo) {
		d.newIstance(new InfCNM());
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloCNM newmodello = new ModelloCNM(d, doc, quadro);
		newmodello.liquida();
	}


	protected void azzeraTRecB() {
		super.azzeraTRecB();
		//Data termine di trasmissione o rettifica
		recordB.impostaValore("", 8);
		// Clears fields 141 through 155 inclusive, fifteen in all, after the superclass reset and
		// the term date.
		for (int i = 141; i <= 155; i++) {
			recordB.impostaValore("", i);
		}
	}

	public int controllaFissaBAssistenza() {
		azzeraTRecB();
		return super.controllaFissaBAssistenza();
	}

	protected String getVersione() {
		return "0.0.1";
	}

}
