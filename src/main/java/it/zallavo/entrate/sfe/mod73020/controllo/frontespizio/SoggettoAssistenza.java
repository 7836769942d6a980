package it.zallavo.entrate.sfe.mod73020.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSostituto;

/**
 * Checks the date, the type of the assisting subject and that only the section matching that type
 * is filled.
 */
public class SoggettoAssistenza extends ControlloFrontespizio implements Costanti730, IndexCasella, IndexSoggettoAss, IndexSostituto {

	String anno;
	int tipoFornitore;
	String cfFornitore;
	
	public SoggettoAssistenza(Trace d, ContenutoDocumento doc, String anno, int tipoFornitore, String cfFornitore) {
		this(d, new DatiFrontespizio(doc), anno,  tipoFornitore, cfFornitore);
	}

	public SoggettoAssistenza(Trace d, DatiFrontespizio dati,  String anno, int tipoFornitore, String cfFornitore) {
		super(d, dati);
		this.anno = anno;
		this.tipoFornitore = tipoFornitore;
		this.cfFornitore = cfFornitore;
	}

	@Override
	public void liquida() {

		controllaPresenzaCampo(170);
		controllaPresenzaCampo(171);

		int soggettoAssistenza = dati.getTipoSoggettoAss();

		String data = dati.S(170);
		// The date must fall between 31 January and 10 November of the given year, both written as
		// ddMMyyyy.
		if (!Util.isData1compresatraData2eData3(data, "310120" + anno, "101120" + anno))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", 170, data, "");
		
		if (tipoFornitore == 1 && soggettoAssistenza != 1){
			DIA(d.getInf().BLOCCANTE_NO_BP, "2016", 171, "", "");
		}
		
		// Type 5 requires supplier type 2 and, if the integrativa box is set, value 2.
		if (soggettoAssistenza == 5){
			// 5 modello sostituto fornito da CAF o professionista
			if (tipoFornitore != 2){
				DIA(d.getInf().BLOCCANTE_NO_BP, "2694", 171, dati.S(171), "");
			}
			int casellaIntegrativa = dati.getIntegrativa();
			if (casellaIntegrativa > 0 && casellaIntegrativa != 2){
				// Se c'è il tipo fornitore a 5 allora la integrativa deve essere l'ultimo modello emenda/integrativa trasmesso (valore = 2).
				DIA(d.getInf().BLOCCANTE_NO_BP, "2695", 13, dati.S(13), "");
			}
		}
		
		/* 
		 * Controlli per sezioni possibili:
		 * sezione sostituto
		 * sezione CAF
		 * sezione professionista
		 * sezione associazione
		 * che non dovrebbero essere presenti se non previste
		 */

		// controllo presenza sezione sostituto in modd. senza sostituto
		boolean sezioneSostituto = !Util.isNonValorizzato(dati.S(172));
		// controllo presenza sezione CAF in modd. senza CAF 
		boolean sezioneCaf = dati.esisteSezione(173, 178) || dati.esisteSezione(154, 156);
		// controllo presenza sezione Professionista in modd. senza Professionista
		boolean sezioneProfessionista= dati.esisteSezione(179, 185);
		// controllo presenza sezione Associazione in modd. senza Associazione
		boolean sezioneAssociazione= dati.esisteSezione(186, 194);
		
		if (sezioneSostituto && soggettoAssistenza != 1){
			// Non deve essere compilata la sezione sostituto
			DIA(d.getInf().BLOCCANTE_NO_BP, "2116", 171, "", "");
		}
		
		if (sezioneCaf && soggettoAssistenza != 2){
			// Non deve essere compilata la sezione CAF
			DIA(d.getInf().BLOCCANTE_NO_BP, "2113", 171, "", "");
		}
		
		if (sezioneProfessionista && soggettoAssistenza != 3){
			// Non deve essere compilata la sezione professionista
			DIA(d.getInf().BLOCCANTE_NO_BP, "2114", 171, "", "");
		}
		
		if (sezioneAssociazione && soggettoAssistenza != 4){
			// Non deve essere compilata la sezione Associazione
			DIA(d.getInf().BLOCCANTE_NO_BP, "2115", 171, "", "");
		}

		if (soggettoAssistenza == 1) {
			if (Util.isNonValorizzato(dati.S(172))){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", 172, "", "");
			} else {
				// The substitute's tax code must equal the declarant's (field 63).
				if (!dati.S(172).equals(dati.S(63))) // 63 indica il CF dichiarante
					DIA(d.getInf().BLOCCANTE_NO_BP, "2017", 172, "", "");
			}
			// Il campo TipoDocumento del frontespizio deve essere ad 1 (Primo modello presentato)
			// sui modd. 730 di tipo sostituto
			if (dati.I(14) > 1) { // 14 indica il TipoDocumento
				DIA(d.getInf().BLOCCANTE_NO_BP, "2824", 14, "", "");
			}
		}

		else if (soggettoAssistenza == 2) {
			int indexCfCaf = 173;
			String cfCaf = dati.S(indexCfCaf);
			controllaPresenzaCampo(indexCfCaf);
			// A tax code differing from the supplier's is only a confirmation, not a block.
			if (!cfCaf.equals(cfFornitore)) {
				DIA(d.getInf().CONFERMA, "2019", indexCfCaf, "", "");
			}
			if (Util.isNonValorizzato(dati.S(176))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", 176, "", "");
			}
			// verifica sede centrale del modello 730
			int indexSedeCentrale = 156;
			boolean isSedeCentrale = dati.esisteCampo(indexSedeCentrale);
			int indexProgSede = 155;
			String progSede = dati.getProgressivoSede();
			// An empty progressivo counts as absent, so its length, numeric and blank checks are
			// skipped.
			boolean presenzaProgSede = progSede.length() > 0;
			if (presenzaProgSede) {
				// controllare lunghezza progressivo sede
				if (progSede.length() != 5) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "2987", indexProgSede, "", "");
				}
				if (!Util.isNumericoAssoluto(progSede)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1011", indexProgSede, "", "");
				}
				if (Util.isNonValorizzato(progSede)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "2988", indexProgSede, "", "");
				}
			}
			// The central-office box must be set exactly when neither the office tax code (154)
			// nor the progressivo is given.
			if (!dati.esisteCampo(154) && !presenzaProgSede) { // codice fiscale della sede e progr. sede
				if (!isSedeCentrale) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "2986", indexSedeCentrale, "", "");
				}
			} else {
				if (isSedeCentrale) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "2985", indexSedeCentrale, "", "");
				}
			}					
		}

		else if (soggettoAssistenza == 3) {
			controllaPresenzaCampo(179);
			if (!dati.S(179).equals(cfFornitore)) {
				DIA(d.getInf().CONFERMA, "2019", 179, "", "");
			}

			controllaPresenzaCampo(180);
			controllaPresenzaCampo(181);
			controllaPresenzaCampo(182);
			controllaPresenzaCampo(183);
			controllaPresenzaCampo(184);
		}

		else if (soggettoAssistenza == 4) {
			controllaPresenzaCampo(186);
			if (!dati.S(186).equals(cfFornitore)) {
				DIA(d.getInf().CONFERMA, "2019", 186, "", "");
			}
			
			controllaPresenzaCampo(187);
			controllaPresenzaCampo(188);
			controllaPresenzaCampo(189);
			controllaPresenzaCampo(190);
			controllaPresenzaCampo(191);
			controllaPresenzaCampo(192);
			controllaPresenzaCampo(193);
		}
	}
}
