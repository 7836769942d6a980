/*
 * Checks a section's contact fields. The phone and fax values must be purely numeric, and the
 * email value must pass a shape check. Each failure raises a DIA diagnostic. The constructor reads
 * the three field codes from a resource file. liquidaComponente then runs the phone, fax and email
 * checks in that order, and empty fields are skipped.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class TelefonoFaxEmail extends Sezione {

	private String telefono;
	private String fax;
	private String indirizzo_email;

	/**
	 * Every failed rule raises the same warning 1019, so the diagnostic does not tell which rule
	 * failed. A string shorter than five characters, or one that starts or ends with '@' or '.',
	 * fails at once.
	 */
	private void controllaIndirizzoEmail(String codiceCampoEmail) {
		final String email = S(codiceCampoEmail);
		final String diagn = "XX" + codiceCampoEmail;
		if(email.length() != 0) {
			final char[] mail = email.toCharArray();
			final char chiocciola = '@';
			final char punto = '.';
			if(email.length() < 5)
				DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			else if(mail[0] != chiocciola && mail[mail.length - 1] != chiocciola)
				if((mail[0] != punto) && (mail[mail.length - 1] != punto)) {
					int numChiocciole = 0;
					int numPunti = 0;
					int indexOfChiocciola = 0;
					int indexOfPunto = 0;
					for(int i = 0; i < mail.length; i++) {
						if(mail[i] == chiocciola) {
							numChiocciole++;
							indexOfChiocciola = i;
						}
						if(mail[i] == punto) {
							numPunti++;
							indexOfPunto = i;
						}
					}
					if(numChiocciole > 1)
						DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
					else if(numChiocciole == 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
					else if(numPunti == 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
					else {
						if(indexOfChiocciola > indexOfPunto)
							DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
					}
				} else
					DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
			else
				DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
		}
	}

	public TelefonoFaxEmail(Trace tar, ContenutoDocumento doc, String quadro, String file) {
		super(tar, doc, quadro);
		inizializzaRisorse(file);
		telefono = leggiRisorse("telefono");
		fax = leggiRisorse("fax");
		indirizzo_email = leggiRisorse("indirizzo_email");
	}

	@Override
	protected void liquidaComponente() {
		// A value gets 1011 only when S(codice) is non-empty and Util.isNumericoAssoluto rejects
		// it; the field code is passed with the XX prefix.
		String codice = telefono;
		if((S(codice)).length() > 0)
			if(!Util.isNumericoAssoluto((S(codice)))) {
				DIA(16, "1011", "XX" + codice, S(codice));
			}

		codice = fax;
		if((S(codice)).length() > 0)
			if(!Util.isNumericoAssoluto((S(codice)))) {
				DIA(16, "1011", "XX" + codice, S(codice));
			}

		controllaIndirizzoEmail(indirizzo_email);
	}
}
