package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroCT extends Quadro {

	@Override
	protected void preliquidaComponente() {
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		boolean assistenza = d.getInf().currentSystem == 0;
		boolean controllo = d.getInf().currentSystem == 1;
		
		//Controlli generali
		
		if (!doc.dich.esisteCampo(quadro, riga, "001", "00000001")) { // Il Campo e' obbligatorio
			// Only the first matching branch reports: a missing code, then a mismatch with B2,
			// then presence in the substitute table, which gives 8018 in assistance and 8019 in
			// checks mode.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + "00000001", "","");
		} else if (!S(quadro + riga + "001" + "00000001").trim().equals(S("B2"))) {// Il "Codice Fiscale (campo B2) del sostituto d’imposta che effettua l’invio della Certificazione Unica deve coincidere con quello inserito nel quadro CT relativo ai Dati del richiedente l’invio"
			DIA(d.getInf().BLOCCANTE_NO_BP, "5012", quadro + riga + "001" + "00000001", "","");
		} else if (BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2").trim()) && assistenza){// Il Codice Fiscale presente nella tabella dei sostituti non può essere indicato
			DIA(d.getInf().BLOCCANTE_NO_BP, "8018", quadro + riga + "001" + "00000001", "","");
		} else if (BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2").trim()) && controllo){// Il Codice Fiscale presente nella tabella dei sostituti non può essere indicato
			DIA(d.getInf().BLOCCANTE_NO_BP, "8019", quadro + riga + "001" + "00000001", "","");
		}
		
		//controllo riga 001 "almeno uno dei campi 002 e 003 e' obbligatorio"
		if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001") && !doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "7030", quadro + riga + "002" + "00000001", "","");
		}
		//se il campo numero di telefono è valorizzato effettuare controllo di "campo numerico assoluto"
		if(doc.dich.esisteCampo(quadro, riga, "002", "00000001")){
			controllaCellulare(quadro + riga + "002" + "00000001");
		}

		// se il campo email è valorizzato effettuare controllo di formato con @ e tld
		if(doc.dich.esisteCampo(quadro, riga, "003", "00000001")){
			controllaIndirizzoEmail(quadro + riga + "003" + "00000001");
		}

		//deve essere presente almeno uno tra i campi 002/001, 002/002 e 003/001
		if (!doc.dich.esisteCampo(quadro, "002", "001", "00000001") && !doc.dich.esisteCampo(quadro, "002", "002", "00000001") && !doc.dich.esisteCampo(quadro, "003", "001", "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "7032", quadro + "002" + "001" + "00000001", "","");
		}

		////controlli riga 002
		riga = "002";
		// il campo 002/001 non deve essere valorizzato insieme al campo 002/002 o al campo 003/001
		if (doc.dich.esisteCampo(quadro, riga, "001", "00000001")&& (doc.dich.esisteCampo(quadro, riga, "002", "00000001") || doc.dich.esisteCampo(quadro, "003", "001", "00000001"))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "7031", quadro + riga + "001" + "00000001", "","");
		}
		if (doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {	//"controlli campo numero iscrizione"
			// 002/002 cannot appear alongside 002/001 or 003/001, and raises 7033 against 002/001.
			if (doc.dich.esisteCampo(quadro, riga, "001", "00000001") || doc.dich.esisteCampo(quadro, "003", "001", "00000001")) {// se il campo del numero di iscrizione è valorizzato allora non deve esserlo quello del riquadro 1 o riquadro 3
				DIA(d.getInf().BLOCCANTE_NO_BP, "7033",quadro + riga + "001" + "00000001", "","");
			}
			// The registration number must be exactly 3 characters and all digits, such as "042";
			// failing both tests emits 1012 twice.
			if (S(quadro + riga + "002" + "00000001").trim().length() != 3) {// il numero di iscrizione deve essere lungo 3
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + "00000001", "","");
			}
			//controllo se il numero di iscrizione e' un numero assoluto
			if (!Util.isNumericoAssoluto( S(quadro + riga + "002" + "00000001").trim() ) ) {// il numero di iscrizione deve essere un numero assoluto
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + "00000001", "","");
			}
		}
		
		////controlli riga 003
		
		riga = "003";
		// se è specificato il CF del professionista allora deve essere diverso da quello del richiedente e devono essere presenti ulteriori campi a questo connessi (campo 002 e campo 003 oppure 004)
		if (doc.dich.esisteCampo(quadro, riga, "001", "00000001")) {
			// The comparison uses untrimmed values, unlike the other code comparisons in this
			// class.
			if (S(quadro + riga + "001" + "00000001").equals(S(quadro + "001" + "001" + "00000001"))) {//il codice fiscale del professionista  deve essere diverso da quello del soggetto richiedente l’invio
				DIA(d.getInf().BLOCCANTE_NO_BP, "7034", quadro + riga + "001" + "00000001", "","");
			}
			if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {// il numero di iscrizione del professionista nell’albo/registro deve essere presente
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + "00000001", "","");
			}
			
			// A professional's code needs a registration number and at least one contact, either
			// phone 003 or email 004.
			if (!doc.dich.esisteCampo(quadro, riga, "003", "00000001") && !doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {// deve essere presente il 003 o il 004
				DIA(d.getInf().BLOCCANTE_NO_BP, "7035", quadro + riga + "003" + "00000001", "","");
			}
		}
		
		// The reverse rule: any of fields 002 to 005 in row 003 requires the professional's code
		// 003/001.
		if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "002", "003", "004","005"}, "00000001")// Se è presente almeno uno dei campi numero di iscrizione nell’albo/registro (campo 002), numero di telefono (campo 003), indirizzo email (campo 004), data del visto di conformità (campo 005), deve essere specificato anche il codice fiscale del professionista (rigo 003 001)
				&& !doc.dich.esisteCampo(quadro, riga, "001", "00000001")) { 
			DIA(d.getInf().BLOCCANTE_NO_BP, "7040", quadro + riga + "001" + "00000001", "","");
		}

		//controllo se il numero di iscrizione è presente e se è valorizzato correttamente
		if (doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {//se il numero di iscrizione del professionista nell’albo/registro è presente
			if ( S(quadro + riga + "002" + "00000001").trim().length() != 3) {// controlla che sia lungo 3
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + "00000001", "","");
			}
			// controlla che sia numerico assoluto
			if (!Util.isNumericoAssoluto(S(quadro + riga + "002" + "00000001").trim())) {  
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + "00000001", "","");
			}
		}
		
		//controllo se il cellulare e' presente e se è valorizzato correttamente
		if (doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {//controlla numero cellulare
			controllaCellulare(quadro + riga + "003" + "00000001");
		}
		
		//controllo se l'indirizzo email e' presente e se è valorizzato correttamente
		if (doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {//controlla indirizzo email
			controllaIndirizzoEmail(quadro + riga + "004" + "00000001");
		}
		//"se il codice fiscale del professionista è presente (campo 003 001 valorizzato) deve essere specificata la data del visto di conformità (Campo n.° 003 005)"
		if (doc.dich.esisteCampo(quadro, riga, "001", "00000001") && !doc.dich.esisteCampo(quadro, riga, "005", "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "005" + "00000001", "","");
		}
				
	}


	private void controllaIndirizzoEmail(String codiceCampoEmail) {
		// An empty or all-space value passes; otherwise the value needs a local part, an @, and a
		// final label of 2 to 4 letters. A failure is only a warning.
		if ( !S(codiceCampoEmail).trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}")) 
			DIA(d.getInf().WARNING_CONTROLLI, "1019", codiceCampoEmail,"","");
	}

	private void controllaCellulare(String codiceCampoCell) {
		String codice = codiceCampoCell;
		// Empty values are skipped; the gravity 16 is fixed here and does not come from the info
		// object.
		if(S(codice).length()>0) {
			if (!Util.isNumericoAssoluto( S(codice).trim())) {
				DIA(16, "1011", codiceCampoCell, "");	
			}
		}
	}

	public QuadroCT(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "CT", quadroDaLiquidare);
	}

}
