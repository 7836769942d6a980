/*
 * Adapts the shared income-return model to RNC returns. It builds an RNC liquidator and prepares
 * the RX quadro on a document built from record B and the return. Before handing assisted RX runs
 * to the parent, it adjusts record B fields, and it also resets the intermediary section.
 * impostaCostanti derives the model year and the start and end dates of the period, and
 * liquidaRXPrepara calls it before preparing RX.
 */
package it.zallavo.entrate.sco.modRNC;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi20;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiNC2020.LiquidatoreRNC;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloRNC20 extends ModelloRedditi20 implements Assistenza{
	
	@Override	
	public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro,
										  int tipo_fornitore, String cf_fornitore, 
										  int prog_invio, int num_invio){
		return new LiquidatoreRNC(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio,num_invio);
	}

	protected int getMaxModuli() {
		return 50000;
	}
	
	@Override
	public int liquidaRXPrepara(boolean isa) {
		// Constants are set in assisted mode before the document is built, so the RX preparation
		// runs with current dates and years.
		this.impostaCostanti(true, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		//PREPARA
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
		return 0;
	}
	
	/**
	 * Returns true when at least one of RE, RF or RG exists; a return containing only RE gives
	 * true, one with none of them gives false.
	 */
	public boolean liquidaRXStudiAnnotazioniParametri(){
		if (!dich.esisteQuadro("RE") &&
				!dich.esisteQuadro("RF") &&
				!dich.esisteQuadro("RG"))
			return false;
		return true;
	}
	
	
	@Override
	public void liquidaAssistenza(String quadro, String modulo) {
		if (quadro.equals("RX")){
			long MZFU = L("MZ000000" + mod(1));
			// A value of 1 sets fields 8 and 160 to "1". Otherwise field 160 becomes "0", and
			// field 8 is reset only when fields 161 and 162 are both zero, so a non-zero value
			// there keeps field 8 as it was.
			if(MZFU == 1){
				recordB.impostaValore("1", 8);
				recordB.impostaValore("1", 160);
			} else {
				recordB.impostaValore("0", 160);
				if (BI(161)==0 && 
						BI(162)==0)
					recordB.impostaValore("0", 8);
			}
		}
		// The parent runs for every quadro, after the RX adjustments above.
		super.liquidaAssistenza(quadro, modulo);
	}

	// si salvano i dati del nuovo intermediario
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario)
	{
		// Code "10" copies elements 1 and 2 into fields 201 and 202 and sets field 204 to "1", so
		// the array must then hold at least three elements; any other code blanks 201 and 205 and
		// zeroes 202 to 204.
		if(datiIntermediario[0].equals("10"))
		{
			recB.impostaValore(datiIntermediario[1], 201);
			recB.impostaValore(datiIntermediario[2], 202);
			recB.impostaValore("0", 203);
			recB.impostaValore("1", 204);
			recB.impostaValore("", 205);
			recB.impostaValore("0", 206);
		}
		else
		{
			recB.impostaValore("", 201);
			recB.impostaValore("0", 202);
			recB.impostaValore("0", 203);
			recB.impostaValore("0", 204);
			recB.impostaValore("", 205);
			recB.impostaValore("0", 206);
		}
		//nel caso l'intermediario non è un professionista abilitato
		//si cancellano i campi precedentemente compilati
		if (!datiIntermediario[0].equals("10"))
		{
			// This loop clears fields 207 to 213 of the passed record.
			for(int i = 207; i <= 213; i++)
				recB.impostaValore("", i);
		}
		
	}
	
	@Override
	public void impostaCostanti(boolean assistenza, boolean isa) {
		super.impostaCostanti(assistenza, isa);
		
		// Per i casi di conferma e' necessario impostare il codice fiscale 
		// dichiarante nei dati di costante.
		codFiscDichiarante = BS(2).trim();
		
		// Impostazione dell'anno nel campo NomeQuestionario
		String nomeClasse = this.getClass().getName();
		// Takes the last two characters of the runtime class name: "...ModelloRNC20" gives "20".
		String annoModello = nomeClasse.substring(nomeClasse.length() - 2);
		
		((InfRedditi) d.getInf()).DATA_INIZIO = BL(62) == 0 ? "0101" + (((InfRedditi) d.getInf()).ANNO_MODELLO - 1) : BS(62);
		((InfRedditi) d.getInf()).DATA_FINE = BL(63) == 0 ? "3112" + (((InfRedditi) d.getInf()).ANNO_MODELLO - 1) : BS(63);

		((InfRedditi) d.getInf()).isa = isa;
		
		// valorizza l'anno di riferimento e presentazione
		d.getInf().setAnnoRiferimento(Math.max(((InfRedditi) d.getInf()).ANNO_MODELLO - 1, 
											   Integer.parseInt(((InfRedditi) d.getInf()).DATA_INIZIO.substring(4, 8))));
		d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento()+1);

		d.getInf().setNomeModello("RNC" + annoModello); 
		
		((InfRedditi) d.getInf()).QUADRO_CAMPIONE = "RS";
		((InfRedditi) d.getInf()).RIGO_CAMPIONE = 410;
		// The field is static, so the value is shared by all users of Information.
		Information.ANNO_CORRENTE = annoModello;
	}

	@Override
	public String getVersione() {
		
		return "1.1.2";
	}
}
