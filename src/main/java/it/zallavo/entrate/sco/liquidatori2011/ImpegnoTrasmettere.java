package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class ImpegnoTrasmettere extends Sezione {
	private int tipoFornitore;
	private String CF;
	private String CF_fornitore;
	private String CF_rappresentante;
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

	/**
	 * Checks the date held in field "B"+codiceCampo and reports it; the return value is always 0.
	 * The error code prefix depends on the range: 100-199 gives "XXX" plus codiceCampo-100, above
	 * 199 gives "XXY" plus codiceCampo-200, otherwise "XXB" plus codiceCampo (e.g. 105 gives
	 * "XXX05").
	 */
	private int verificaData(int codiceCampo, String dataInizio, String dataFine) {
		int rc = 0;
		String data = S("B"+codiceCampo);
		String codiceErrore = "";
		if ((codiceCampo>99) && (codiceCampo<=199))
			codiceErrore = "XXX"+Util.formNum(2,codiceCampo-100);
		else if (codiceCampo>199)
			codiceErrore = "XXY"+Util.formNum(2,codiceCampo-200);
		else
			codiceErrore = "XXB"+Util.formNum(2,codiceCampo);
		// An invalid date is reported before any range check; an empty field raises nothing here.
		if ((data.length()!=0) && (!Util.controlloData(data))) {
			// se il campo data e' valorizzato, se non e' una data valida va in errore bloccante a prescindere dal confronto con il primo giorno di imposta quindi l'utente deve comunque correggere l'errore!
			DIA(16, "1015", codiceErrore, data);
		}
		else if ((data.length()!=0) && (Util.isNumericoAssoluto(data)) && (Util.controlloData(data))) {
			// se il campo data e' valorizzato, se e' una data valida allora controllo se e' compresa tra primo giorno di imposta/data corrente 
			if (!Util.isData1compresatraData2eData3(data,dataInizio,dataFine))
			// non e' compresa nel range
				DIA(Costanti.BLOCCANTE_NO_BP, "1012", codiceErrore, data);
		}
		return rc;
	}

	/**
	 * CF_fornitore must be non-null because it is trimmed; the field codes are read from the
	 * resource file, so inizializzaRisorse must run before any leggiRisorse call.
	 */
	public ImpegnoTrasmettere(ContenutoDocumento doc, String quadro, String file, int tipoFornitore, String CF_fornitore, String primo_giorno_impegno) {
		super(doc, quadro);
		inizializzaRisorse(file);
		this.tipoFornitore = tipoFornitore;
		this.CF_fornitore = CF_fornitore.trim();
		CF = leggiRisorse("CF");  
		CF_rappresentante = leggiRisorse("CF_rappresentante");  
		CF_intermediario = leggiRisorse("CF_intermediario");  
		codice_carica = leggiRisorse("codice_carica");  
		casella_invio_telematico = leggiRisorse("casella_invio_telematico");
		casella_ricezione_telematico = leggiRisorse("casella_ricezione_telematico");
		casella_impegno = leggiRisorse("casella_impegno");  
		casella_invio_contribuente = leggiRisorse("casella_invio_contribuente");  
		casella_invio_sogetto = leggiRisorse("casella_invio_sogetto");  
		data_impegno = leggiRisorse("data_impegno");
		firma_intermediario = leggiRisorse("firma_intermediario");
		this.primo_giorno_impegno = primo_giorno_impegno;
	}

	protected void liquidaComponente() {
		// Charge codes 2, 3, 4, 5, 7 and 11 mark a representative whose filing still counts as
		// personal when the supplier is that representative.
		boolean rappresentantePersonale = (L(codice_carica) == 2) || 
									   (L(codice_carica) == 3) ||
									   (L(codice_carica) == 4) ||
									   (L(codice_carica) == 5) ||
									   (L(codice_carica) == 7) ||
									   (L(codice_carica) == 11);
		boolean personale = (CF_fornitore.equals(S(CF))) || ((CF_fornitore.equals(S(CF_rappresentante)) && rappresentantePersonale));
		// Field firma_intermediario is set to "0" before the section-presence test, so a value
		// written earlier does not by itself make the section look filled.
		inserisciCampo(firma_intermediario, "0");
		// The section counts as present if any field in recB lies between the intermediary code
		// and the signature code; both codes drop their first character and the rest must parse as
		// an integer.
		boolean esisteSezione = Util.esisteAlmenoUnCampo(doc.recB,Integer.parseInt(CF_intermediario.substring(1)),Integer.parseInt(firma_intermediario.substring(1)));
		// The block runs for a type-10 supplier not filing personally, or for any supplier once
		// the section holds data.
		if (((tipoFornitore == 10) && !personale) || (esisteSezione)) {
			if ((tipoFornitore == 7) || (tipoFornitore == 8)) {
				// fornitori di tipo 7 e 8: errore bloccante e fine dei controlli
				DIA(16, "1396", "XXB", "");
				// For types 7 and 8 only error 1396 is raised; the checks below and the type-6 and
				// telematic checks are skipped.
				return;
			}
			String codice = CF_intermediario;
			// Obbligatorietà indicazione del codice fiscale dell’intermediario
			if (S(codice).length()==0)
				// errore 1014
				DIA(16, "1014", restituisciCodiceCampo("XX"+codice),"");
			// Obbligatorietà indicazione della casella di impegno
			codice = casella_impegno;
			// An empty code means the box is not in this form's layout, so the check is skipped.
			if ((!codice.equals("")) && (L(codice) == 0))
				// errore 1016
				DIA(16,"1016",restituisciCodiceCampo("XX"+codice),"");
			// Non indicare contemporaneamente le caselle di invio del contribuente e del soggetto
			if ((!casella_invio_contribuente.equals("")) && (!casella_invio_sogetto.equals(""))) {
				if ((S(casella_invio_contribuente).equals("1")) && (S(casella_invio_sogetto).equals("1")))
					// le casselle di firma del contribuente e del soggetto diverso sono barrate entrambi
					// errore 1307
					DIA(16,"1307",restituisciCodiceCampo("XX"+casella_invio_contribuente),"");
				else if ((L(casella_invio_contribuente) == 0) && (L(casella_invio_sogetto) == 0))
					// le casselle di firma del contribuente e del soggetto diverso sono entrambi a zero
					// errore 1308
					DIA(16,"1308",restituisciCodiceCampo("XX"+casella_invio_contribuente),"");
			}
			
			// Data dell'impegno
			codice = data_impegno;
			// deve essere indicato
			if (L(codice) == 0)
				DIA(16,"1016",restituisciCodiceCampo("XX"+codice),"");
			else 
				if (primo_giorno_impegno.length()!=0)
					verificaData(Integer.parseInt(data_impegno.substring(1)),primo_giorno_impegno,Util.getDataCorrente());
			
			// firma dell'intermediario
			codice = firma_intermediario;
			// The signature is written as "1" before being read, so error 1310 comes up only if
			// the stored value still reads as zero.
			inserisciCampo(codice, "1");
			if (L(codice) == 0) // errore 1310
				DIA(16, "1310", restituisciCodiceCampo("XX"+codice),"");
			
		}
		
		// Type-6 suppliers: the taxpayer code must be 11 digits and must match either the supplier
		// or the intermediary.
		if (tipoFornitore == 6) {
			// il codice fiscale deve essere numerico di 11 cifre
			if (!Util.isNumericoAssoluto(S(CF)) || (S(CF).length()!=11))
				DIA(16, "1305", restituisciCodiceCampo("XXB02"),"");
			String codice = CF_intermediario;
			// il fornitore deve coincidere con il contribuente o con l'intermediario
			if (!CF_fornitore.equals(S(CF)) && !CF_fornitore.equals(S(CF_intermediario)))
				DIA(16, "1306", restituisciCodiceCampo("XX"+codice),"");

		}
		// The telematic checks run only when the layout defines the sending box. Sending without
		// receiving is only level 4, not blocking.
		if (!casella_invio_telematico.equals("")) {
			// Sezione B non compilata con la casella di invio telematico barrata
			if (!Util.esisteAlmenoUnCampo(doc.recB,Integer.parseInt(CF_intermediario.substring(1)),Integer.parseInt(firma_intermediario.substring(1))))
				if (S(casella_invio_telematico).equals("1"))
					DIA(16, "1469", restituisciCodiceCampo("XX"+casella_invio_telematico),"");
			// ricezione telematica senza invio telematico
			if (S(casella_ricezione_telematico).equals("1") && !S(casella_invio_telematico).equals("1"))
					DIA(16, "1470", restituisciCodiceCampo("XX"+casella_ricezione_telematico),"");
			// invio telematico senza ricezione telematica
			if (!S(casella_ricezione_telematico).equals("1") && S(casella_invio_telematico).equals("1"))
					DIA(4, "1471", restituisciCodiceCampo("XX"+casella_invio_telematico),"");
		}			
	}
}
