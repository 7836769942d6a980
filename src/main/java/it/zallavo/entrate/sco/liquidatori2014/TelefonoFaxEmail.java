/*
 * Checks a section's contact fields. Telephone and fax must be purely numeric when filled, and the
 * e-mail must pass a series of shape tests. The constructor loads the resource file and reads the
 * three field codes from it, and liquidaComponente passes those codes to the checks. An empty
 * field is not checked.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class TelefonoFaxEmail extends Sezione{
	
	//contiene gli identificativi dei diversi campi della sezione in un file di risorse associate alla classe
	private String telefono, fax, indirizzo_email;
	
	private void controllaIndirizzoEmail(String codiceCampoEmail){
		
		String email= S(codiceCampoEmail);
		// Every e-mail failure below reports 1019 as a warning against this identifier, which is
		// the field code with XX in front.
		String diagn="XX"+codiceCampoEmail;
		
		// se la stringa contenuta è vuota non si procede a nessun controllo
		if(email.length()==0)
			return;
		char [] mail=email.toCharArray();
		
		// The tests stop at the first failure, so one address raises 1019 at most once.
		if(email.length()<5){
			DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
			return;
		}else{
			if(mail[0]=='@' || mail[mail.length-1]=='@'){
				DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
				return;
			}
			if(mail[0]=='.' || mail[mail.length-1]=='.'){
				DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
				return;
			}
		
			int numChiocciole=0,numPunti=0;
			int indexOfChiocciola=0, indexOfPunto=0;
			for(int i=0; i<mail.length;i++){
				if(mail[i]=='@'){
					numChiocciole++;
					indexOfChiocciola=i;
				}
				if(mail[i]=='.'){
					numPunti++;
					indexOfPunto=i;
				}
			}
			if(numChiocciole>1){
				DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
				return;
			}
			if(numChiocciole==0){
				DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
				return;
			}
			if(numPunti==0){
				DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
				return;
			}
			// An @ after the last dot, as in a.b@cd (@ at 3, last dot at 1), means the part after
			// @ has no dot.
			if(indexOfChiocciola>indexOfPunto)
				DIA(d.getInf().WARNING_CONTROLLI,"1019", diagn, "", "");
			return;
		}

	}
	/**costruttore*/
	public TelefonoFaxEmail(Trace d, ContenutoDocumento doc, String quadro,
			String file) {
		super(d, doc, quadro);
		inizializzaRisorse(file);
		this.telefono = leggiRisorse("telefono");
		this.fax =  leggiRisorse("fax");
		this.indirizzo_email =  leggiRisorse("indirizzo_email");
		
	}

	@Override
	protected void liquidaComponente(){
		
		//controllo numerico
		String codice= this.telefono;
		// Phone and fax each report 1011 with the field value only when filled and not numeric,
		// and the e-mail check runs after them either way.
		if(S(codice).length()>0 && !Util.isNumericoAssoluto(S(codice)))
			DIA(16,"1011",new StringBuilder("XX").append(codice).toString(), S(codice));
		// controllo numerico
		codice= this.fax;
		if(S(codice).length()>0 && !Util.isNumericoAssoluto(S(codice)) )
			DIA(16,"1011",new StringBuilder("XX").append(codice).toString(), S(codice));
		
		controllaIndirizzoEmail(this.indirizzo_email);
		
	}

}
