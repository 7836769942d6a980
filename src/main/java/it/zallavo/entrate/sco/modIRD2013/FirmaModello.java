/*
 * Checks the signature part of the record and reports problems through DIA with blocking severity.
 * The fields are the signature box at row 31, the role code at row 33 and the signer's tax code at
 * row 34. The role code and the signer's tax code each require the other. Which role codes are
 * allowed depends on whether row 10 is filled.
 */
package it.zallavo.entrate.sco.modIRD2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class FirmaModello extends Sezione {


	public FirmaModello(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}


	@Override
	protected void liquidaComponente() {

		liquidaCasellaFirma(31);
		// Only prints whether row 32 holds 1; nothing is reported to the trace.
		System.out.println(I(getCodiceCampo(32)) == 1 ? "Allegati presenti!" :  "Allegati non presenti!");
		liquidaCodiceCarica(33,34,10,16);
		liquidaCfFirmatario(2, 33,34,16);

	}

	private void liquidaCodiceCarica(int rigaCodiceCarica,
			int cfFirmatario,
			int rigaCognome,
			int rigaDenominazione) {

		String codice = getCodiceCampo(rigaCodiceCarica);
		if(esisteCampo(getCodiceCampo(cfFirmatario))) {
			if(!esisteCampo(codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
						restituisciCodiceCampo(restituisciCodiceCampo("XX" + codice)),"");
			}
		}
		if(esisteCampo(codice)) {
			String valCodice = S(codice);

			boolean err = false;
			
			try {
				// A filled row 10 excludes codes 4, 9, 13, 14 and 15; otherwise codes 7, 11 and 12
				// are excluded. A non-numeric code fails parseInt and is reported the same way:
				// code 13 with row 10 filled, or code A, both report 1012.
				boolean isPersonaFisica = esisteCampo(getCodiceCampo(rigaCognome));
				int val = Integer.parseInt(valCodice);
				int[] nonAmmessi = new int[0];
				
				
				if(isPersonaFisica) {
					nonAmmessi = new int[]{4,9,13,14,15};
				} else {
					nonAmmessi =  new int[]{7,11,12};
				}
				if(nonAmmessi(val,nonAmmessi)) {
					err=true;
				}
			} catch(Exception e) {
				err=true;
			}
			
			if(err) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012",
						restituisciCodiceCampo("XX" + codice),valCodice);
			}
		}

	}

	/**
	 * Linear search that returns true when val is in the list and false for an empty list.
	 */
	private boolean nonAmmessi( int val,
								int[] nonAmmessi) {
		
		for(int i = 0 ; i < nonAmmessi.length ; i++) {
			if(val == nonAmmessi[i]) {
				return true;
			}
		}
		return false;
	}


	private void liquidaCfFirmatario(int rigaCfIntestazione, int rigaCodiceCarica,
			int rigaCfFirmatario,int rigaDenominazione) {

		String codice = getCodiceCampo(rigaCfFirmatario);
		String cfRappresentante = S(codice).trim();
		boolean presenteDenominazione = !Util.isNonValorizzato(S(getCodiceCampo(rigaDenominazione)));

		// rigaCfIntestazione is never read. A filled row 16 with a blank row 34 reports 1016, and
		// a role code without row 34 reports 1016 again, so both can fire on the same field.
		if(presenteDenominazione &&  Util.isNonValorizzato(cfRappresentante)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
					restituisciCodiceCampo("XX" + codice),"");
		}

		String codiceCarica = getCodiceCampo(rigaCodiceCarica);
		if(esisteCampo(codiceCarica)) {
			if(!esisteCampo(getCodiceCampo(rigaCfFirmatario))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
						restituisciCodiceCampo(restituisciCodiceCampo("XX" + getCodiceCampo(rigaCfFirmatario))),"");
			}

		}

	}




	private void liquidaCasellaFirma(int riga) {
		String codice = getCodiceCampo(riga);
		// The box is set to 1 before the emptiness check reads it back.
		inserisciCampo(codice, "1");

		if(Util.isNonValorizzato(S(codice))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
					restituisciCodiceCampo("XX" + codice),"");
		}

	}


	private String getCodiceCampo(int riga) {
		return "B" + Util.formNum(2, riga);
	}

	private boolean esisteCampo(String campo) {

		// Uses the same emptiness rule as EstremiDiporto: blank values, or values that
		// Util.formNum widens to all zeros, count as absent.
		if(campo.charAt(0) == 'B') {
			String val = S(campo);

			// controllo che il campo sia popolato o significativo
			String zeroCompare = "00000000000000000";
			boolean vuoto = (val == null || val.trim().length() == 0
					|| Util.formNum(zeroCompare.length(), val).trim().equals(zeroCompare));
			if(vuoto){
				return false;
			} else{
				return true;
			}
		} else {
			return doc.dich.esisteCampo(campo);

		}
	}

}
