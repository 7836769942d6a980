/*
 * Runs a declaration's liquidation by wrapping the record and declaration in a document and
 * handing it to a ModelloCSO built in one of two ways, chosen from BaseTelem.currentSystem. The
 * result code is read back from the shared d object.
 */
package it.zallavo.entrate.sco.modCSO;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modCSO2013.ModelloCSO;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloCSO13 extends ModelloLiquidazione implements Assistenza {
	boolean assistenza = false;

	boolean soloRc = false;

	/**
	 * @param quadro String
	 * @param modulo
	 */
	public void liquidaAssistenza (String quadro, String modulo)
	 {
		setNomeDGN("");
		getDiagnostici().newIstance(new it.zallavo.entrate.sco.liquidatori2012.Inf());
		it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento doc = new it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento(this.recordB, this.dich);
		ModelloCSO newmodello = new ModelloCSO(this.d, doc, quadro);
		newmodello.liquida();
	}



	/**
	 * @param recB RecordParser
	 * @param datiIntermediario String[]
	 */
	public void resetSezioneIntermediario (RecordParser recB,  String[] datiIntermediario) {
		// datiIntermediario needs at least two entries; field 24 takes the second, field 25 is
		// blanked and field 26 is set to "0".
		recB.impostaValore(datiIntermediario[1],24);
		recB.impostaValore("",25);
		recB.impostaValore("0", 26);
	}

	/**
	 * @return boolean
	 */
	public boolean isDatiIncoerentiBanchePoste()
	 { return false; }

	/**
	 * @return String
	 */
	protected String getVersione() {
		return "";
	}

	/**
	 * @return int
	 */
	public int liquida() {

		int rc = 0;
		
        /*Estraggo il codice Fiscale del Fornitore*/
		String codFiscFornitore = "";
		
		// Both flags are recomputed on every call: system 0 or 3 means assistance, system 6 means
		// soloRc.
		assistenza = (BaseTelem.currentSystem == 0) || (BaseTelem.currentSystem == 3);		
		soloRc = (BaseTelem.currentSystem == 6);		

	    int numMaxModDic = dich.maxModuli();
		// 2001 modules stops here with the diagnostic's rc and no document built; 2000 proceeds.
		if (numMaxModDic > 2000)
		{
		   rc = d.DIA(rc, 16, BS(2), "1034", "XXC",numMaxModDic,"");
		   return rc;
		}
		
		it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento  doc = new it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento(recordB, dich);
		
		ModelloCSO newmodello;
		
		// Either flag makes the declarant's fiscal code the supplier code, passed with 1.
		if (soloRc || assistenza)
		{
			codFiscFornitore = this.codFiscDichiarante;
			newmodello = new ModelloCSO(this.d, doc, 1, codFiscFornitore);
		}
		else
		{
			newmodello = new ModelloCSO(this.d, doc, this.AI(4), this.AS(5));
		}
		
		
   	    newmodello.liquida();
		
		// The returned code comes from d, not from rc or newmodello.liquida().
		return this.d.restituisciRC();
	}
	
}
