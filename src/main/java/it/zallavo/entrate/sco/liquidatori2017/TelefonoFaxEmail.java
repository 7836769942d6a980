/*
 * Checks the phone, fax and email fields of a section, whose field codes are read from a resource
 * file when the object is built. liquidaComponente reports code 1011 for a phone or fax value that
 * is not fully numeric, then passes the email field code to controllaIndirizzoEmail. That method
 * applies shape rules in order and stops at the first one that fails. An empty field is skipped by
 * every check.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class TelefonoFaxEmail extends Sezione {
	private String telefono;
	private String fax;
	private String indirizzo_email;


	/**
	 * Each failing rule calls DIA with WARNING_CONTROLLI and code 1019 and then returns, so one
	 * call raises at most one diagnostic. For "a.b@c" the length of 5 passes, there is one '@' at
	 * index 3, and the last '.' is at index 1, so the final rule reports it.
	 */
	private void controllaIndirizzoEmail(String codiceCampoEmail)
	{
		String email=S(codiceCampoEmail);
		String diagn=new StringBuilder("XX").append(codiceCampoEmail).toString();

		if (email.length()==0) return;

		char[] mail=email.toCharArray();
		char chiocciola='@';
		char punto='.';


		if (email.length()<5)
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
			return;
		}

		if ((mail[0]==chiocciola) || (mail[mail.length-1]==chiocciola))
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
			return;
		}

		if ((mail[0]==punto) || (mail[mail.length-1]==punto))
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
			return;
		}

		int numChiocciole=0;
		int numPunti=0;
		int indexOfChiocciola=0;
		int indexOfPunto=0;

		for (int i=0;i<mail.length;i++)
		{
			if (mail[i]==chiocciola)
			{
				numChiocciole++;
				indexOfChiocciola=i;
			}

			if (mail[i]==punto)
			{
				numPunti++;
				indexOfPunto=i;
			}
		}

		if (numChiocciole>1)
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
			return;
		}

		if(numChiocciole==0)
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
			return;
		}

		if (numPunti==0)
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
			return;
		}

		if (indexOfChiocciola>indexOfPunto)
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");		
		}
	}


	/**
	 * inizializzaRisorse must run before the leggiRisorse calls that resolve the three field codes
	 * from the named file.
	 */
	public TelefonoFaxEmail(Trace d, ContenutoDocumento doc, String quadro, String file) {
		super(d, doc, quadro);
		inizializzaRisorse(file);
		this.telefono = leggiRisorse("telefono");
		this.fax = leggiRisorse("fax");
		this.indirizzo_email = leggiRisorse("indirizzo_email");
	}

	protected void liquidaComponente() {
		String codice;
		codice=telefono;
		if (S(codice).length()>0)
		{
			if (!Util.isNumericoAssoluto(S(codice)))
				DIA(16, "1011", new StringBuilder("XX").append(codice).toString(), S(codice));
		}
		codice=fax;
		if (S(codice).length()>0)
		{
			if (!Util.isNumericoAssoluto(S(codice)))
				DIA(16, "1011", new StringBuilder("XX").append(codice).toString(), S(codice));
		}
		controllaIndirizzoEmail(indirizzo_email);
	}
}
