/*
 * Checks a contacts section. The field codes are read from a resource file in the constructor.
 * Filled phone and fax fields must be all numeric, or error 1011 is raised with level 16. A filled
 * email field must pass a simple shape check, or warning 1019 is raised. Each diagnostic is keyed
 * by "XX" plus the field code, and no field is changed.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class TelefonoFaxEmail extends Sezione {

	private String telefono;
	private String fax;
	private String indirizzo_email;


	private void controllaIndirizzoEmail(String codiceCampoEmail) {
		String email = S(codiceCampoEmail);
		String diagn = "XX" + codiceCampoEmail;
		if (email.length() == 0) {
			return;
		}
		char[] mail = email.toCharArray();
		char chiocciola = '@';
		char punto = '.';
		if (email.length() < 5) {
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			return;
		} else {
			if (mail[0] == chiocciola || mail[mail.length - 1] == chiocciola) {
				DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
				return;
			}
			if (mail[0] == punto || mail[mail.length - 1] == punto) {
				DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
				return;
			}
		}
		int numChiocciole = 0;
		int numPunti = 0;
		// Both indexes keep the position of the last occurrence found.
		int indexOfChiocciola = 0;
		int indexOfPunto = 0;
		for (int i = 0; i < mail.length; i++) {
			if (mail[i] == chiocciola) {
				numChiocciole++;
				indexOfChiocciola = i;
			}
			if (mail[i] == punto) {
				numPunti++;
				indexOfPunto = i;
			}
		}
		if (numChiocciole > 1) {
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			return;
		}
		if (numChiocciole == 0) {
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			return;
		}
		if (numPunti == 0) {
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			return;
		}
		if (indexOfChiocciola > indexOfPunto) {
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			return;
		}
	}

	/**
	 * Resources are loaded from file before the three keys are read as field codes.
	 */
	public TelefonoFaxEmail(Trace d, ContenutoDocumento doc, String quadro, String file) {
		super(d, doc, quadro);
		inizializzaRisorse(file);
		telefono = leggiRisorse("telefono");
		fax = leggiRisorse("fax");
		indirizzo_email = leggiRisorse("indirizzo_email");
	}

	protected void liquidaComponente() {
		String codice = telefono;
		if ((S(codice).length() > 0) && (!Util.isNumericoAssoluto(S(codice))))
			DIA(16, "1011", "XX" + codice, S(codice));
		codice = fax;
		if ((S(codice).length() > 0) && (!Util.isNumericoAssoluto(S(codice))))
			DIA(16, "1011", "XX" + codice, S(codice));
		controllaIndirizzoEmail(indirizzo_email);
	}
}
