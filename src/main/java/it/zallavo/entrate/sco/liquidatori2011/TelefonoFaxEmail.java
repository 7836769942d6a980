/*
 * Validates the telephone, fax and email fields of a declaration section. The constructor reads
 * the three field codes from a resource file. liquidaComponente then reports non-numeric phone or
 * fax values with diagnostic 1011 and hands the email code to a format check that issues warning
 * 1019.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class TelefonoFaxEmail extends Sezione {

	private String telefono;
	private String fax;
	private String indirizzo_email;

	/**
	 * An empty value passes. Otherwise the value must have at least five characters, must not
	 * start or end with '@' or '.', must contain exactly one '@' and at least one '.', and its
	 * last '.' must come after the '@'.
	 */
	private void controllaIndirizzoEmail(String codiceCampoEmail) {
		String email = S(codiceCampoEmail);
		// The diagnostic carries the field code with an XX prefix, not the typed value.
		String diagn = "XX" + codiceCampoEmail;
		if (email.length() != 0) {
			char mail[] = email.toCharArray();
			char chiocciola = '@';
			char punto = '.';
			if (email.length() < 5) {
				//Non confezionato
				DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
			} else if ( (mail[0] == chiocciola) || (mail[mail.length-1] == chiocciola) ) {
				//Non confezionato
				DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
			} else if ( (mail[0] == punto) || (mail[mail.length-1] == punto) ) {
				//Non confezionato
				DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
			} else {
				int numChiocciole = 0;
				int numPunti = 0;
				int indexOfChiocciola = 0;
				int indexOfPunto = 0;
				// Only the last position of each character is kept, so the final order check
				// compares the '@' with the last dot.
				for (int i = 0; i < mail.length; i++) {
					if (mail[i] == chiocciola) {
						numChiocciole ++;
						indexOfChiocciola = i;
					}
					if (mail[i] == punto) {
						numPunti ++;
						indexOfPunto = i;
					}
				}
				if (numChiocciole > 1) {
					//Non confezionato
					DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
					return;
				} else if (numChiocciole == 0) {
					//Non confezionato
					DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
					return;
				} else if (numPunti == 0) {
					//Non confezionato
					DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
					return;
				} else if (indexOfChiocciola > indexOfPunto) {
					//Non confezionato
					DIA(Costanti.WARNING_CONTROLLI,"1019",diagn,"","");
					return;
				}
			}				
		}		
	}

	public TelefonoFaxEmail(ContenutoDocumento doc, String quadro, String file) {
		super(doc, quadro);
		inizializzaRisorse(file);
		telefono = leggiRisorse("telefono");
		fax = leggiRisorse("fax");
		indirizzo_email = leggiRisorse("indirizzo_email");
	}

	protected void liquidaComponente() {
		String codice = telefono;
		// A blank phone value skips the numeric check, so an empty field raises nothing.
		if (S(codice).length() > 0) {
			if ( !Util.isNumericoAssoluto(S(codice)) ) {
				DIA(16,"1011","XX" + codice,S(codice));
			}
		}

		codice = fax;
		if (S(codice).length() > 0) {
			if ( !Util.isNumericoAssoluto(S(codice)) ) {
				DIA(16,"1011","XX" + codice,S(codice));
			}
		}

		controllaIndirizzoEmail(indirizzo_email);
	}

}
