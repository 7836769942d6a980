/*
 * Checks the intermediary and commitment part of the record, using the supplier type and tax code
 * given at construction. The intermediary check runs first and writes the signature box at row 37.
 * The commitment check on rows 36 and 37 then reads that box.
 */
package it.zallavo.entrate.sco.modIRD2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ImpegnoTrasmettere extends Sezione {
	
	private int tipoFornitore;
	private String cf_fornitore;
	
	public ImpegnoTrasmettere(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String cf_fornitore) {
		
		super(d, doc, quadro);
		this.tipoFornitore = tipoFornitore;
		this.cf_fornitore = cf_fornitore;
	}

	@Override
	protected void liquidaComponente() {
		
		liquidaCodiceFiscaleIntermediario(34, 35,33,37);


		int[] codArray = {36,37 };
		boolean presenzaImpegno = Util.esisteAlmenoUnCampo(doc.recB, codArray);

		// A type 10 supplier needs both rows even when neither is filled, and each blank row
		// reports 1016.
		if (presenzaImpegno || tipoFornitore == 10) {
			for (int i = 0; i < codArray.length; i++) {
				String codice = "B" + codArray[i];
				if(Util.isNonValorizzato(S(codice))){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
				}
			}
		}
	}

	private void liquidaCodiceFiscaleIntermediario(int cfRappresentanteFirmatario,int cfIntermediario,
			int codiceCarica,int firmaIntermediario) {

		String CF_fornitore = cf_fornitore;
		String CF_rappresentante = getCodiceCampo(cfRappresentanteFirmatario);
		String CF = getCodiceCampo(2);
		String CF_intermediario = getCodiceCampo(cfIntermediario);
		String codice_carica = getCodiceCampo(codiceCarica);
		String firma_intermediario = getCodiceCampo(firmaIntermediario);

		boolean rappresentantePersonale = (L(codice_carica) == 2 || L(codice_carica) == 3 || L(codice_carica) == 4 || L(codice_carica) == 5 || L(codice_carica) == 7 || L(codice_carica) == 11);
		// && binds tighter than ||, so a match on row 2 alone sets personale. A match on row 34
		// also needs one of the listed role codes.
		boolean personale = CF_fornitore.equals(S(CF)) || CF_fornitore.equals(S(CF_rappresentante)) && rappresentantePersonale;

		// The box keeps 0 unless the condition below sets it to 1.
		inserisciCampo(firma_intermediario, "0");
		// Dropping the leading B turns both codes back into row numbers, so the range from row 35
		// to row 37 is passed.
		boolean esisteSezione = Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)), Integer.parseInt(firma_intermediario.substring(1)));
		// For example, a type 10 supplier whose code equals row 2, with rows 35 to 37 empty,
		// leaves the box at 0 and needs no intermediary code.
		if((tipoFornitore == 10 && !personale) || esisteSezione){
			inserisciCampo(firma_intermediario, "1");
			if(Util.isNonValorizzato(S(CF_intermediario))){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
						restituisciCodiceCampo("XX" + CF_intermediario),"");
			}
		}
	}

	private String getCodiceCampo(int riga) {
		return "B" + Util.formNum(2, riga);
	}

}
