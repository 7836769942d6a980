/*
 * Validates the section in which an intermediary commits to transmit the return. The constructor
 * reads the record-B field codes for each box from a resource file at path. liquidaComponente
 * first decides whether the section must be checked: either tipoFornitore is 10 and the supplier
 * has no personal link to the taxpayer, or a field in the intermediary range is filled. It then
 * checks the intermediary tax code, commitment box, send-choice boxes, date and signature. It also
 * runs the supplier type 6 checks and the consistency checks on the two pairs of telematic
 * send/receive boxes.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class ImpegnoTrasmettere extends Sezione {
	private int tipoFornitore;
	private String CF; //cf fornitore presente in risorse
	private String CF_fornitore; //cf fornitore passato al metodo
	private String CF_rappresentante;  //cf rappresentante legale
	private String CF_intermediario;
	private String codice_carica;
	private String casella_invio_telematico;
	private String casella_ricezione_telematico;
	private String casella_impegno;
	private String casella_invio_contribuente;
	private String casella_invio_sogetto;
	private String data_impegno;
	private String firma_intermediario;
	private String primo_giorno_impegno;
	private String casella_invio_telematico_studi;
	private String casella_ricezione_telematico_studi;
	private boolean data_impegno_obbligatoria;
	private boolean isCU;
	private String casella_casi_particolari;


	/**
	 * Validates a date field. The error code comes from the field number: 100 to 199 use prefix
	 * "XXX" with number minus 100, above 199 use "XXY" with number minus 200, and lower numbers
	 * use "XXB". For example, 105 gives "XXX" with 5. An invalid date gives 1015, and a valid
	 * numeric date outside dataInizio..dataFine gives 1012.
	 */
	private int verificaData(int codiceCampo, String dataInizio, String dataFine) {
		int rc = 0;
		String data = S("B" + codiceCampo);
		String codiceErrore = "";
		if (codiceCampo > 99 && codiceCampo <= 199) {
			codiceErrore = "XXX" + Util.formNum(2, codiceCampo - 100);
		} else if(codiceCampo > 199) {
			codiceErrore = "XXY" + Util.formNum(2, codiceCampo - 200);
		} else {
			codiceErrore = "XXB" + Util.formNum(2, codiceCampo);
		}

		if (data.length() != 0 && !Util.controlloData(data)) {
			DIA(16, "1015", codiceErrore, data);
		} else if ((data.length() != 0 && Util.isNumericoAssoluto(data)) && Util.controlloData(data)) {
			if (!Util.isData1compresatraData2eData3(data, dataInizio, dataFine)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceErrore, data);
			}
		}

		return rc;
	}
	
	/**
	 * Defaults: the commitment date is mandatory and the CU variant is off.
	 */
	public ImpegnoTrasmettere(Trace trace, ContenutoDocumento doc, String quadro, String path, int tipoFornitore, String CF_fornitore, String primo_giorno_impegno) {
		this(trace,doc,quadro,path,tipoFornitore,CF_fornitore,primo_giorno_impegno,true,false);
	}
	
	public ImpegnoTrasmettere(Trace trace, ContenutoDocumento doc, String quadro, String path, int tipoFornitore, String CF_fornitore, String primo_giorno_impegno, boolean data_impegno_obbligatoria) {
		this(trace,doc,quadro,path,tipoFornitore,CF_fornitore,primo_giorno_impegno,data_impegno_obbligatoria,false);
	}
	
	public ImpegnoTrasmettere(Trace trace, ContenutoDocumento doc, String quadro, String path, int tipoFornitore, String CF_fornitore, String primo_giorno_impegno, boolean data_impegno_obbligatoria,boolean is_CU) {
		super(trace, doc, quadro);
		// The resources must be loaded before any leggiRisorse call below. Each field code read
		// here must be a letter followed by digits, because substring(1) is later parsed as an
		// int.
		inizializzaRisorse(path);
		this.tipoFornitore=tipoFornitore; // se è = 7 e = 8  il quadro deve essere vuoto
		this.CF_fornitore=CF_fornitore.trim();
		this.CF=leggiRisorse("CF"); //cf fornitore presente in risorse
		this.CF_rappresentante=leggiRisorse("CF_rappresentante");
		this.CF_intermediario=leggiRisorse("CF_intermediario");
		this.codice_carica=leggiRisorse("codice_carica");
		this.casella_invio_telematico=leggiRisorse("casella_invio_telematico");
		this.casella_ricezione_telematico=leggiRisorse("casella_ricezione_telematico");
		this.casella_impegno=leggiRisorse("casella_impegno");
		this.casella_invio_contribuente=leggiRisorse("casella_invio_contribuente");
		this.casella_invio_sogetto=leggiRisorse("casella_invio_sogetto");
		this.data_impegno=leggiRisorse("data_impegno");
		this.firma_intermediario=leggiRisorse("firma_intermediario");
		this.primo_giorno_impegno=primo_giorno_impegno;
		this.casella_invio_telematico_studi=leggiRisorse("casella_invio_telematico_studi");
		this.casella_ricezione_telematico_studi=leggiRisorse("casella_ricezione_telematico_studi");
		this.data_impegno_obbligatoria=data_impegno_obbligatoria;
		this.isCU=is_CU;
		this.casella_casi_particolari=leggiRisorse("casella_casi_particolari");
	}
	
	@Override
	protected void liquidaComponente(){
		boolean rappresentante_personale;
		//verifico cf fornitore
		if(isCU) {
			// In the CU variant, a value of "1" in the special-cases box also counts as a personal
			// representative, on top of the listed role codes.
			rappresentante_personale=L(codice_carica)==2 || L(codice_carica)==3 || L(codice_carica)==4 || L(codice_carica)==5 || L(codice_carica)==7 || L(codice_carica)==11 || S(casella_casi_particolari).equals("1");
		} else {
			rappresentante_personale=L(codice_carica)==2 || L(codice_carica)==3  || L(codice_carica)==4  || L(codice_carica)==5 || L(codice_carica)==7 || L(codice_carica)==11;
		}
		// && binds tighter than ||, so this is true if the supplier equals CF, or if it equals the
		// representative's tax code and the role counts as personal.
		boolean personale = CF_fornitore.equals(S(CF)) || CF_fornitore.equals(S(CF_rappresentante)) && rappresentante_personale;
		
		// The signature field is set to "0" before the presence test over the range from the
		// intermediary tax code to the signature.
		inserisciCampo(this.firma_intermediario, "0");
		boolean esisteSezione=Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(this.CF_intermediario.substring(1)),Integer.parseInt(this.firma_intermediario.substring(1)));
		// Supplier types 7 and 8 stop at 1396 and skip every later check, including the telematic
		// boxes.
		if (((tipoFornitore==10) && !personale || esisteSezione)) {
					if (tipoFornitore==7 || tipoFornitore==8) {
						DIA(16,"1396","XXB","");
						return;
					}
				
				//verifico cf intermediario
				String codice;
				codice=CF_intermediario;
				if (S(codice).length()==0) { DIA(16,"1014",restituisciCodiceCampo("XX"+codice),""); }

				codice=casella_impegno;
				if (!codice.equals("") && L(codice)==0) { DIA(16,"1016",restituisciCodiceCampo("XX"+codice),""); }

				// The check runs only when both boxes are configured. Both set to "1" gives 1307,
				// and both zero gives 1308.
				if (!casella_invio_contribuente.equals("") && !casella_invio_sogetto.equals("")) {
					if (S(casella_invio_contribuente).equals("1") && S(casella_invio_sogetto).equals("1")) { DIA(16,"1307",restituisciCodiceCampo("XX"+casella_invio_contribuente),""); }
					else if (L(casella_invio_contribuente)==0 && L(casella_invio_sogetto)==0) { DIA(16,"1308",restituisciCodiceCampo("XX"+casella_invio_contribuente),""); }
				}
				codice=data_impegno;
				// A missing date is an error only when it is mandatory. A date that is present is
				// range-checked only if primo_giorno_impegno is non-empty, with the current date
				// as the upper bound.
				if (L(codice)==0 && data_impegno_obbligatoria) { DIA(16,"1016",restituisciCodiceCampo("XX"+codice),""); }
				else if (L(codice)!=0 && primo_giorno_impegno.length()!=0) {
					verificaData(Integer.parseInt(this.data_impegno.substring(1)), primo_giorno_impegno, Util.getDataCorrente());
				}
				codice=firma_intermediario;

				inserisciCampo(codice, "1");

				if (L(codice)==0) { DIA(16,"1310",restituisciCodiceCampo("XX"+codice),""); }
		}
		
		// For supplier type 6, CF must be exactly 11 digits, and the supplier must equal either CF
		// or the intermediary tax code.
		if (tipoFornitore==6) {
			if (!Util.isNumericoAssoluto(S(CF)) || S(CF).length()!=11) {
				DIA(16, "1305",restituisciCodiceCampo("XXB02"),"");
			}

			String codice=CF_intermediario;
			if (!CF_fornitore.equals(S(CF)) && !CF_fornitore.equals(S(CF_intermediario))) {
				DIA(16,"1306",restituisciCodiceCampo("XX"+codice),"");
			}
		}

		// When the send box is "1", the intermediary section must be present. Receive without send
		// gives 1470. Send without receive gives 1471 at severity 4, lower than the 16 used
		// elsewhere.
		if(!casella_invio_telematico.equals("")) {
			if(!Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(this.CF_intermediario.substring(1)),Integer.parseInt(this.firma_intermediario.substring(1))) && S(casella_invio_telematico).equals("1")){
				DIA(16,"1469",restituisciCodiceCampo("XX"+casella_invio_telematico),"");
			}
			if (S(casella_ricezione_telematico).equals("1") && !S(casella_invio_telematico).equals("1")) {
				DIA(16, "1470",restituisciCodiceCampo("XX"+casella_ricezione_telematico),"");
			}
			if (!S(casella_ricezione_telematico).equals("1") && S(casella_invio_telematico).equals("1")) {
				DIA(4, "1471",restituisciCodiceCampo("XX"+casella_invio_telematico),"");
			}
		}
		// Same rules for the studi pair, reported with codes 1482 and 1483.
		if(!casella_invio_telematico_studi.equals("")) {
			if(!Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(this.CF_intermediario.substring(1)),Integer.parseInt(this.firma_intermediario.substring(1))) && S(casella_invio_telematico_studi).equals("1")){
				DIA(16,"1469",restituisciCodiceCampo("XX"+casella_invio_telematico_studi),"");
			}
			if (S(casella_ricezione_telematico_studi).equals("1") && !S(casella_invio_telematico_studi).equals("1")) {
				DIA(16, "1482",restituisciCodiceCampo("XX"+casella_ricezione_telematico_studi),"");
			}
			if (!S(casella_ricezione_telematico_studi).equals("1") && S(casella_invio_telematico_studi).equals("1")) {
				DIA(4, "1483",restituisciCodiceCampo("XX"+casella_invio_telematico_studi),"");
			}
		}
	}
}
