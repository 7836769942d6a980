/*
 * Model hooks for the IRD form, called by the shared processing flow. liquida and
 * liquidaAssistenza each wrap recordB and dich in a ContenutoDocumento and run a ModelloIRD over
 * it. The other overrides supply the attachment limit, the attachment XPath, the control table and
 * the intermediary reset. The Trace d is shared with ModelloIRD, so the codes it records are read
 * back through d.restituisciRC.
 */
package it.zallavo.entrate.sco.modIRD;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2013.IModelloConAllegati;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modIRD2013.ModelloIRD;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloIRD13 extends ModelloLiquidazione implements Assistenza , IModelloConAllegati {

	@Override
	public void liquidaAssistenza(String quadro, String modulo) {

		// Each call installs a new Inf in the trace before any check runs.
		d.newIstance(new Inf());

		int codiceGravitaErrore = -1;

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		// For quadro BB only the severity code is chosen and no section is processed. Any other
		// quadro is checked by ModelloIRD with severity 4.
		if (quadro.equals("BB")) {
			codiceGravitaErrore = d.getInf().BLOCCANTE_NO_BP;
		} else {
			codiceGravitaErrore = 4;
			ModelloIRD newmodello = new ModelloIRD(d, doc, quadro,codiceGravitaErrore);
			newmodello.liquida();
		}

	}

	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {

		// Rows 35, 36 and 37 are the intermediary fields that ImpegnoTrasmettere checks. For a
		// type 10 supplier they get datiIntermediario[1], today's date and 1; otherwise they get a
		// blank, a zero date and 0.
		int primaRigaIntermediario = 35;

		if (datiIntermediario[0].equals("10")) {
			recB.impostaValore(datiIntermediario[1], primaRigaIntermediario);
			primaRigaIntermediario++;
			recB.impostaValore(Util.getDataCorrente(), primaRigaIntermediario);
			primaRigaIntermediario++;
			recB.impostaValore("1", primaRigaIntermediario);
		} else {
			recB.impostaValore("", primaRigaIntermediario);
			primaRigaIntermediario++;
			recB.impostaValore("00000000", primaRigaIntermediario);
			primaRigaIntermediario++;
			recB.impostaValore("0", primaRigaIntermediario);
		}

	}

	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		
		return false;
	}

	@Override
	protected String getVersione() {
		return "";
	}

	@Override
	public int liquida() {

		int rc = 0;
		int numMaxModDic = dich.maxModuli();
		
		// More than 2000 modules reports 1034 with severity 16 and returns at once, so 2001
		// modules skip ModelloIRD entirely.
		if(numMaxModDic>2000){
			return rc = d.DIA(rc, 16, codFiscDichiarante, "1034", "XXC", numMaxModDic, "");
		}

			String cfFornitore = this.getCodFiscFornitore();
			int tipoFornitore = this.getTipoFornitore();
			ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
			ModelloIRD newmodello = new ModelloIRD(d, doc, tipoFornitore, cfFornitore );
			newmodello.liquida();

			// Util.aggRc merges the local code with the one that ModelloIRD accumulated in the
			// trace.
			rc = Util.aggRc(rc, d.restituisciRC());
		
		return rc;
	}

	@Override
	public int getAllegatiMax() {
		return 1;
	}

	@Override
	public String getAllegatiXpathNode() {
		return "//Messaggio/Contenuto/Fornitura/Istanza/DatiRimborso/Allegato";
	}

	@Override
	public void riempiControlli() throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiControlli(3, this.TIPO_MODELLO, this.ANNO);
	}
	
	@Override
	/**
	 * Restituisce true se il flag annullamento non e' valorizzato: un'istanza di annullamento non puo' contenere allegati.
	 */
	public boolean puoContenereAllegati() {
		// Row 8 is the cancellation flag that EstremiDiporto checks. Any valued content here, not
		// only 1, rules out attachments.
		String annullamento = this.recordB.prendiValore(8);
		if(!Util.isNonValorizzato(annullamento)){
			return false;
		}
		
		return true;
	}
}
